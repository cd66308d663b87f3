/*
 * SdkError set to the OUT_OF_MEMORY reason, with the given message and a null third argument.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class SdkOutOfMemoryException extends SdkError {
    public SdkOutOfMemoryException(String message) {
        super(Sdk$SDKError.Reason.OUT_OF_MEMORY, message, null);
    }
}
