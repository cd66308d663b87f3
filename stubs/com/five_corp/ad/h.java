// Stand-in for FiveAd's h (type only).
package com.five_corp.ad;

public class h {
}
