package unnamed;

import android.view.View;

/** The clear-text end icon, which fades and scales in and out. */
public class FadeIconDelegate extends IconDelegate {
    public FadeIconDelegate(View iconView) {
        // Adds nothing here beyond passing the icon view to IconDelegate.
        super(iconView);
    }
}
