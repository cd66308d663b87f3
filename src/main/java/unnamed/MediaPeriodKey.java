package unnamed;

/** Identifies a media period (the one being read when an analytics event is sent). */
public final class MediaPeriodKey {
}
