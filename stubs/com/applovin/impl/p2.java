// Stand-in for AppLovin's p2 (type only).
package com.applovin.impl;

public class p2 {
}
