/*
 * getValue runs the initializer only while value still holds the UninitializedValue marker, then
 * keeps the result and drops the initializer.
 */
package unnamed;

/** Lazy value for one thread only. */
public final class UnsafeValue implements ValueProvider {
    public Producer initializer;
    public Object value;

    @Override
    public Object getValue() {
        if (this.value == UninitializedValue.INSTANCE) {
            this.value = this.initializer.invoke();
            this.initializer = null;
        }
        return this.value;
    }
}
