// Stand-in for FiveAd's b (type only).
package com.five_corp.ad.internal.context;

public interface b {
}
