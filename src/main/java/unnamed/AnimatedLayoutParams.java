/*
 * LinearLayout layout parameters that add an animation, an interpolator and an int order for each
 * child. Every constructor only forwards to the matching LinearLayout.LayoutParams constructor, so
 * the added fields start as null, null and 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class AnimatedLayoutParams extends LinearLayout.LayoutParams {
    public AnimationInfo animation;
    public Interpolator interpolator;
    public int order;

    public AnimatedLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public AnimatedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AnimatedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public AnimatedLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    /**
     * Copying from another LinearLayout.LayoutParams does not bring over animation, interpolator
     * or order, even when the source is an AnimatedLayoutParams.
     */
    public AnimatedLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
