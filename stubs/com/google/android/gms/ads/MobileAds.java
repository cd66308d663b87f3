// Stand-in for Google Mobile Ads' MobileAds (play-services-ads is not served): start-up reports success at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static float appVolume = 1f;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) listener.onInitializationComplete(new InitializationStatus() {});
    }

    public static void setAppVolume(float volume) {
        appVolume = volume;
    }
}
