/*
 * Finishes the activity that owns the clicked view; its context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** Closes the debug screen. */
public final class DebugCloseListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        ((Activity) view.getContext()).finish();
    }
}
