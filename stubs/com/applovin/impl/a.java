// Stand-in for AppLovin's a (obfuscated internal, no behaviour).
package com.applovin.impl;

public class a {
    public void b() {
    }
}
