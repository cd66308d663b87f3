// Stand-in for AppLovin's k (type only).
package com.applovin.impl.sdk;

public class k {
}
