package unnamed;

/** Listener that a ListenerRegistration adds to its host. */
public interface HostListener {
}
