package unnamed;

import android.graphics.Typeface;

/** Typefaces of a given weight (API 28+). */
public final class TypefaceWeights {
    public static Typeface create(Typeface family, int weight, boolean italic) {
        // This overload exists only from API 28; callers must check the level first.
        return Typeface.create(family, weight, italic);
    }
}
