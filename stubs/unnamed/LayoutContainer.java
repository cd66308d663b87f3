// Stand-in for FiveAd's layout container (renamed into unnamed): relays its size changes to the layouter.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class LayoutContainer extends FrameLayout {
    public final ViewLayouter layouter;

    public LayoutContainer(ViewLayouter layouter, Context context) {
        super(context);
        this.layouter = layouter;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        layouter.layoutItems(width, height);
    }
}
