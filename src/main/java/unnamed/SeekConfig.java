package unnamed;

/** media3 SeekParameters: how far a seek may snap to a sync sample. */
public final class SeekConfig {
}
