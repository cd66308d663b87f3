package unnamed;

import jp.cynezo.npbdata.R;

/** Theme attributes read together through obtainStyledAttributes (ascending ids). */
public final class ThemeAttrs {
    /** The primary and dark primary colours that the theme list previews. */
    public static final int[] PREVIEW_COLORS = {R.attr.colorPrimary, R.attr.colorPrimaryDark};
}
