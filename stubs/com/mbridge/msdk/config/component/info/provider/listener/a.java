// Stand-in for Mintegral's a (obfuscated internal, no behaviour).
package com.mbridge.msdk.config.component.info.provider.listener;

import java.util.Map;

public interface a {
    void a(Map map);
}
