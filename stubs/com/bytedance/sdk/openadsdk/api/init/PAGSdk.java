// Stand-in for Pangle's PAGSdk: init reports success at once.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public class PAGSdk {
    public static boolean initialized;

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        initialized = true;
        // Never calls fail, unlike Pangle, whose start-up can report failure through it.
        if (callback != null) callback.success();
    }
}
