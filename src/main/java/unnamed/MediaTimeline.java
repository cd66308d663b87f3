package unnamed;

/** media3 Timeline: windows and periods looked up by index or uid. */
public abstract class MediaTimeline {
    public abstract int getIndexOfPeriod(Object uid);

    /**
     * Fills and returns the period holder passed in, so callers can reuse one object; setIds also
     * fills its ids.
     */
    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    public abstract Object getUidOfPeriod(int periodIndex);

    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);
}
