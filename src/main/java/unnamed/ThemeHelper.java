package unnamed;

import android.app.Activity;

import jp.cynezo.npbdata.R;

/** The app's theme (a saved theme choice is the theme screen's). */
public final class ThemeHelper {
    public static void applyTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }
}
