// Stand-in for Amazon APS's SDK entry (obfuscated a): start-up keeps the app key and context; the bid cache by request id.
package com.amazon.device.ads;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class a {
    public static Context d;
    public static String appKey;
    public static final Map<String, Object> bids = new HashMap<>();

    public static void d(String key, Activity activity) {
        appKey = key;
        d = activity.getApplicationContext();
    }

    @SuppressWarnings("unchecked")
    public static <T> T c(String requestId) {
        synchronized (bids) {
            return (T) bids.get(requestId);
        }
    }
}
