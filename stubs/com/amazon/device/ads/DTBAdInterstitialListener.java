// Stand-in for Amazon APS's DTBAdInterstitialListener.
package com.amazon.device.ads;

import android.view.View;

public interface DTBAdInterstitialListener {
    void onAdLoaded(View view);

    void onAdFailed(View view);

    void onAdClicked(View view);

    void onAdLeftApplication(View view);

    void onAdError(View view);

    void onVideoCompleted(View view);
}
