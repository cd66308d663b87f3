package unnamed;

/** media3 ExoPlayerImpl: its analytics, listeners and current render output. */
public class PlayerCore {
    public AnalyticsDispatcher analytics;
    /**
     * Final: one listener set for the player's whole life.
     */
    public final PlayerListeners listeners = new PlayerListeners();
    public Object renderOutput;
}
