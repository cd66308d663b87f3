// Stand-in for Google Play services's zzeg (logger).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzeg {
    public static void zzc(String tag, String message) {
        Log.d(tag, message);
    }
}
