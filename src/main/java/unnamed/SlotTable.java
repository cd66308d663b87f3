/*
 * Table of ten int slots whose bits in mask record which slots were set; slot 7 reads 0xFFFF until
 * it is set.
 */
package unnamed;

public final class SlotTable {
    public int mask;
    public final int[] values = new int[10];

    public final int getSlot7OrDefault() {
        return ((1 << 7) & mask) != 0 ? values[7] : 0xFFFF;
    }

    public final void setSlot(int index, int value) {
        // An index outside 0 to 9 is ignored, leaving both mask and values unchanged.
        if(index >= 0 && index < values.length) {
            mask |= (1 << index);
            values[index] = value;
        }
    }
}
