// Stand-in for FiveAd's d (obfuscated internal, no behaviour).
package com.five_corp.ad.internal.beacon;

import unnamed.BeaconPayload;

public interface d {
    void a(long time, BeaconPayload payload);
}
