// Stand-in for AppLovin's h5 (obfuscated internal, no behaviour).
package com.applovin.impl;

import org.json.JSONObject;

public class h5 {
    public JSONObject a(String key, JSONObject fallback) {
        return fallback;
    }
}
