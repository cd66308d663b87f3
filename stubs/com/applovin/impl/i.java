// Stand-in for AppLovin's i (type only).
package com.applovin.impl;

public class i {
}
