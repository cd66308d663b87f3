package unnamed;

/** media3 Timeline.Period: a period filled in by a timeline lookup. */
public final class TimelinePeriod {
    /**
     * Null until a timeline lookup assigns it; no initializer is given.
     */
    public Object uid;
}
