package unnamed;

/**
 * Holder for two strings; DispatchRunnable2 builds it empty and then sets both.
 */
public final class StringPair {
    public String first;
    public String second;

    public StringPair() {
    }

    public StringPair(String s1, String s2) {
        this.first = s1;
        this.second = s2;
    }
}
