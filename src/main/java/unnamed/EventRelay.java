package unnamed;

/** Relays a player's release to its analytics (DispatchRunnable2 14). */
public final class EventRelay {
    /**
     * Null until a player is assigned; access is not synchronized.
     */
    public PlayerHolder player;
}
