// Stand-in for FiveAd's FiveAdCustomLayout (renamed into unnamed): loadAd fills it with the placeholder ad.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;

import adstandin.PlaceholderAd;

public class AdView extends FrameLayout implements FiveAdInterface {
    private final String slotId;
    private FiveAdLoadListener listener;
    private String tag;
    private boolean sound;
    private CreativeKind kind = CreativeKind.NOT_LOADED;

    public AdView(Context context, String slotId, int width) {
        super(context);
        this.slotId = slotId;
    }

    public void loadAd() {
        PlaceholderAd.post(() -> {
            if (PlaceholderAd.fail) {
                if (listener != null) listener.onFiveAdLoadError(this, AdErrorCode.INTERNAL_ERROR);
                return;
            }
            removeAllViews();
            addView(PlaceholderAd.view(getContext()));
            kind = CreativeKind.IMAGE;
            if (listener != null) listener.onFiveAdLoad(this);
        });
    }

    @Override
    public void enableSound(boolean enabled) { sound = enabled; }

    @Override
    public CreativeKind getCreativeType() { return kind; }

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
