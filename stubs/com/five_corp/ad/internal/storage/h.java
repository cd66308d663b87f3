// Stand-in for FiveAd's h (type only).
package com.five_corp.ad.internal.storage;

public interface h {
}
