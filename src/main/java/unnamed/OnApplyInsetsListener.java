/*
 * Callback given a view and its insets, returning the insets to pass on.
 */
package unnamed;

import android.view.View;

/** androidx OnApplyWindowInsetsListener, over WindowInsetsHolder. */
public interface OnApplyInsetsListener {
    WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets);
}
