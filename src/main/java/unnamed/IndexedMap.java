package unnamed;

/**
 * Array map: entry i keeps its key at array[2i] and its value at array[2i+1]; size entries are used.
 */
public class IndexedMap {
    public Object[] array = new Object[0];
    public int size;

    public Object keyAt(int index) {
        return this.array[index << 1];
    }

    public Object valueAt(int index) {
        return this.array[(index << 1) + 1];
    }

    /** Removes entry index, moving the later entries down one; gives its value. */
    public Object removeAt(int index) {
        Object value = valueAt(index);
        int end = this.size << 1;
        // Shifts the later key/value pairs down one pair; for size 3, removing 0 copies 4 slots
        // from array[2] to array[0].
        System.arraycopy(this.array, (index + 1) << 1, this.array, index << 1, end - ((index + 1) << 1));
        // Clears the freed last pair so the array holds no stale references.
        this.array[end - 2] = null;
        this.array[end - 1] = null;
        this.size--;
        return value;
    }
}
