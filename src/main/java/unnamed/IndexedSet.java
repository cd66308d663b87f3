package unnamed;

/**
 * Array set: its first size elements are the members.
 */
public class IndexedSet {
    public Object[] elements = new Object[0];
    public int size;

    /** Removes member index, moving the later ones down one; gives it. */
    public Object removeAt(int index) {
        Object element = this.elements[index];
        // Copies size - index - 1 members down one; the freed last slot is then nulled as size
        // shrinks.
        System.arraycopy(this.elements, index + 1, this.elements, index, this.size - index - 1);
        this.elements[--this.size] = null;
        return element;
    }
}
