package com.ironsource.adqualitysdk.sdk.webview;

import java.util.Collections;

/** Holds the config the SDK core last set; until then both platform getters may be used. */
public final class SdkEnvironment {
    private static final SdkEnvironment instance = new SdkEnvironment();
    /**
     * By default both getters are allowed, with any field, two objects deep. The field is volatile
     * so that a config set on one thread is seen on the others.
     */
    private volatile SdkConfig sdkConfig = new SdkConfig(true, true, Collections.emptyList(), 2, Collections.emptyList(), 2);

    public static SdkEnvironment getInstance() {
        return instance;
    }

    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public void setSdkConfig(SdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }
}
