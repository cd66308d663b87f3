/*
 * Checks once, when the class loads, whether the device runs API level 28 or higher.
 */
package unnamed;

import android.os.Build;

public abstract class BuildChecks {
    public static final boolean isAndroid9OrLater = Build.VERSION.SDK_INT >= 28;
}
