package unnamed;

import android.view.Window;

/** The system-bar styler used from API 35. */
public final class ModernSystemBarsController extends SystemBarsController {
    /**
     * Adds no behavior; window, root and mode go to the shared controller.
     */
    public ModernSystemBarsController(Window window, RootViewRef root, int mode) {
        super(window, root, mode);
    }
}
