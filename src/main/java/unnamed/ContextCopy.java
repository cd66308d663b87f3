package unnamed;

import kotlinx.coroutines.UndispatchedCoroutine;

/** Undispatched coroutine that saved the thread context to restore when it completes. */
public final class ContextCopy {
    public final UndispatchedCoroutine coroutine;

    public ContextCopy(UndispatchedCoroutine coroutine) {
        this.coroutine = coroutine;
    }

    /** True if the caller restores the context now; false if the coroutine restores it later. */
    public boolean shouldRestore() {
        // The answer decides who restores the context, so callers restore only when it is true.
        return this.coroutine.clearThreadContext();
    }
}
