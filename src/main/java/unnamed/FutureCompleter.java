package unnamed;

/**
 * Completes its future once; tag names the completer. cancellationFuture completes when the future
 * is cancelled through it.
 */
public final class FutureCompleter {
    public CompleterFuture future;
    public PendingFuture cancellationFuture;
    public Object tag;

    public boolean set(Object value) {
        return this.future.delegate.set(value);
    }

    public boolean setException(Throwable error) {
        return this.future.delegate.setException(error);
    }

    public boolean setCancelled() {
        boolean cancelled = this.future.delegate.cancel(true);
        // Completed only when this cancel succeeded, so a repeat cancel or a finished future
        // leaves it pending.
        if (cancelled) {
            this.cancellationFuture.set(null);
        }
        return cancelled;
    }
}
