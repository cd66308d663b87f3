package unnamed;

import android.view.View;

/** Holds a window's root view. */
public final class RootViewRef {
    /**
     * Holds the given view itself; the view object is shared, not copied.
     */
    public final View view;

    public RootViewRef(View view) {
        this.view = view;
    }
}
