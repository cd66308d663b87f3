/*
 * Immutable four-side value, such as insets, that compares and hashes by all four sides and can be
 * merged side by side.
 */
package unnamed;

/** Icon of an ItemViewState; also androidx Insets (four sides). */
public class IconHolder {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IconHolder() {
        this(0, 0, 0, 0);
    }

    public IconHolder(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The larger of the two on each side. */
    public static IconHolder combine(IconHolder a, IconHolder b) {
        // Each side takes the larger value, so (0, 24, 0, 0) with (0, 10, 0, 48) gives (0, 24, 0,
        // 48).
        return new IconHolder(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IconHolder)) {
            return false;
        }
        IconHolder o = (IconHolder) other;
        return left == o.left && top == o.top && right == o.right && bottom == o.bottom;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal holders hash alike; overflow simply wraps.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}
