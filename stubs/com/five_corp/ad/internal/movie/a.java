// Stand-in for FiveAd's a (obfuscated internal, no behaviour).
package com.five_corp.ad.internal.movie;

public interface a {
    void a();
}
