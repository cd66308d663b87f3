package unnamed;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/** Tooltips on all API levels. */
public final class TooltipSupport {
    public static void setTooltipText(View view, CharSequence text) {
        TooltipCompat.setTooltipText(view, text);
    }
}
