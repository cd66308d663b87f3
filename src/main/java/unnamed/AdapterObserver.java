package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Hears changes of a RecyclerView adapter's data. */
public abstract class AdapterObserver extends RecyclerView.AdapterDataObserver {
}
