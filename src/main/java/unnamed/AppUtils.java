package unnamed;

/** Small shared helpers. */
public final class AppUtils {
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
