// Stand-in for FiveAd's ad renderer view (renamed into unnamed): its information icon.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdRendererView extends FrameLayout {
    public final IconHolder iconHolder;

    public AdRendererView(Context context) {
        super(context);
        iconHolder = new IconHolder(new View(context));
        addView(iconHolder.iconView);
    }

    public static class IconHolder {
        public final View iconView;

        public IconHolder(View iconView) {
            this.iconView = iconView;
        }
    }
}
