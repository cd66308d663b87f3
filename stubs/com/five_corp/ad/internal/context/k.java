// Stand-in for FiveAd's k (obfuscated internal, no behaviour).
package com.five_corp.ad.internal.context;

public interface k {
    void a(unnamed.SelectionResult result);
}
