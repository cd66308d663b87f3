// Stand-in for FiveAd's f (obfuscated internal, no behaviour).
package com.five_corp.ad.internal;

public interface f {
    void a();

    void b();

    void c();

    void a(Object detail);
}
