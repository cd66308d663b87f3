// Stand-in for AppLovin's MaxAdapterParametersImpl (type only).
package com.applovin.impl.mediation;

public class MaxAdapterParametersImpl {
}
