// Stand-in for FiveAd's q (obfuscated internal, no behaviour).
package com.five_corp.ad.internal.context;

public interface q {
    void a(Object value);
}
