// Stand-in for Firebase datatransport's TimeWindow: a start and an end time in milliseconds.
package unnamed;

public final class Span {
    public final long start;
    public final long end;

    public Span(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
