/*
 * RecyclerView holder for one item view; binding stays null until something assigns it after
 * construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemBinding binding;
    public ItemViewHolder(View view) {
        super(view);
    }
}
