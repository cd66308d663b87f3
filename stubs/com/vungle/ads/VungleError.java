// Stand-in for Vungle's VungleError; the same base as ErrorBase2.
package com.vungle.ads;

import unnamed.ErrorBase2;

public class VungleError extends ErrorBase2 {
    public VungleError(Object reason, String message, Throwable cause) {
        super(reason, message, cause);
    }
}
