// Stand-in for AppLovin's c3 (type only).
package com.applovin.impl;

public class c3 {
}
