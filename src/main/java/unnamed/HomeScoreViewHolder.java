package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the home score page; HomeScoreAdapter sets the views. */
public final class HomeScoreViewHolder extends RecyclerView.ViewHolder {
    public TextView leftTeamView;
    public TextView rightTeamView;
    public TextView scoreView;
    public TextView statusView;
    public TextView leftMarkView;
    public TextView rightMarkView;

    /**
     * The view fields start null. HomeScoreAdapter assigns them, not this constructor.
     */
    public HomeScoreViewHolder(View view) {
        super(view);
    }
}
