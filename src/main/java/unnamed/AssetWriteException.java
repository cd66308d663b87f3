/*
 * Ad SDK error that attaches the asset-write error code to the caller's message.
 */
package unnamed;

import com.vungle.ads.VungleError;
import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class AssetWriteException
extends VungleError {
    public AssetWriteException(String string) {
        super(Sdk$SDKError.b.ASSET_WRITE_ERROR, string, null);
    }
}
