// Stand-in for AppLovin's Util (obfuscated internal, no behaviour).
package com.applovin.shadow.okhttp3.internal;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;

public class Util {
    public static EventListener a(EventListener listener, Call call) {
        return listener;
    }
}
