package unnamed;

/** media3 ExoPlayerImplInternal: the playback thread's message handler. */
public final class PlaybackEngine {
    /**
     * The sender is final and fixed at construction; the engine never swaps it.
     */
    public final MessageSender handler;

    public PlaybackEngine(MessageSender handler) {
        this.handler = handler;
    }
}
