package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/** One step of a shape path, added to a path under a transform. */
public abstract class PathOperation {
    public final Matrix tempMatrix = new Matrix();

    /**
     * matrix is the caller's transform; the operation appends itself to path.
     */
    public abstract void applyTo(Matrix matrix, Path path);
}
