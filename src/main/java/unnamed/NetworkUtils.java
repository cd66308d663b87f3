package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** Device and window helpers. */
public final class NetworkUtils {
    /** false lets the window's content draw behind the system bars. */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
