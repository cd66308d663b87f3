package unnamed;

/**
 * Widget helpers; also null-safe equality.
 */
public final class WidgetUtils {

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
