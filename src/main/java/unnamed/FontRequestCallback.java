/*
 * Applies an asynchronously loaded font to a TextView. On API 28 and up, the arriving typeface is
 * first rebuilt with the requested weight. It is then stored in the shared TextViewFontState and
 * set on the view, if the weakly held view is still reachable. A failed request is ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FontRequestCallback extends ResourcesFontCallback {
	public final WeakReference viewReference;
	public final int fontWeight;
	public final int fontStyle;
	public final TextViewFontState state;

	public FontRequestCallback(TextViewFontState state, int fontWeight, int fontStyle,
	                           WeakReference textView) {
		this.state = state;
		this.fontWeight = fontWeight;
		this.fontStyle = fontStyle;
		this.viewReference = textView;
	}

	@Override
	public void onFontRetrieved(Typeface typeface) {
		boolean italic;
		if (Build.VERSION.SDK_INT >= 28) {
			int weight = this.fontWeight;
			if (weight != -1) {
				italic = false;
				// Bit 2 of fontStyle marks italic; for example, a style of 3 gives 3 & 2 = 2, so
				// italic is true.
				if ((this.fontStyle & 2) != 0) {
					italic = true;
				}

				typeface = TypefaceWeights.create(typeface, weight, italic);
			}
		}
		TextViewFontState fontState = this.state;
		// Nothing is stored or applied unless the state still expects an async font.
		if (fontState.asyncFontPending) {
			fontState.fontTypeface = typeface;
			TextView textView = (TextView)this.viewReference.get();
			if (textView != null) {
				boolean attached = textView.isAttachedToWindow();
				int style = fontState.style;
				if (attached) {
					SetTypefaceTask task = new SetTypefaceTask(textView, typeface, style, 0);
					textView.post(task);
				} else {
					textView.setTypeface(typeface, style);
				}
			}
		}
	}

	@Override
	public void onFontRequestFailed(int reason) {
	}
}
