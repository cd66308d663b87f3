/*
 * Paints an arc segment's shadow as a pie-shaped arc filled with a radial gradient of colour 0
 * followed by the style's three shadow colours. Each call writes into the static colour and
 * position arrays on ShadowStyle and reuses the style's paint and path, so those are overwritten
 * every time.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class RadialShadowDrawer extends ShadowOperation {
    public final ArcSegmentOperation shape;

    public RadialShadowDrawer(ArcSegmentOperation shape) {
        this.shape = shape;
    }

    @Override
    public final void drawShadow(Matrix matrix, ShadowStyle style, int i, Canvas canvas) {
        ArcSegmentOperation arc = this.shape;
        float startAngle = arc.startAngle;
        float sweepAngle = arc.sweepAngle;
        RectF rectF = new RectF(arc.left, arc.top, arc.right, arc.bottom);
        Paint paint = (Paint) style.shadowPaint;
        boolean sweepsBackward = sweepAngle < 0.0f;
        Path path = (Path) style.arcPath;
        int[] colors = ShadowStyle.arcColors;
        // A backward sweep reverses the colour order and skips both the outset and the clip.
        if (sweepsBackward) {
            colors[0] = 0;
            colors[1] = style.endColor;
            colors[2] = style.middleColor;
            colors[3] = style.startColor;
        } else {
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, startAngle, sweepAngle);
            path.close();
            // Grows the oval by i on every side, so the gradient reaches i beyond the arc's own
            // edge.
            float outset = -i;
            rectF.inset(outset, outset);
            colors[0] = 0;
            colors[1] = style.startColor;
            colors[2] = style.middleColor;
            colors[3] = style.endColor;
        }
        // Half the oval's width is the gradient radius; an empty or inverted oval draws nothing.
        float width = rectF.width() / 2.0f;
        if (width <= 0.0f) {
            return;
        }
        float[] positions = ShadowStyle.arcPositions;
        // With radius 50 and i 10, the start colour sits at 0.8 of the radius and the middle
        // colour at 0.9.
        float gradientStart = 1.0f - (i / width);
        positions[1] = gradientStart;
        positions[2] = ((1.0f - gradientStart) / 2.0f) + gradientStart;
        paint.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), width, colors, positions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // Squashes the circular gradient vertically to the oval's height-to-width ratio.
        canvas.scale(1.0f, rectF.height() / rectF.width());
        if (!sweepsBackward) {
            // The clip removes the arc's own pie, so the gradient shows only outside the shape.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, (Paint) style.clearPaint);
        }
        canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
