// Stand-in for Amazon APS's bid loader (obfuscated e): callback e, status g, response c, request key q, source t, timings j/r.
package com.amazon.device.ads;

import unnamed.BidResponse;

public class e {
    public DTBAdCallback e;
    public AdError g;
    public BidResponse c;
    public String q;
    public Source t;
    public String s;
    public long j;
    public long r;

    public static class Source {
        public String a;
    }
}
