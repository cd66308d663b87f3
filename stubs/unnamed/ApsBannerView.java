// Stand-in for Amazon APS's banner ad view (renamed into unnamed): shows the placeholder ad for the bid's markup.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import adstandin.PlaceholderAd;

public class ApsBannerView extends FrameLayout {
    public final String markup;

    public ApsBannerView(Context context, String markup) {
        super(context);
        this.markup = markup;
        addView(PlaceholderAd.view(context));
    }
}
