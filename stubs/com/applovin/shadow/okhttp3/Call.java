// Stand-in for AppLovin's Call (type only).
package com.applovin.shadow.okhttp3;

public interface Call {
}
