package unnamed;

/** The future that a FutureCompleter completes; its result is in delegate. */
public final class CompleterFuture {
    public final FutureCompleter completer;
    /**
     * Created together with this object, so it is never null.
     */
    public final PendingFuture delegate = new PendingFuture();

    public CompleterFuture(FutureCompleter completer) {
        this.completer = completer;
    }
}
