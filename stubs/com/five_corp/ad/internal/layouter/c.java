// Stand-in for FiveAd's c (type only).
package com.five_corp.ad.internal.layouter;

public class c {
}
