package unnamed;

import android.content.Context;

/** The placed widgets, kept as "WidgetIds" ("12@34@56") in UserPref. */
public class WidgetUtils {
    private static final PrefStore USER_PREFS = new PrefStore("UserPref");

    /** The ids of the list; a value that does not start with a digit is an empty list. */
    public static int[] getWidgetIds(Context context) {
        String ids = USER_PREFS.getString(context, "WidgetIds", null);
        // Only the first character is checked, so "12@x" passes and its "x" part still goes
        // through NumberUtils.toInt.
        if (ids == null || !ids.matches("^[0-9]+.*")) {
            return new int[0];
        }
        // "12@34@56" gives {12, 34, 56}. split drops trailing empty parts, so "12@" gives just
        // {12}.
        String[] parts = ids.split("@");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = NumberUtils.toInt(parts[i]);
        }
        return result;
    }

    public static int getWidgetType(Context context, int widgetId) {
        // Reads 0 when no type is stored for the widget.
        return USER_PREFS.getInt(context, 0, "WidgetType_" + widgetId);
    }

    public static boolean isActiveWidget(Context context, int widgetId) {
        for (int id : getWidgetIds(context)) {
            if (id == widgetId) {
                return true;
            }
        }
        return false;
    }
}
