package unnamed;

/** Told of new system and stable insets. */
public abstract class InsetsCallback {
    public IconHolder systemInsets;
    public IconHolder stableInsets;

    /**
     * Takes no arguments; the new insets are carried only in the two public fields.
     */
    public abstract void onInsetsChanged();
}
