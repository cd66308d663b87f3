package unnamed;

/** androidx WindowInsetsCompat.Impl: the insets of each type mask (none by default). */
public class WindowInsetsImpl {
    /**
     * Both methods return a new holder on every call and ignore the mask.
     */
    public IconHolder getInsets(int typeMask) {
        return new IconHolder();
    }

    public IconHolder getInsetsIgnoringVisibility(int typeMask) {
        return new IconHolder();
    }
}
