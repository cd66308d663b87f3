// Stand-in for Google Mobile Ads' MediationNativeAdConfiguration.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.nativead.NativeAdOptions;

public class MediationNativeAdConfiguration extends MediationAdConfiguration {
    private final NativeAdOptions options;

    public MediationNativeAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras, NativeAdOptions options) {
        super(context, serverParameters, mediationExtras);
        this.options = options;
    }

    public NativeAdOptions getNativeAdOptions() { return options; }
}
