package unnamed;

/** Host that listeners are added to. */
public interface ListenerHost {
    /**
     * The single method hands the listener to the host to keep.
     */
    void addListener(HostListener listener);
}
