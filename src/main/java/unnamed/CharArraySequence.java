package unnamed;

/** A CharSequence over a char array that can be swapped at any time. */
public final class CharArraySequence implements CharSequence {
    public char[] chars = new char[0];

    @Override
    public int length() {
        // Reads the current array, so the length follows a swap.
        return this.chars.length;
    }

    @Override
    public char charAt(int index) {
        return this.chars[index];
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Copies, so the result does not change when chars is swapped.
        return new String(this.chars, start, end - start);
    }

    @Override
    public String toString() {
        return new String(this.chars);
    }
}
