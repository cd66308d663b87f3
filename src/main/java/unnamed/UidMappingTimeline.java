/*
 * Timeline wrapper that hides two uids of the wrapped timeline. Periods with replacementUid appear
 * as PLACEHOLDER_UID, and windows with hiddenUid appear as SINGLE_WINDOW_UID. getIndexOfPeriod
 * maps the placeholder back, so a uid from getUidOfPeriod finds the same index again.
 */
package unnamed;

public final class UidMappingTimeline extends WrappingTimeline {
    public final Object hiddenUid;
    public final Object replacementUid;
    public static final Object PLACEHOLDER_UID = new Object();

    public UidMappingTimeline(MediaTimeline timeline, Object hiddenUid, Object replacementUid) {
        super(timeline);
        this.hiddenUid = hiddenUid;
        this.replacementUid = replacementUid;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        Object lookupUid;
        // With a null replacementUid, the placeholder is passed through unchanged.
        if (PLACEHOLDER_UID.equals(uid) && this.replacementUid != null) {
            lookupUid = this.replacementUid;
        } else {
            lookupUid = uid;
        }
        return this.delegate.getIndexOfPeriod(lookupUid);
    }

    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean setIds) {
        MediaTimeline timeline = this.delegate;
        timeline.getPeriod(i, period, setIds);
        // The uid is rewritten only when setIds is true; otherwise period.uid is left as the
        // wrapped timeline filled it.
        if (AndroidVersion.areEqual(period.uid, this.replacementUid) && setIds) {
            period.uid = PLACEHOLDER_UID;
        }
        return period;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        Object uid = this.delegate.getUidOfPeriod(i);
        return AndroidVersion.areEqual(uid, this.replacementUid) ? PLACEHOLDER_UID : uid;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow window, long positionProjectionUs) {
        this.delegate.getWindow(i, window, positionProjectionUs);
        if (AndroidVersion.areEqual(window.uid, this.hiddenUid)) {
            window.uid = TimelineWindow.SINGLE_WINDOW_UID;
        }
        return window;
    }
}
