// Stand-in for FiveAd's ad container view (renamed into unnamed): keeps the configured height-to-width ratio.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
    public final ViewConfig config;
    public double heightToWidthRatio;

    public AdContainerView(Context context, FrameLayout content, ViewConfig config) {
        super(context);
        this.config = config;
        addView(content);
    }

    public void setConfigHeightToWidthRatio(double ratio) {
        this.heightToWidthRatio = ratio;
    }
}
