package unnamed;

import android.view.KeyEvent;
import android.view.ViewGroup;

import java.util.Arrays;

/** The panel side of an appcompat window delegate: one panel per feature id, closed by back or an outside touch. */
public class AppCompatDelegate {
    public ViewStateHolder[] panels = new ViewStateHolder[0];

    /** The panel of a feature id, made on first use. */
    public ViewStateHolder getPanel(int featureId) {
        // Grows to featureId + 1 slots and keeps existing panels; for example, id 5 with 2 slots
        // grows to 6. A negative id throws.
        if (this.panels.length <= featureId) {
            this.panels = Arrays.copyOf(this.panels, featureId + 1);
        }
        if (this.panels[featureId] == null) {
            this.panels[featureId] = new ViewStateHolder();
        }
        return this.panels[featureId];
    }

    /** Hides an open panel: its frame leaves the window. */
    public void closePanel(ViewStateHolder panel, boolean doCallback) {
        DialogContentLayout frame = panel.animationState;
        // Only a visible panel whose frame sits in a ViewGroup is detached; any other panel is
        // only marked hidden.
        if (panel.visible && frame != null && frame.getParent() instanceof ViewGroup) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        panel.visible = false;
    }

    /** Releasing back closes the open options panel. */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts on release, not on press, and only when panel 0 exists and is visible. Any other
        // key is returned as unhandled.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && this.panels.length > 0 && this.panels[0] != null && this.panels[0].visible) {
            closePanel(this.panels[0], true);
            return true;
        }
        return false;
    }
}
