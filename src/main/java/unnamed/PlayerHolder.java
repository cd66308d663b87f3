package unnamed;

/** A player and its implementation, whose analytics dispatcher gets the player's events. */
public final class PlayerHolder {
    public Impl impl;

    public static final class Impl {
        /**
         * Both fields start null and are filled in after construction.
         */
        public AnalyticsDispatcher analytics;
    }
}
