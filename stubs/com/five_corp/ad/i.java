// Stand-in for FiveAd's i (type only).
package com.five_corp.ad;

public class i {
}
