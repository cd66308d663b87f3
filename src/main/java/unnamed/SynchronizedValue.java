/*
 * Builds its value on the first getValue and caches it. Later reads skip the lock because the
 * field is volatile, and the recheck under the lock stops two threads from both running the
 * producer.
 */
package unnamed;

/** Lazy value made once under a lock; the producer is dropped after use. */
public final class SynchronizedValue implements ValueProvider {
    public Producer initializer;
    public volatile Object value = UninitializedValue.INSTANCE;

    public SynchronizedValue(Producer initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object v = this.value;
        if (v != UninitializedValue.INSTANCE) {
            return v;
        }
        synchronized (this) {
            if (this.value == UninitializedValue.INSTANCE) {
                this.value = this.initializer.invoke();
                // Dropping the producer releases whatever it captured.
                this.initializer = null;
            }
            return this.value;
        }
    }
}
