package unnamed;

import android.graphics.Typeface;
import android.view.View;

import com.google.android.material.internal.CollapsingTextHelper;

/** The collapsing-title text of a view, drawn by the served CollapsingTextHelper. */
public final class TextTypefaceHelper {
    public final CollapsingTextHelper helper;

    public TextTypefaceHelper(View view) {
        this.helper = new CollapsingTextHelper(view);
    }

    /** Sets the title typeface; true when it changed. */
    public boolean applyTypeface(Typeface typeface) {
        // This is an identity check, so an equal but distinct Typeface instance counts as a change
        // and is set again.
        if (typeface == this.helper.getCollapsedTypeface()) {
            return false;
        }
        this.helper.setCollapsedTypeface(typeface);
        return true;
    }

    /**
     * The flag is passed through unchanged to the helper.
     */
    public void recalculate(boolean force) {
        this.helper.recalculate(force);
    }
}
