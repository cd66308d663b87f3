/*
 * SdkError that always uses the API_REQUEST_ERROR reason with the given message and a null third
 * argument.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class ApiRequestException extends SdkError {
    public ApiRequestException(String message) {
        super(Sdk$SDKError.b.API_REQUEST_ERROR, message, null);
    }
}
