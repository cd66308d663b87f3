/*
 * Forwards each animation frame's float value to drawables. The kind code chosen at construction
 * decides how target and extra are cast, so callers must pair a kind with matching object types or
 * the casts throw ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public AnimatorUpdateHandler(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            default: {
                // For any kind other than 0, the ring state is updated first, then progress is
                // applied with the same value, and invalidateSelf schedules a redraw.
                float value = (Float) animator.getAnimatedValue();
                RingProgressDrawable drawable = (RingProgressDrawable) this.target;
                RingState ring = (RingState) this.extra;
                RingProgressDrawable.updateRingState(value, ring);
                drawable.applyProgress(value, ring, false);
                drawable.invalidateSelf();
                return;
            }
            case 0: 
        }
        // For kind 0, the shape drawable in extra and the app bar's status bar foreground, if it
        // is also such a drawable, get the same value so both stay in step.
        float value = (Float) animator.getAnimatedValue();
        ((AnimatedShapeDrawable) this.extra).applyAnimatedValue(value);
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        Drawable foreground = appBarLayout.getStatusBarForeground();
        if (foreground instanceof AnimatedShapeDrawable) {
            ((AnimatedShapeDrawable) foreground).applyAnimatedValue(value);
        }
    }
}
