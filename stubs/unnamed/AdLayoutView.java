// Stand-in for FiveAd's full-screen layout view (renamed into unnamed).
package unnamed;

import android.widget.FrameLayout;

import com.five_corp.ad.AdActivity;

public class AdLayoutView extends FrameLayout {
    public AdLayoutView(AdActivity activity, StateHolder state, PlaybackController playback, LayoutBuilder layoutBuilder, AssetLoader assetLoader, AdContext adContext, FullScreenAdController controller, ViewRouter router, StateHolder adState) {
        super(activity);
    }
}
