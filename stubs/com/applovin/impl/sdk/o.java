// Stand-in for AppLovin's o (logger).
package com.applovin.impl.sdk;

import android.util.Log;

public class o {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
