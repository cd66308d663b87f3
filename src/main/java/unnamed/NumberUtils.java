/*
 * Every method forwards to toInt, which trims the text and parses it as base ten. Null or
 * unparsable text maps to -1.
 */
package unnamed;

/** Decimal parsing with -1 for text that is not a number. */
public class NumberUtils {
    public static int toInt(String text) {
        try {
            // " 34 " parses as 34, while "3.4" or a value beyond int range gives -1. The text "-1"
            // also yields -1.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    public static int parseInt(String text) {
        return toInt(text);
    }

    public static int getSdkLevel(String sdk) {
        return toInt(sdk);
    }

    public static int parseSdk(String sdk) {
        return toInt(sdk);
    }

    public static int toSdkInt(String sdk) {
        return toInt(sdk);
    }
}
