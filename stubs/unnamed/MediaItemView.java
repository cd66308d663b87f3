// Stand-in for FiveAd's media item view (renamed into unnamed).
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaItemView extends FrameLayout {
    public MediaItemView(Context context, AdAssets.ViewFactory viewFactory, ObjectPair media) {
        super(context);
    }
}
