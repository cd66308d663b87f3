// Stand-in for AppLovin's MaxAdFormat (type only).
package com.applovin.mediation;

public class MaxAdFormat {
}
