// Stand-in for Mintegral's q0 (logger).
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class q0 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
