package unnamed;

/** media3 ExoPlaybackException: a failure raised while rendering. */
public final class PlaybackFailure extends Exception {
}
