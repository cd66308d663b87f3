// Stand-in for FiveAd's FiveAdCustomLayout: loadAd fills it with the placeholder ad.
package com.five_corp.ad;

import android.content.Context;
import android.widget.FrameLayout;

import adstandin.PlaceholderAd;

public class FiveAdCustomLayout extends FrameLayout implements FiveAdInterface {
    private final String slotId;
    private FiveAdLoadListener listener;
    private String tag;
    private boolean sound;
    private FiveAdCreativeType kind = FiveAdCreativeType.NOT_LOADED;

    public FiveAdCustomLayout(Context context, String slotId, int width) {
        super(context);
        this.slotId = slotId;
    }

    /**
     * Loads no real ad: posts the shared placeholder view, or INTERNAL_ERROR when its fail flag is
     * set.
     */
    public void loadAd() {
        PlaceholderAd.post(() -> {
            if (PlaceholderAd.fail) {
                if (listener != null) listener.onFiveAdLoadError(this, FiveAdErrorCode.INTERNAL_ERROR);
                return;
            }
            removeAllViews();
            addView(PlaceholderAd.view(getContext()));
            kind = FiveAdCreativeType.IMAGE;
            if (listener != null) listener.onFiveAdLoad(this);
        });
    }

    /**
     * Only stores the flag, and no media plays here.
     */
    @Override
    public void enableSound(boolean enabled) { sound = enabled; }

    @Override
    public FiveAdCreativeType getCreativeType() { return kind; }

    @Override
    public String getFiveAdTag() { return tag; }

    @Override
    public String getSlotId() { return slotId; }

    @Override
    public boolean isSoundEnabled() { return sound; }

    @Override
    public void setFiveAdTag(String tag) { this.tag = tag; }

    @Override
    public void setLoadListener(FiveAdLoadListener listener) { this.listener = listener; }
}
