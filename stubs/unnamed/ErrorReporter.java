// Stand-in for Amazon APS's error reporter (renamed into unnamed): logs what it would report.
package unnamed;

import android.util.Log;

public class ErrorReporter {
    public static void report(int severity, int type, String message, Throwable error) {
        Log.e("APS", message, error);
    }
}
