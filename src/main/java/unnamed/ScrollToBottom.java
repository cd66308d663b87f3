package unnamed;

import android.view.View;
import android.widget.ScrollView;

/** Posted after layout: scrolls a ScrollView to its end (kind 11, the debug log). */
public final class ScrollToBottom implements Runnable {
    public final View view;
    public final int kind;

    public ScrollToBottom(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    /**
     * kind is not checked. view must be a ScrollView, or the cast throws.
     */
    @Override
    public void run() {
        ((ScrollView) view).fullScroll(View.FOCUS_DOWN);
    }
}
