package unnamed;

/**
 * Spare char buffers shared by the JSON writers; size is the chars held, at most MAX_SIZE. Guarded
 * by LOCK.
 */
public final class CharBufferPool {
    public static final Object LOCK = new Object();
    public static final CharArrayStack POOL = new CharArrayStack();
    public static final int MAX_SIZE = 16384;
    /**
     * Read and written only while holding LOCK; never above MAX_SIZE.
     */
    public static int size;
}
