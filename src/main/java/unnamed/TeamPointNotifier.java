package unnamed;

/** A merged callback: kind 8 is FirebaseMessaging's auto-init subscriber (CacheEditor state 3). */
public final class TeamPointNotifier {
    /**
     * kind is stored, but nothing here reads it.
     */
    public final int kind;

    public TeamPointNotifier(int kind) {
        this.kind = kind;
    }

    /** Team points changed while TeamPointCache holds entries (it never does); nothing listens. */
    public static void notifyChanged() {
    }
}
