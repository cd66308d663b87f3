package unnamed;

/**
 * Holder for two strings; DispatchRunnable2 builds it empty and then sets both.
 */
public final class StringPair {
    public String first;
    public String second;

    public StringPair() {
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
