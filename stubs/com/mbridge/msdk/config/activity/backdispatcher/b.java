// Stand-in for Mintegral's b (obfuscated internal, no behaviour).
package com.mbridge.msdk.config.activity.backdispatcher;

public interface b {
    void a();
}
