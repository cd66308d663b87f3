// Stand-in for AppLovin's MaxAdapter.
package com.applovin.mediation.adapter;

/**
 * Only two statuses here, while AppLovin's enum has more.
 */
public interface MaxAdapter {
    enum InitializationStatus {
        INITIALIZED_SUCCESS, INITIALIZED_FAILURE
    }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String message);
    }
}
