package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

/** Accessibility node provider base; delegate holds the object a subclass works on. */
public class CompatDelegate extends AccessibilityNodeProviderCompat {
    public final int kind;
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public Object delegate;

    public CompatDelegate(int kind) {
        this.kind = kind;
    }
}
