package unnamed;

import android.view.View;

/** androidx OnApplyWindowInsetsListener, over WindowInsetsHolder. */
public interface CompletionCallback {
    WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets);
}
