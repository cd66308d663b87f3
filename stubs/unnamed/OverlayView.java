// Stand-in for FiveAd's video overlay view (renamed into unnamed).
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class OverlayView extends FrameLayout {
    public OverlayView(Context context) {
        super(context);
    }
}
