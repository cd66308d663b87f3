// Stand-in for FiveAd's g (type only).
package com.five_corp.ad.internal.hub.ad_instance;

public interface g {
}
