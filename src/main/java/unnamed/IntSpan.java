package unnamed;

/** Ints from first to last (inclusive) by step. */
public final class IntSpan {
    /** Companion object of the type; holds nothing used here. */
    public static final Object Companion = new Object();
    public final int first;
    public final int last;
    public final int step;

    /**
     * Values are stored as given; a zero step, or a last that stepping never reaches, is not
     * rejected.
     */
    public IntSpan(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
