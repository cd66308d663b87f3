/*
 * Colours and styles a window's status and navigation bars. It turns off decor fitting through a
 * helper, picks each bar colour from a BarColors pair, and then applies appearance flags through a
 * controller chosen by API level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarsStyler {

    public void applySystemBarColors(
            BarColors statusColors,
            BarColors navColors,
            Window win,
            final View root,
            boolean isLightStatus,
            boolean isLightNav)
    {
        // The getClass() calls make any null argument throw NullPointerException before the window
        // is changed.
        statusColors.getClass();
        navColors.getClass();
        win.getClass();
        root.getClass();

        NetworkUtils.setDecorFitsSystemWindows(win, false);

        // A light bar takes alternateColor, and any other bar takes defaultColor.
        win.setStatusBarColor(
                isLightStatus ? statusColors.alternateColor : statusColors.defaultColor);

        win.setNavigationBarColor(
                isLightNav ? navColors.alternateColor : navColors.defaultColor);

        final RootViewRef rootListener = new RootViewRef(root);
        final SystemBarsController controller;

        // API 35 and up use the modern controller, API 30 and up pass mode 1, and older releases
        // pass mode 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            controller = new ModernSystemBarsController(win, rootListener, 1);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            controller = new SystemBarsController(win, rootListener, 1);
        } else {
            controller = new SystemBarsController(win, rootListener, 0);
        }
        // The controller receives the negation of each light flag, so a light status bar passes
        // false.
        controller.applyStatusBarStyle(!isLightStatus);
        controller.applyNavigationBarStyle(!isLightNav);
    }

    /**
     * This method does nothing here; because the class is not final, a subclass can override it.
     */
    public void onConfigure(Window window) {
    }
}
