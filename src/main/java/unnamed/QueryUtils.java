package unnamed;

/** SQL text helpers. */
public class QueryUtils {
    /** The builder's text followed by a and b. */
    public static String finishQuery(StringBuilder builder, String a, String b) {
        // Appends to the caller's builder, so it is changed as well.
        return builder.append(a).append(b).toString();
    }
}
