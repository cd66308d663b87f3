package unnamed;

import android.widget.ScrollView;

/** Posted work on a target: kind 2 scrolls a ScrollView to y = value; kind 4 starts a FiveAd download worker at offset value. */
public final class ScrollRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public ScrollRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any kind other than 4 is taken as a scroll, and target must then be a ScrollView.
        if (kind == 4) {
            ((CacheWorker) target).start(value);
        } else {
            ((ScrollView) target).scrollTo(0, value);
        }
    }
}
