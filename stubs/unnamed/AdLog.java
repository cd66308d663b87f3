// Stand-in for Amazon APS's log (renamed into unnamed).
package unnamed;

import android.util.Log;

public class AdLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String message) {
        Log.w("APS", message);
    }

    public static void debug(String message) {
        Log.d("APS", message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
