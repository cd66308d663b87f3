// Stand-in for FiveAd's a (the ad instance core; obfuscated internal, no behaviour).
package com.five_corp.ad;

import android.os.Handler;

public class a implements com.five_corp.ad.internal.hub.ad_instance.d, com.five_corp.ad.internal.hub.ad_instance.g, com.five_corp.ad.internal.hub.ad_instance.h, com.five_corp.ad.internal.soundstate.b {
    public Handler d;

    public double u;

    public Player h;

    public static a a(Object... args) {
        return new a();
    }

    public void b(int state) {
    }

    public void a(long time, Object payload) {
    }

    public void b(long time, Object payload) {
    }

    public void c(long time, Object payload) {
    }

    public static class Player {
        public int position;

        public int getCurrentPositionMs() {
            return position;
        }

        public void g() {
        }
    }
}
