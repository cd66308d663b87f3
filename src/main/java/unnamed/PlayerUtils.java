/*
 * Static helpers for a player UI: a clamped percentage, a minutes:seconds duration string, and
 * showing or hiding the system bars, with flags chosen by the SDK version read once at class load.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public abstract class PlayerUtils {

    public static final int sdkVersion = Build.VERSION.SDK_INT;

    public static int percentage(long fraction, long whole) {
        // For example, 30 of 120 gives 25, and a zero or negative whole gives 0. The result is
        // clamped to 0..100, so 150 of 100 gives 100.
        int result = (whole > 0) ? (int) ((1d * fraction / whole) * 100) : 0;
        return Math.max(0, Math.min(result, 100));
    }

    // Formats as minutes:seconds; minutes are not folded into hours.
    public static String formatDuration(long duration) {
        StringBuilder builder = new StringBuilder();
        // For example, 754000 ms gives 12 minutes and 34 seconds, so "12:34", and 3900000 ms gives
        // "65:00". Negative durations print "00:00" because negative parts fall into the "00"
        // branches.
        long _minutes = duration / 60000L;
        long _seconds = duration % 3600000L % 60000L / 1000L;

        if (_minutes >= 10) {
            builder.append(_minutes);
        } else if (_minutes > 0) {
            builder.append(0).append(_minutes);
        } else {
            builder.append("00");
        }

        builder.append(":");
        if (_seconds >= 10) builder.append(_seconds);
        else if (_seconds > 0) builder.append(0).append(_seconds);
        else builder.append("00");

        return builder.toString();
    }

    public static void setSystemUiVisible(View target, boolean visibility) {
        // A null view is ignored.
        if (target == null) return;
        if (visibility) {
            target.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            int flags;
            // KitKat and later get immersive full screen with the navigation hidden; Jelly Bean
            // gets low profile plus full screen; older versions get only low profile.
            if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
                flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
                target.setSystemUiVisibility(flags);
            } else if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                flags = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN;
                target.setSystemUiVisibility(flags);
            } else {
                flags = View.SYSTEM_UI_FLAG_LOW_PROFILE;
                target.setSystemUiVisibility(flags);
            }
        }
    }
}
