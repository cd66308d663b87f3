// Stand-in for AppLovin's MaxAdapterResponseParameters (type only).
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
