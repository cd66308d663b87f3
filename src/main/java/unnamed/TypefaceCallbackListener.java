/*
 * Font-load callback that applies a typeface to the holder's TextTypefaceHelper: the retrieved one
 * on success, or the one given at construction on failure.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallbackListener extends TopicsResultMapper {
    public final Typeface typeface;
    public final CompatDelegate holder;
    public boolean cancelled;

    public TypefaceCallbackListener(CompatDelegate holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        // Once cancelled is set, both callbacks do nothing. recalculate(false) runs only when
        // applyTypeface returns true.
        if (!this.cancelled) {
            TextTypefaceHelper textHelper = (TextTypefaceHelper) holder.delegate;
            if (textHelper.applyTypeface(this.typeface)) {
                textHelper.recalculate(false);
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronously) {
        if (!this.cancelled) {
            TextTypefaceHelper textHelper = (TextTypefaceHelper) holder.delegate;
            if (textHelper.applyTypeface(typeface)) {
                textHelper.recalculate(false);
            }
        }
    }

}
