/*
 * Content frame tied to an AppCompatDelegate. Key events go to the delegate first. A touch-down
 * outside the view's bounds closes the delegate's panel 0 and is consumed, so children never see
 * it.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentLayout extends ContentFrameLayout {
    public final AppCompatDelegate delegate;

    public DialogContentLayout(AppCompatDelegate appCompatDelegate, ContextThemeWrapper themedContext) {
        super(themedContext, null);
        this.delegate = appCompatDelegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The view's own key handling runs only when the delegate returns false.
        return this.delegate.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN is checked, and x and y are relative to this view. With the 5-pixel
        // slack, a 300-wide view treats x = 305 as inside and x = 306 as outside.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A touch outside the content (with a small margin) closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                AppCompatDelegate appCompatDelegate = this.delegate;
                appCompatDelegate.closePanel(appCompatDelegate.getPanel(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int i) {
        // The resource id is resolved through WidgetRefresher.getDrawable with this view's context
        // instead of the platform lookup.
        setBackgroundDrawable(WidgetRefresher.getDrawable(getContext(), i));
    }
}
