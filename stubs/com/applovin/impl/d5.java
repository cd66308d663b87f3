// Stand-in for AppLovin's d5 (type only).
package com.applovin.impl;

public class d5 {
}
