package unnamed;

import android.content.Context;

import androidx.core.graphics.ColorUtils;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/** The swipe-refresh progress ring's animation steps, drawn by the served CircularProgressDrawable. */
public class RingProgressDrawable extends CircularProgressDrawable {
    public static final float MIN_ARC = 0.01f;
    public static final float MAX_ARC = 0.8f;

    public RingProgressDrawable(Context context) {
        super(context);
    }

    /** In the last quarter of a cycle the colour blends into the next one. */
    public static void updateRingState(float time, RingState ring) {
        // At time 0.875 the blend factor is (0.875 - 0.75) / 0.25 = 0.5, halfway to nextColor.
        ring.color = time > 0.75f
                ? ColorUtils.blendARGB(ring.startingColor, ring.nextColor, (time - 0.75f) / 0.25f)
                : ring.startingColor;
    }

    /** The arc's head runs ahead in the first half of a cycle and its tail catches up in the second. */
    public void applyProgress(float time, RingState ring, boolean lastFrame) {
        // A time of 1.0 is applied only on the last frame.
        if (time == 1.0f && !lastFrame) {
            return;
        }
        float start = ring.startingStartTrim;
        float end;
        if (time < 0.5f) {
            // The arc grows from MIN_ARC to MAX_ARC. At time 0.25, end = start + 0.01 + 0.79 * 0.5
            // = start + 0.405.
            end = start + MIN_ARC + (MAX_ARC - MIN_ARC) * time / 0.5f;
        } else {
            end = start + MAX_ARC;
            // The tail moves 0.79 over the second half, so at 1.0 the arc is MIN_ARC long again.
            start += (MAX_ARC - MIN_ARC) * (time - 0.5f) / 0.5f;
        }
        setColorSchemeColors(ring.color);
        setStartEndTrim(start, end);
        // One quarter turn per cycle.
        setProgressRotation(ring.startingRotation + 0.25f * time);
    }
}
