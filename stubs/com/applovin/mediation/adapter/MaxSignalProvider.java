// Stand-in for AppLovin's MaxSignalProvider (type only).
package com.applovin.mediation.adapter;

public interface MaxSignalProvider {
}
