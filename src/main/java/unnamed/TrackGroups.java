package unnamed;

/** media3 TrackGroupArray: the track groups a period exposes. */
public final class TrackGroups {
}
