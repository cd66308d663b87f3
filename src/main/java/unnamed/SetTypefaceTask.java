/*
 * Runnable that applies a stored typeface and style to a stored text view each time it runs.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/** Kind 0: sets a typeface and style on a text view. */
public final class SetTypefaceTask implements Runnable {
    public final TextView textView;
    public final Typeface typeface;
    public final int style;
    public final int kind;

    public SetTypefaceTask(TextView textView, Typeface typeface, int style, int kind) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public void run() {
        // TextView may fake bold or italic when the given style is not in the typeface itself.
        this.textView.setTypeface(this.typeface, this.style);
    }
}
