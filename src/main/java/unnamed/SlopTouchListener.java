/*
 * Treats a touch release as a click when it lands within the view's bounds, widened on every side
 * by the system touch slop, and passes the coordinates to the handler. Any throwable is sent to
 * the error reporter, and the event counts as unhandled.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class SlopTouchListener implements View.OnTouchListener {
    public final int touchSlop;
    public final TaggedDelegate clickHandler;
    public final ErrorReporter errorReporter;

    public SlopTouchListener(Context context, TaggedDelegate taggedDelegate, ErrorReporter reporter) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.clickHandler = taggedDelegate;
        this.errorReporter = reporter;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            // Clamping to 1 keeps a hit area even for a view that has zero size because it is not
            // yet laid out.
            int width = Math.max(view.getWidth(), 1);
            int height = Math.max(view.getHeight(), 1);
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // Only the release is handled; other actions return false.
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                float f = -this.touchSlop;
                // With slop 8 and width 100, x from -8 to 108 counts as inside and x = 109 does
                // not; y is checked against height the same way.
                if (f <= x && x <= this.touchSlop + width && f <= y && y <= this.touchSlop + height) {
                    this.clickHandler.a(x, y);
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            this.errorReporter.report(ErrorEvents.fromThrowable(th));
            return false;
        }
    }
}
