// Stand-in for Pangle's PAGConfig and its Builder.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    public String appId;
    public int appIcon;
    public boolean debugLog;
    public boolean supportMultiProcess;

    public static class Builder {
        private final PAGConfig config = new PAGConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }

        public Builder appIcon(int icon) { config.appIcon = icon; return this; }

        public Builder debugLog(boolean debug) { config.debugLog = debug; return this; }

        public Builder supportMultiProcess(boolean multi) { config.supportMultiProcess = multi; return this; }

        public PAGConfig build() { return config; }
    }
}
