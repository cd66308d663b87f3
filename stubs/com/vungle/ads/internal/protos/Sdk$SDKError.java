// Stand-in for Vungle's Sdk$SDKError (error reasons; Reason names the obfuscated enum b).
package com.vungle.ads.internal.protos;

public class Sdk$SDKError {
    public enum b {
        API_REQUEST_ERROR, API_FAILED_STATUS_CODE, ASSET_WRITE_ERROR, INVALID_TEMPLATE_URL, NATIVE_VIDEO_PLAYBACK_ERROR, OUT_OF_MEMORY
    }

    public static final class Reason {
        public static final b OUT_OF_MEMORY = b.OUT_OF_MEMORY;
    }
}
