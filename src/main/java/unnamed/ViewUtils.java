package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

/** View helpers; viewMap holds per-view property animators. */
public final class ViewUtils {
    /**
     * Weak keys let an entry go once its view is collected.
     */
    public static final WeakHashMap viewMap = new WeakHashMap();

    /** Takes the view out of its parent, if it has one. */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** A colour "#RRGGBB" or "#AARRGGBB"; transparent when missing. */
    public static int parseColor(String color) {
        // Null gives 0, fully transparent; a malformed string still throws from Color.parseColor.
        return color == null ? 0 : Color.parseColor(color);
    }
}
