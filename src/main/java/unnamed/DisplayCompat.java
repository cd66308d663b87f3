/*
 * Gathers static wrappers for later platform APIs: creating a typeface by numeric weight, reading
 * the music stream's minimum volume, and setting the display cutout layout mode.
 */
package unnamed;

import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class DisplayCompat {
    public static Typeface createNormalTypeface(Typeface typeface) {
        // Typeface.create takes weights on the 100 to 900 scale, where 400 is normal and the 500
        // used below is medium.
        return Typeface.create(typeface, 400, false);
    }

    public static Typeface createMediumTypeface(Typeface typeface) {
        return Typeface.create(typeface, 500, false);
    }

    public static Typeface createTypefaceWithItalic(int weight, boolean italic) {
        return Typeface.create(Typeface.DEFAULT, weight, italic);
    }

    public static int getMinVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static Typeface createTypeface(int style) {
        return Typeface.create(Typeface.DEFAULT, style, false);
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void getSafeBottomInset(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }
}
