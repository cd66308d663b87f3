/*
 * Holds indices, mode, weight, bias and two 9-float arrays, plus a set of EquationRow items
 * compared by reference and kept in a growable array. addItem skips a row already present and
 * doubles the array when it is full. removeItem shifts later rows down to keep their order.
 * clearItems updates every stored item from the given row, then empties the set. reset restores
 * the field defaults.
 */
package unnamed;

import java.util.Arrays;

public final class ViewChainState {
    public int bias;
    public boolean dirty;
    public boolean flag;
    public float weight;

    public final float[] matrix;
    public final float[] tempMatrix;
    public int startIndex = -1;
    public int endIndex = -1;
    public int mode = 0;

    public int orientation;

    public EquationRow[] items;
    public int count;

    public ViewChainState(int orientation) {
        this.flag = false;
        this.matrix = new float[9];
        this.tempMatrix = new float[9];
        this.items = new EquationRow[16];
        this.count = 0;
        this.bias = 0;
        this.orientation = orientation;
    }

    public final void addItem(EquationRow row) {
        int index = 0;
        int count;
        EquationRow[] items;

        while(true) {
            count = this.count;
            items = this.items;
            if(index >= count)
                break;
            if(items[index] == row)
                return;
            index += 1;
        }
        // Capacity doubles from 16 to 32, then 64 and so on, so a run of additions costs amortized
        // constant time each.
        if(count >= items.length) {
            this.items = (EquationRow[])Arrays.copyOf(items, items.length * 2);
        }
        items = this.items;
        count = this.count;
        items[count] = row;
        this.count = count + 1;
    }

    public final void removeItem(EquationRow row) {
        int index = 0;
        int count = this.count;

        while(true) {
            if(index >= count)
                return;
            if(this.items[index] == row) {
                // For example, removing b from [a, b, c] with count 3 copies c into slot 1 and
                // drops count to 2; slot 2 still holds c but lies past count.
                while(index < count - 1) {
                    EquationRow[] items = this.items;
                    items[index] = items[index + 1];
                    index += 1;
                }
                this.count -= 1;
                return;
            }
            index += 1;
        }
    }

    public final void clearItems(EquationRow row) {
        int index = 0;
        int count = this.count;

        for(; index < count; ++index) {
            // Every item is updated from the same row with false as the second argument; only
            // count is reset afterwards.
            this.items[index].updateFromRow(row, false);
        }

        this.count = 0;
    }

    public final void reset() {
        this.orientation = 5;
        this.mode = 0;
        this.startIndex = -1;
        this.endIndex = -1;
        this.weight = 0.0F;
        this.flag = false;
        int index = 0;

        // Used slots are nulled so that dropped rows are no longer reachable through the array.
        for(int count = this.count; index < count; ++index) {
            this.items[index] = null;
        }

        this.count = 0;
        this.bias = 0;
        this.dirty = false;
        // Only tempMatrix is zeroed; matrix keeps its values.
        Arrays.fill(this.tempMatrix, 0.0F);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.startIndex);
        return builder.toString();
    }
}
