// Stand-in for AppLovin's d2 (type only).
package com.applovin.impl;

public class d2 {
}
