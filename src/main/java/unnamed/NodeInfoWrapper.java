package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** An accessibility node, with the platform node it wraps in info. */
public final class NodeInfoWrapper extends AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        super(info);
        // The platform node is kept in its own field so callers reach it directly.
        this.info = info;
    }
}
