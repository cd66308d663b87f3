package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ForwardingListener;

/** Press-and-drag on the overflow button opens the overflow menu. */
public final class OverflowTouchListener extends ForwardingListener {
    public final ClickableImageView button;

    public OverflowTouchListener(View source, ClickableImageView button) {
        super(source);
        this.button = button;
    }

    /** The presenter keeps its popup to itself, so touches are not forwarded into it. */
    @Override
    public ShowableListMenu getPopup() {
        return null;
    }

    @Override
    protected boolean onForwardingStarted() {
        // Forwarding starts only if the menu actually opens; false leaves the touch with the
        // button.
        return this.button.actionListener.showOverflowMenu();
    }
}
