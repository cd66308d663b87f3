package unnamed;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Styles a window's system bars through the served WindowInsetsControllerCompat; mode is 1 from
 * API 30, else 0.
 */
public class SystemBarsController {
    public final WindowInsetsControllerCompat controller;
    /**
     * mode is stored, but the methods here do not read it.
     */
    public final int mode;

    public SystemBarsController(Window window, RootViewRef root, int mode) {
        this.controller = new WindowInsetsControllerCompat(window, root.view);
        this.mode = mode;
    }

    /** Dark bars get light icons, light bars dark icons. */
    public void applyStatusBarStyle(boolean dark) {
        // Light-bar appearance means dark icons, so the flag is the inverse of dark.
        this.controller.setAppearanceLightStatusBars(!dark);
    }

    public void applyNavigationBarStyle(boolean dark) {
        this.controller.setAppearanceLightNavigationBars(!dark);
    }
}
