/*
 * Stores the first int as type and the object as index; the second int goes to IndexedBase.
 */
package unnamed;

public final class IndexedValue extends IndexedBase {
    public final Object index;
    public final int type;

    public IndexedValue(int i, int i2, Object obj) {
        super(i2);
        this.index = obj;
        this.type = i;
    }
}
