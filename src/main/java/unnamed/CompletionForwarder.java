package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Completion handler that hands a DeferredResult's outcome to a FutureCompleter: its value, its
 * failure, or a cancellation. kind 0 is this forwarding.
 */
public final class CompletionForwarder implements Consumer {
    public final int kind;
    public final FutureCompleter completer;
    public final DeferredResult deferred;

    public CompletionForwarder(int kind, FutureCompleter completer, DeferredResult deferred) {
        this.kind = kind;
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public void invoke(Object cause) {
        // A null cause means normal completion, so getCompleted has a value to give.
        if (cause == null) {
            this.completer.set(this.deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            this.completer.setCancelled();
        } else {
            // Any other cause must be a Throwable, or the cast throws.
            this.completer.setException((Throwable) cause);
        }
    }
}
