package unnamed;

/** Message texts. */
public final class MessageText {

    /** message followed by value. */
    public static String withValue(int value, String message) {
        // The value goes after the message: withValue(3, "count ") gives "count 3".
        return message + value;
    }
}
