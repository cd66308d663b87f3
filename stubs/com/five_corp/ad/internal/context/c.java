// Stand-in for FiveAd's c (obfuscated internal, no behaviour).
package com.five_corp.ad.internal.context;

public interface c {
    void a(Object value);
}
