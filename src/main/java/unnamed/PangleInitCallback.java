package unnamed;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/** Pangle start-up: logged only. */
public final class PangleInitCallback implements PAGSdk.PAGInitCallback {
    @Override
    public void success() {
        Log2.debug("PAGSdk initialized");
    }

    @Override
    public void fail(int code, String message) {
        Log2.debug("PAGSdk init failed: " + code + " " + message);
    }
}
