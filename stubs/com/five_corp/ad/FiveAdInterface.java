// Stand-in for FiveAd's FiveAdInterface.
package com.five_corp.ad;

public interface FiveAdInterface {
    void enableSound(boolean enabled);

    FiveAdCreativeType getCreativeType();

    String getFiveAdTag();

    String getSlotId();

    boolean isSoundEnabled();

    void setFiveAdTag(String tag);

    void setLoadListener(FiveAdLoadListener listener);
}
