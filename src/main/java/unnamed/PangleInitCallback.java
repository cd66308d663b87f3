/*
 * Reports the outcome of PAGSdk start-up to AppLog.debug only; on failure the code and message are
 * logged and nothing else is done here.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/** Pangle start-up: logged only. */
public final class PangleInitCallback implements PAGSdk.PAGInitCallback {
    @Override
    public void success() {
        AppLog.debug("PAGSdk initialized");
    }

    @Override
    public void fail(int code, String message) {
        AppLog.debug("PAGSdk init failed: " + code + " " + message);
    }
}
