package unnamed;

/** media3 MediaSourceEventListener.EventDispatcher: the window and period its events are for. */
public final class PeriodTarget {
    public final int windowIndex;
    public final MediaPeriodId periodId;

    public PeriodTarget(int windowIndex, MediaPeriodId periodId) {
        this.windowIndex = windowIndex;
        // Both are fixed at construction, so one target serves a single window and period.
        this.periodId = periodId;
    }
}
