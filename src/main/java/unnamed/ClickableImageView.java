/*
 * Image view styled as an action-bar overflow button that opens the owning ActionMenuView's
 * overflow menu. The constructor makes it clickable, focusable and visible, takes its tooltip from
 * its content description and attaches an OverflowTouchListener built with this view. performClick
 * falls back to the overflow menu when no click listener took the click. setFrame keeps the
 * background's touch hotspot centered on the padded content.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.TooltipCompat;

public final class ClickableImageView extends AppCompatImageView implements Touchable {
    /**
     * Receives showOverflowMenu() when no attached click listener handles a click.
     */
    public final androidx.appcompat.widget.ActionMenuView actionListener;

    public ClickableImageView(androidx.appcompat.widget.ActionMenuView actionListener, Context context) {
        super(context, null, androidx.appcompat.R.attr.actionOverflowButtonStyle);
        this.actionListener = actionListener;
        setClickable(true);
        setFocusable(true);
        setVisibility(View.VISIBLE);
        setEnabled(true);
        TooltipCompat.setTooltipText(this, getContentDescription());

        setOnTouchListener(new OverflowTouchListener(this, this));
    }

    @Override
    public final boolean hasDividerBefore() {
        return false;
    }

    @Override
    public final boolean hasDividerAfter() {
        return false;
    }

    /**
     * View.performClick returns true only when an OnClickListener ran. Otherwise the click sound
     * plays and the overflow menu opens, and true is returned in both cases.
     */
    @Override
    public final boolean performClick() {
        boolean handled = super.performClick();
        if (handled) {
            return true;
        } else {
            playSoundEffect(SoundEffectConstants.CLICK);
            this.actionListener.showOverflowMenu();
            return true;
        }
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        boolean result = super.setFrame(l, t, r, b);
        Drawable drawable = getDrawable();
        Drawable background = getBackground();
        if (drawable == null || background == null) {
            return result;
        } else {
            int width = getWidth();
            int height = getHeight();
            // Example: a 48x40 view with left padding 8 and no other padding gives radius 24,
            // center (28, 20) and hotspot bounds (4, -4, 52, 44), a square as wide as the longer
            // side.
            int radius = Math.max(width, height) / 2;
            int widthOffset = (getPaddingLeft() - getPaddingRight() + width) / 2;
            int heightOffset = (getPaddingTop() - getPaddingBottom() + height) / 2;
            background.setHotspotBounds(
                    widthOffset - radius, heightOffset - radius,
                    widthOffset + radius, heightOffset + radius
            );
            return result;
        }
    }
}
