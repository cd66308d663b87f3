package unnamed;

/** media3 ExoPlayerImplInternal: the playback thread's message handler (the engine itself is not rebuilt). */
public final class PlaybackEngine {
    public final MessageSender handler;

    public PlaybackEngine(MessageSender handler) {
        this.handler = handler;
    }
}
