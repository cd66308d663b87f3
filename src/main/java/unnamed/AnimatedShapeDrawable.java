package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;

/** A shape drawable whose elevation follows an animation. */
public class AnimatedShapeDrawable extends MaterialShapeDrawable {
    public void applyAnimatedValue(float value) {
        // The animated value is used as an elevation in pixels.
        setElevation(value);
    }
}
