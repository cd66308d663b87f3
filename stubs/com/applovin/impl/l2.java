// Stand-in for AppLovin's l2 (type only).
package com.applovin.impl;

public class l2 {
}
