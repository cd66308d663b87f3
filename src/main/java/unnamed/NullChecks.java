/*
 * Both methods throw NullPointerException with the given text as the message; checkNotNull
 * otherwise returns its argument unchanged.
 */
package unnamed;

/** Null checks of arguments. */
public final class NullChecks {

    public static Object checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
