// Stand-in for FiveAd's c (type only).
package com.five_corp.ad.internal.hub.global;

public interface c {
}
