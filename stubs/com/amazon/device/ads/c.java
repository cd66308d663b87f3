// Stand-in for Amazon APS's ad controller (obfuscated c): its WebView k.
package com.amazon.device.ads;

import android.webkit.WebView;

public class c {
    public WebView k;
}
