/*
 * Handles accessibility actions and focus queries for a chip's virtual views: -1 is the host view,
 * 0 the chip body and 1 its close icon. It keeps no state of its own. The focused virtual ids live
 * in the ChipAccessibilityHelper host, where Integer.MIN_VALUE means nothing is focused, and every
 * focus change invalidates the host view and sends the matching accessibility event. findFocus
 * reads those ids and builds node info through createAccessibilityNodeInfo.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

public final class ChipExploreHelper extends CompatDelegate {
    public final ChipAccessibilityHelper host;
    public ChipExploreHelper(ChipAccessibilityHelper helper){
        super(3);
        this.host = helper;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle) {
        int focusedId;
        ChipAccessibilityHelper helper = this.host;
        View view = helper.hostView;
        if (virtualViewId != -1) {
            // Input focus and clearing it are handed to the host helper. Only accessibility focus
            // and click are handled here, and any other action on a virtual view returns false.
            if (action != AccessibilityNodeInfo.ACTION_FOCUS) {
                if (action != AccessibilityNodeInfo.ACTION_CLEAR_FOCUS) {
                    if (action != AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                        if (action != AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS) {
                            Chip chip = helper.chip;
                            if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                                if (virtualViewId == 0) {
                                    return chip.performClick();
                                }
                                if (virtualViewId != 1) {
                                    return false;
                                }
                                // Clicking the second area plays the click sound and calls the
                                // chip's close-icon listener; the result is whether a listener ran.
                                return chip.performCloseIconClick();
                            }
                        } else if (helper.accessibilityFocusedId == virtualViewId) {
                            // Clearing applies only when this id holds accessibility focus;
                            // otherwise control falls through to return false.
                            helper.accessibilityFocusedId = Integer.MIN_VALUE;
                            view.invalidate();
                            helper.sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                            return true;
                        }
                    } else {
                        AccessibilityManager accessibilityManager = helper.accessibilityManager;
                        // Focus moves only while touch exploration is on, and only to an id that
                        // is not already focused. A repeated request returns false and sends no
                        // events.
                        if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled() && (focusedId = helper.accessibilityFocusedId) != virtualViewId) {
                            // The previous holder first gets a FOCUS_CLEARED event, so at most one
                            // virtual view reports accessibility focus at a time.
                            if (focusedId != Integer.MIN_VALUE) {
                                helper.accessibilityFocusedId = Integer.MIN_VALUE;
                                view.invalidate();
                                helper.sendEvent(focusedId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                            }
                            helper.accessibilityFocusedId = virtualViewId;
                            view.invalidate();
                            helper.sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                            return true;
                        }
                    }
                } else {
                    return helper.clearVirtualFocus(virtualViewId);
                }
            } else {
                return helper.focusVirtualView(virtualViewId);
            }
        }else {
            // -1 addresses the host view itself
            return view.performAccessibilityAction(action,bundle);
        }
        return false;
    }

    @Override
    public final NodeInfoWrapper createAccessibilityNodeInfo(int i) {
        // AccessibilityNodeInfo.obtain(info) makes a new copy, so the caller gets a node separate
        // from the one the host built.
        return new NodeInfoWrapper(AccessibilityNodeInfo.obtain(this.host.createNodeInfo(i).info));
    }

    @Override
    public final NodeInfoWrapper findFocus(int i) {
        ChipAccessibilityHelper helper = this.host;
        // Accessibility focus and keyboard focus are tracked separately, and any focus type other
        // than FOCUS_ACCESSIBILITY reads the keyboard id.
        if (i == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY) {
            i = helper.accessibilityFocusedId;
        } else {
            i = helper.keyboardFocusedId;
        }
        if (i == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(i);
    }

}
