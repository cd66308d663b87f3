// Stand-in for AppLovin's MaxAdapterSignalCollectionParameters (type only).
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterSignalCollectionParameters {
}
