// Stand-in for FiveAd's b (type only).
package com.five_corp.ad.internal.soundstate;

public interface b {
}
