/*
 * Error raised for a failed API status code, which prefixes the given detail with a fixed message.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class ApiResponseException extends SdkError {
    public ApiResponseException(String message) {
        super(Sdk$SDKError.b.API_FAILED_STATUS_CODE, TextUtil.concat("Failed to get a successful response: ", message), null);
    }

    /**
     * If bit 0 of mask is set, message counts as omitted and null is passed on instead.
     */
    public ApiResponseException(String message, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message);
    }

    public ApiResponseException() {
        this(null, 1, null);
    }
}
