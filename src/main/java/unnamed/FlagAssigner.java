/*
 * Consumer that writes its stored index into a Settings object; index 1 also sets enabled. The
 * builder and callbacks passed to the constructor are not kept.
 */
package unnamed;

public final class FlagAssigner implements Consumer {
    public final int index;

    public FlagAssigner(Builder builder, int i, Callback callback, Callback callback2) {
        this.index = i;
    }

    @Override // unnamed.Consumer
    public final void invoke(Object obj) {
        Holder holder = (Holder) obj;
        Settings settings = (Settings) holder;
        // Other indexes leave enabled as it was, so a true value set earlier stays true.
        if (this.index == 1) {
            settings.enabled = true;
        }
        settings.index = this.index;
    }
}
