package unnamed;

/** media3 Track: the format of the track a sample table belongs to. */
public final class TrackFormat {
}
