// Stand-in for FiveAd's button item view (renamed into unnamed).
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class ButtonItemView extends FrameLayout {
    public ButtonItemView(Context context, ButtonSpec spec, AdController controller) {
        super(context);
    }
}
