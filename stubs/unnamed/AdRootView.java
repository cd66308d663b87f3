// Stand-in for FiveAd's ad root view (renamed into unnamed).
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class AdRootView extends FrameLayout {
    public AdRootView(Context context) {
        super(context);
    }
}
