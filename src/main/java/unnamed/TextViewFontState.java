package unnamed;

import android.graphics.Typeface;

/** A text view's font state while a downloadable font is fetched. */
public final class TextViewFontState {
    public boolean asyncFontPending;
    /**
     * Null until a typeface is assigned; the class gives no initial value.
     */
    public Typeface fontTypeface;
    public int style;
}
