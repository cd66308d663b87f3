package unnamed;

/** media3 ExoPlayerImpl.ComponentListener: the player it listens for. */
public class PlayerComponentListener {
    /**
     * Not final: the player can be set or replaced after construction.
     */
    public PlayerCore player;
}
