/*
 * Applies each frame of a ValueAnimator to an icon view, turning the animated Float into alpha or
 * uniform scale depending on mode. Modes 0 and 1 cast the target to FadeIconDelegate, and any
 * other mode casts it to TextFieldIconDelegate. The target's runtime type must therefore match the
 * mode, or the cast throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final IconDelegate target;

    public AlphaScaleAnimatorListener(IconDelegate target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.mode) {
            case 0: {
                FadeIconDelegate delegate = (FadeIconDelegate) this.target;
                // The animator must produce Float values; an int-valued animator fails this cast.
                float alpha = (Float) animator.getAnimatedValue();
                delegate.iconView.setAlpha(alpha);
                return;
            }
            case 1: {
                FadeIconDelegate delegate = (FadeIconDelegate) this.target;
                float scale = (Float) animator.getAnimatedValue();
                View iconView = delegate.iconView;
                // The same value is applied on both axes, so the icon keeps its aspect ratio.
                iconView.setScaleX(scale);
                iconView.setScaleY(scale);
                return;
            }
            default: {
                TextFieldIconDelegate delegate = (TextFieldIconDelegate) this.target;
                float alpha = (Float) animator.getAnimatedValue();
                delegate.iconView.setAlpha(alpha);
                return;
            }
        }
    }
}
