/*
 * Joins three strings in order; a null piece shows as "null".
 */
package unnamed;

public class Strings {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
