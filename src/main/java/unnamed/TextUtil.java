package unnamed;

/** Outlined string building: pieces appended in the order given. */
public final class TextUtil {
    /** prefix + a + middle + b + suffix, left open for more. */
    public static StringBuilder startBuilder(int a, int b, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(a).append(middle).append(b).append(suffix);
    }

    /** Appends a + separator + b + suffix to builder. */
    public static void appendPair(int a, int b, String separator, String suffix, StringBuilder builder) {
        builder.append(a).append(separator).append(b).append(suffix);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
