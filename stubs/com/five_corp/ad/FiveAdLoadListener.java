// Stand-in for FiveAd's FiveAdLoadListener.
package com.five_corp.ad;

import unnamed.AdErrorCode;

public interface FiveAdLoadListener {
    void onFiveAdLoad(FiveAdInterface ad);

    void onFiveAdLoadError(FiveAdInterface ad, AdErrorCode code);
}
