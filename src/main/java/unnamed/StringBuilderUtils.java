package unnamed;

public final class StringBuilderUtils {

    /** Appends the value and the suffix, and returns the builder's text. */
    public static String appendAndBuild(long value, String suffix, StringBuilder builder) {
        // Appends to the caller's builder, so any text already in it stays at the front of the
        // result.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
