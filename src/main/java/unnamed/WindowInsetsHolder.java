package unnamed;

/** androidx WindowInsetsCompat: the insets of a window, read through impl. */
public class WindowInsetsHolder {
    /**
     * Set once at construction and never checked for null.
     */
    public final WindowInsetsImpl impl;

    public WindowInsetsHolder(WindowInsetsImpl impl) {
        this.impl = impl;
    }
}
