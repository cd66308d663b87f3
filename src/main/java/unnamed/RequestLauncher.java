package unnamed;

/** Starts a rewarded request's intent on the main thread (DispatchRunnable2 4). */
public final class RequestLauncher {
    /**
     * The rewarded request whose intent this launches; fixed at construction.
     */
    public final Object request;

    public RequestLauncher(Object request) {
        this.request = request;
    }
}
