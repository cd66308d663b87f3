// Stand-in for AppLovin's a (type only).
package com.applovin.impl.adview;

public class a {
}
