/*
 * Gathers the app context, the activity manager and display-based layout metrics at construction;
 * performanceScale starts at 1 and becomes 0 on devices the system reports as low-RAM.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class DeviceProfile {
    public final Context appContext;
    public final ActivityManager activityManager;
    public final NotificationParamHolder layoutMetrics;
    public float performanceScale = 1.0f;

    public DeviceProfile(Context context) {
        this.appContext = context;
        this.activityManager = (ActivityManager) this.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        this.layoutMetrics = new NotificationParamHolder(this.appContext.getResources().getDisplayMetrics(), 15);
        if (this.activityManager.isLowRamDevice()) {
            this.performanceScale = 0.0f;
        }
    }
}
