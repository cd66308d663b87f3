/*
 * Walks the set bit indexes of a holder's bits in ascending order as ints. It keeps the next index
 * found one step ahead, so hasNext is a single comparison with -1.
 */
package unnamed;

import java.util.Iterator;
import java.util.PrimitiveIterator;

public final class BitSetIntIterator implements Iterator<Integer>, PrimitiveIterator.OfInt
{
    public final BitSetHolder source;
    public int nextIndex;

    public BitSetIntIterator(BitSetHolder colli)
    {
        this.source = colli;
        this.nextIndex = source.bits.isEmpty() ? -1 : source.bits.nextSetBit(0);
    }

    @Override
    public final boolean hasNext()
    {
        return this.nextIndex != -1;
    }

    @Override
    public final Integer next()
    {
        return this.nextInt();
    }

    @Override
    public final int nextInt()
    {
        if (this.hasNext()) {
            int res = this.nextIndex;
            this.nextIndex = source.bits.nextSetBit(res + 1);
            return res;
        }
        // Past the end, control goes to ErrorReporter.unreachable, and 0 is returned if that call
        // comes back.
        ErrorReporter.unreachable();
        return 0;
    }
}
