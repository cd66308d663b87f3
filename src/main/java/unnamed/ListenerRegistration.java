/*
 * Constructing this registers listener with host at once; both references are kept in fields.
 */
package unnamed;

public final class ListenerRegistration {
    public final ListenerHost host;

    public HostListener listener;

    public ListenerRegistration(ListenerHost host, HostListener listener) {
        this.host = host;
        this.listener = listener;
        host.addListener(listener);
    }
}
