package unnamed;

import android.view.View;

/** A view to take out of its parent. */
public class DetachableView {
    public final View view;

    public DetachableView(View view) {
        // Only stores the view; the constructor does not take it out of its parent.
        this.view = view;
    }
}
