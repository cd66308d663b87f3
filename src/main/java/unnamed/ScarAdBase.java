package unnamed;

/** Base of the Unity SCAR ad adapters: the optional load listener. */
public abstract class ScarAdBase {
    /**
     * Null when no listener was set; check before use.
     */
    public ScarAdListener adListener;
}
