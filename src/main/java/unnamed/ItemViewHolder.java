package unnamed;

import android.view.View;

/**
 * Holds one list row; binding is assigned after construction and stays null until then.
 */
public final class ItemViewHolder extends androidx.recyclerview.widget.t {

    public ItemBinding binding;
    public ItemViewHolder(View view) {
        super(view);
    }
}
