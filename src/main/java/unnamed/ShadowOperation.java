package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** Draws the shadow of one step of a shape path. */
public abstract class ShadowOperation {
    /**
     * Implementations draw onto canvas with style's paints, transformed by matrix.
     */
    public abstract void drawShadow(Matrix matrix, ShadowStyle style, int shadowElevation, Canvas canvas);
}
