// Stand-in for FiveAd's a (obfuscated internal, no behaviour).
package com.five_corp.ad.internal.view;

public interface a {
    int a(int value);
}
