/*
 * Keeps a text field's icon view out of accessibility while touch exploration is on, but only for
 * fields whose input type is TYPE_NULL. equals and hashCode defer to host, so two listeners
 * wrapping equal hosts compare equal.
 */
package unnamed;

import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final DelegateHolder host;

    public TouchExplorationListener(DelegateHolder host) {
        this.host = host;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof TouchExplorationListener)) {
            return false;
        } else {
            return this.host.equals(((TouchExplorationListener)other).host);
        }
    }

    @Override
    public final int hashCode() {
        return this.host.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        TextFieldIconDelegate delegate = (TextFieldIconDelegate)this.host.delegate;
        TextView textView = delegate.textView;
        if(textView != null) {
            // Fields with any other input type return early and keep their current importance.
            if(textView.getInputType() != InputType.TYPE_NULL) {
                return;
            }
            View iconView = delegate.iconView;
            // With touch exploration enabled, the icon is hidden from accessibility; when it is
            // disabled, the icon is exposed again.
            int importance = enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
            iconView.setImportantForAccessibility(importance);
        }
    }
}
