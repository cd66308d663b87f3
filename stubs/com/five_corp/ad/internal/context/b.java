// Stand-in for FiveAd's b (obfuscated internal, no behaviour).
package com.five_corp.ad.internal.context;

public interface b {
    void a(unnamed.LoadError error);
}
