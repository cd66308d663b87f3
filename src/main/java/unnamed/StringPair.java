package unnamed;

/**
 * Immutable holder for two strings.
 */
public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String s1, String s2) {
        this.first = s1;
        this.second = s2;
    }
}
