/*
 * Static pass-throughs to View that read or set the accessibility state description and dispatch
 * window insets, returning whatever the View returns.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewApi {
    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    public static void setStateDescription(View view, CharSequence stateDescription) {
        view.setStateDescription(stateDescription);
    }

    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }
}
