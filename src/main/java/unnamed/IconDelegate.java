package unnamed;

import android.view.View;

/** A text field's end-icon behaviour, acting on the icon view. */
public abstract class IconDelegate {
    public final View iconView;

    public IconDelegate(View iconView) {
        // The view is fixed at construction, and every behaviour acts on it.
        this.iconView = iconView;
    }
}
