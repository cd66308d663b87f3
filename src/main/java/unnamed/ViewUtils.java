package unnamed;

import java.util.WeakHashMap;

/** View helpers; viewMap holds per-view property animators. */
public final class ViewUtils {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
