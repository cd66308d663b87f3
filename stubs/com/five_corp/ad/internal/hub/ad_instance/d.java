// Stand-in for FiveAd's d (type only).
package com.five_corp.ad.internal.hub.ad_instance;

public interface d {
}
