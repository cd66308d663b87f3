/*
 * Fixed-size list over the array it is given, which it keeps without copying. get throws outside 0
 * to length-1.
 */
package unnamed;

/** Unmodifiable list over an array. */
public final class ArrayFrozenList extends FrozenList {
    public static final ArrayFrozenList EMPTY = new ArrayFrozenList(new Object[0]);
    public final Object[] items;

    public ArrayFrozenList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return this.items[index];
    }

    @Override
    public int size() {
        return this.items.length;
    }
}
