/*
 * Ad SDK error that attaches the invalid-template-URL error code to the caller's message.
 */
package unnamed;

import com.vungle.ads.VungleError;
import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class InvalidTemplateUrlException
extends VungleError {
    public InvalidTemplateUrlException(String string) {
        super(Sdk$SDKError.b.INVALID_TEMPLATE_URL, string, null);
    }
}
