// Stand-in for AppLovin's MaxAdapterInitializationParameters (type only).
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterInitializationParameters {
}
