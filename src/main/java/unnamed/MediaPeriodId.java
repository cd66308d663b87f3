package unnamed;

/** media3 MediaSource.MediaPeriodId: identifies a period of a media source. */
public final class MediaPeriodId {
}
