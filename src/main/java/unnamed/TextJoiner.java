/*
 * Joins two strings in order; a null piece shows as "null".
 */
package unnamed;

public class TextJoiner {
    public static String concat(String a, String b) {
        return a + b;
    }
}
