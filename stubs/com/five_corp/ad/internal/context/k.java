// Stand-in for FiveAd's k (type only).
package com.five_corp.ad.internal.context;

public interface k {
}
