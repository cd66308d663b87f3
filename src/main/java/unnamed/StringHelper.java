package unnamed;

public class StringHelper {
    /** The text without its last n characters. */
    public static String dropLast(int n, int mask, String text) {
        // mask is not read; an n larger than the text's length throws
        // StringIndexOutOfBoundsException.
        return text.substring(0, text.length() - n);
    }

    public static String appendAll(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
