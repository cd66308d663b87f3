// Stand-in for FiveAd's h (type only).
package com.five_corp.ad.internal.hub.ad_instance;

public interface h {
}
