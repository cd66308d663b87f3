// Stand-in for AppLovin's MaxAdListener (type only).
package com.applovin.mediation;

public interface MaxAdListener {
}
