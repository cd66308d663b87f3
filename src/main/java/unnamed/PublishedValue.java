package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Lazy value that threads may make at the same time; the first one stored is kept by all. */
public final class PublishedValue implements ValueProvider {
    private static final AtomicReferenceFieldUpdater<PublishedValue, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(PublishedValue.class, Object.class, "value");
    public volatile Producer initializer;
    public volatile Object value;

    @Override
    public Object getValue() {
        Producer producer = this.initializer;
        // The initializer is read before the value. It is cleared only after the value is stored,
        // so a null initializer means the value is already set.
        if (this.value == UninitializedValue.INSTANCE && producer != null) {
            // Several threads may run the producer at once. Only the first compareAndSet stores
            // its result; the others drop theirs and return the stored one.
            if (VALUE.compareAndSet(this, UninitializedValue.INSTANCE, producer.invoke())) {
                // Dropping the initializer frees whatever it holds once the value exists.
                this.initializer = null;
            }
        }
        return this.value;
    }
}
