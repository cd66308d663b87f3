// Stand-in for Meta Audience Network's AudienceNetworkAds.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static boolean initialized;

    /**
     * Only sets a flag; Audience Network starts its SDK here.
     */
    public static void initialize(Context context) {
        initialized = true;
    }
}
