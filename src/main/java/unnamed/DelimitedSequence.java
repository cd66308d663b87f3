package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

/**
 * The spans of input between the delimiters that matcher finds; matcher(input, from) gives the
 * next delimiter as ValuePair(start, length), or null. limit > 0 caps the number of spans.
 */
public final class DelimitedSequence implements Iterable {
    public final CharSequence input;
    public final int limit;
    public final Function2 matcher;

    public DelimitedSequence(CharSequence input, int limit, Function2 matcher) {
        this.input = input;
        this.limit = limit;
        this.matcher = matcher;
    }

    @Override
    public Iterator iterator() {
        // Each call returns a new iterator over the same input, matcher and limit.
        return new RegexMatchIterator(this);
    }
}
