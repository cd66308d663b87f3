// Stand-in for Google Mobile Ads' MediationExtrasReceiver.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
