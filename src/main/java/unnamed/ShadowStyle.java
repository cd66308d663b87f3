package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/** Paints and fading colours for drawing compat shadows of one colour. */
public final class ShadowStyle {
    public static final int[] arcColors = new int[4];
    public static final float[] arcPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint shadowPaint = new Paint(Paint.DITHER_FLAG);
    public final Paint clearPaint = new Paint();
    public final Path arcPath = new Path();
    public final int startColor;
    public final int middleColor;
    public final int endColor;

    /** The shadow fades from a quarter of the colour's strength at the shape's edge to nothing. */
    public ShadowStyle(int color) {
        // 68 of 255 is about a quarter of full alpha; the fade then steps to 20 and ends at 0.
        this.startColor = ColorUtils.setAlphaComponent(color, 68);
        this.middleColor = ColorUtils.setAlphaComponent(color, 20);
        this.endColor = ColorUtils.setAlphaComponent(color, 0);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        // Colour 0 has alpha 0, so this paint draws transparent.
        this.clearPaint.setColor(0);
    }
}
