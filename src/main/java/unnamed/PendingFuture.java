package unnamed;

import java.util.concurrent.CompletableFuture;

/** A future completed from outside by set or setException. */
public final class PendingFuture extends CompletableFuture {

    public boolean set(Object value) {
        // Only the first set or setException takes effect; later calls return false.
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
