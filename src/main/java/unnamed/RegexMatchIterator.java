/*
 * Splits the input text into the spans between matches, computing each span only when asked. state
 * is -1 while the next span is unknown, 1 while current holds it, and 0 when done. position is
 * where the next span starts. nextSearchIndex is where the matcher searches next, and -1 once the
 * final span has been produced. A positive limit caps the number of spans, and the last span runs
 * to the end of the text.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, CollectionMarker {
    public final DelimitedSequence input;
    public int state;
    public int position;
    public int nextSearchIndex;
    public int matchCount;
    public IntSpan current;

    public final void computeNext() {
        DelimitedSequence sequence = this.input;
        CharSequence charSequence = sequence.input;
        if (this.nextSearchIndex < 0) {
            this.state = 0;
            this.current = null;
        } else {
            int limit = sequence.limit;
            // Example with limit 2 on "a,b,c": the first call yields the span before the first
            // comma; the second reaches the limit and yields indexes 2 to 4.
            if (limit > 0 && ++this.matchCount >= limit || this.nextSearchIndex > charSequence.length()) {
                int end = charSequence.length() - 1;
                this.current = new IntSpan(this.position, end, 1);
                this.nextSearchIndex = -1;
            } else {
                // The matcher returns the match start and length, or null when there is no further
                // match.
                ValuePair match = (ValuePair) sequence.matcher.invoke(charSequence, this.nextSearchIndex);
                if (match == null) {
                    int end = charSequence.length() - 1;
                    this.current = new IntSpan(this.position, end, 1);
                    this.nextSearchIndex = -1;
                } else {
                    int start = ((Number) match.first).intValue();
                    int length = ((Number) match.second).intValue();
                    // The span runs from the previous position up to, but not including, the match
                    // start; position then skips past the match.
                    this.current = RangeUtils.until(this.position, start);
                    this.position = start + length;
                    // an empty match must still advance the search
                    this.nextSearchIndex = this.position + (length == 0 ? 1 : 0);
                }
            }
            this.state = 1;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            this.computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            this.computeNext();
        }
        if (this.state == 0) {
            IterationErrors.noSuchElement();
            return null;
        }
        IntSpan span = this.current;
        span.getClass();
        this.current = null;
        // Resetting to -1 makes the next hasNext or next compute the following span.
        this.state = -1;
        return span;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public RegexMatchIterator(DelimitedSequence sequence) {
        this.input = sequence;
        this.state = -1;
        // Searching and the first span both begin at index 0, clamped to the text length.
        int start = RangeUtils.clamp(0, sequence.input.length());
        this.position = start;
        this.nextSearchIndex = start;
    }
}
