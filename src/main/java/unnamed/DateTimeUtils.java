package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Clock style helpers that need no Context. */
public class DateTimeUtils {
    /** True when the locale's short time pattern counts hours 0-23. */
    public static boolean is24Hour() {
        DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
        return !(format instanceof SimpleDateFormat) || ((SimpleDateFormat) format).toPattern().indexOf('H') >= 0;
    }

    public static boolean is24HourFormat() {
        return is24Hour();
    }

    /** The label of Calendar.AM (0) or Calendar.PM (1). */
    public static String amPmLabel(int amPm) {
        return amPm == 0 ? "AM" : "PM";
    }

    public static String amPmText(int amPm) {
        return amPmLabel(amPm);
    }

    public static String getAmPm(int amPm) {
        return amPmLabel(amPm);
    }

    public static String getAmPmLabel(int amPm) {
        return amPmLabel(amPm);
    }

    public static String getAmPmText(int amPm) {
        return amPmLabel(amPm);
    }
}
