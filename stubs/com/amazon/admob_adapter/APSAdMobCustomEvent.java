// Stand-in for Amazon APS's AdMob custom-event adapter class (only its Class is handed to AdMob).
package com.amazon.admob_adapter;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class APSAdMobCustomEvent implements MediationExtrasReceiver {
}
