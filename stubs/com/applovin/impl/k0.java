// Stand-in for AppLovin's k0 (type only).
package com.applovin.impl;

public class k0 {
}
