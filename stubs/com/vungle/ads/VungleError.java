// Stand-in for Vungle's VungleError; its base is SdkError, as for Vungle's other errors.
package com.vungle.ads;

import unnamed.SdkError;

public class VungleError extends SdkError {
    public VungleError(Object reason, String message, Throwable cause) {
        super(reason, message, cause);
    }
}
