package unnamed;

/** media3 Timeline.Window: a window filled in by a timeline lookup. */
public final class TimelineWindow {
    /**
     * One shared object, so callers recognise it by identity comparison.
     */
    public static final Object SINGLE_WINDOW_UID = new Object();
    public Object uid;
}
