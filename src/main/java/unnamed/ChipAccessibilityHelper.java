package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

/**
 * Keyboard and accessibility focus over a chip's virtual views: 0 the chip body, 1 its close icon.
 * Integer.MIN_VALUE means no view holds the focus.
 */
public final class ChipAccessibilityHelper {
    public final Chip chip;
    public final View hostView;
    public final AccessibilityManager accessibilityManager;
    public int accessibilityFocusedId = Integer.MIN_VALUE;
    public int keyboardFocusedId = Integer.MIN_VALUE;

    public ChipAccessibilityHelper(Chip chip) {
        this.chip = chip;
        this.hostView = chip;
        this.accessibilityManager = (AccessibilityManager) chip.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /** Sends an accessibility event from a virtual view through the host's parent. */
    public boolean sendEvent(int virtualViewId, int eventType) {
        ViewParent parent = this.hostView.getParent();
        // No event is sent for the no-focus id, for a detached host, or while accessibility is
        // off.
        if (virtualViewId == Integer.MIN_VALUE || parent == null || !this.accessibilityManager.isEnabled()) {
            return false;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        // The virtual id lets services tell the body and the close icon apart.
        event.setSource(this.hostView, virtualViewId);
        event.setPackageName(this.hostView.getContext().getPackageName());
        return parent.requestSendAccessibilityEvent(this.hostView, event);
    }

    /** Moves keyboard focus to a virtual view; the host must hold (or take) the real focus. */
    public boolean focusVirtualView(int virtualViewId) {
        // Fails if the host cannot take real focus, or if the view already has keyboard focus.
        if ((!this.hostView.isFocused() && !this.hostView.requestFocus()) || this.keyboardFocusedId == virtualViewId) {
            return false;
        }
        // The previous holder loses focus first, so at most one virtual view holds it.
        clearVirtualFocus(this.keyboardFocusedId);
        this.keyboardFocusedId = virtualViewId;
        sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    /** Takes keyboard focus from a virtual view, if it holds it. */
    public boolean clearVirtualFocus(int virtualViewId) {
        // Only the current holder can be cleared; any other id returns false.
        if (this.keyboardFocusedId != virtualViewId) {
            return false;
        }
        this.keyboardFocusedId = Integer.MIN_VALUE;
        sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    /** The node of the host (-1), the chip body (0) or its close icon (1). */
    public NodeInfoWrapper createNodeInfo(int virtualViewId) {
        // -1 is the host itself, built from the host view's own node.
        if (virtualViewId == -1) {
            AccessibilityNodeInfo host = AccessibilityNodeInfo.obtain(this.hostView);
            this.hostView.onInitializeAccessibilityNodeInfo(host);
            return new NodeInfoWrapper(host);
        }
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(this.hostView, virtualViewId);
        info.setPackageName(this.hostView.getContext().getPackageName());
        info.setParent(this.hostView);
        if (virtualViewId == 1) {
            info.setContentDescription(this.chip.getCloseIconContentDescription());
            // The close icon is always clickable; the body follows the chip.
            info.setClickable(true);
        } else {
            info.setText(this.chip.getText());
            info.setClickable(this.chip.isClickable());
        }
        info.setEnabled(this.chip.isEnabled());
        info.setFocusable(true);
        // The focus flags come from the stored ids, so they follow focusVirtualView and
        // clearVirtualFocus.
        info.setFocused(this.keyboardFocusedId == virtualViewId);
        info.setAccessibilityFocused(this.accessibilityFocusedId == virtualViewId);
        return new NodeInfoWrapper(info);
    }
}
