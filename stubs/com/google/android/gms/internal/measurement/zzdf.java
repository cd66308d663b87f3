// Stand-in for Firebase Analytics' internal event sink (zzdf): logs each event and keeps the last one.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public class zzdf {
    public String lastName;
    public Bundle lastParams;

    public void zzh(String name, Bundle params) {
        lastName = name;
        lastParams = params;
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
