// Stand-in for Firebase Analytics' FirebaseAnalytics: events go to the stand-in recorder in field a.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzdf;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final zzdf a = new zzdf();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }
}
