/*
 * Adds an elliptical arc to a path in the local space of a given matrix. The path is first mapped
 * back through the matrix's inverse, then the arc is appended inside the stored bounds at the
 * current angles, and finally the path is mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcSegmentOperation extends PathOperation {
    public static final RectF SCRATCH_RECT = new RectF();
    public float startAngle;
    public float sweepAngle;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ArcSegmentOperation(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    @Override
    public final void applyTo(Matrix matrix, Path path) {
        Matrix matrix2 = this.tempMatrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        SCRATCH_RECT.set(this.left, this.top, this.right, this.bottom);
        // Passing false for forceMoveTo joins the current point to the arc's start with a straight
        // line.
        path.arcTo(SCRATCH_RECT, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
