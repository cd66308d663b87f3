package unnamed;

/** Semaphore settings (kotlinx SemaphoreKt). */
public final class SemaphoreSupport {
    /** Waiter slots in one segment. */
    public static final int segmentSize = 16;
}
