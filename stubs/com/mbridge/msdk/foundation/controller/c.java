// Stand-in for Mintegral's c (obfuscated internal, no behaviour: the SDK-wide context holder).
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class c {
    private static final c instance = new c();

    public Context context;

    public static c n() {
        return instance;
    }

    public Context d() {
        return context;
    }

    public String b() {
        return null;
    }
}
