package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Mutex (kotlinx MutexImpl): owner is the holder of the lock, null when none. */
public class ResumeOwner {
    public volatile Object owner;

    /**
     * Lets owner be compared and set atomically without a separate AtomicReference per mutex.
     */
    public static final AtomicReferenceFieldUpdater ownerUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ResumeOwner.class, Object.class, "owner");
}
