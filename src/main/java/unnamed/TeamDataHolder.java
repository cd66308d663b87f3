package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The previous and current game lists of a score refresh, handed on for the per-team event
 * notifications.
 */
public class TeamDataHolder {
    public final Context context;
    public ArrayList previousGames;
    public ArrayList currentGames;

    public TeamDataHolder(Context context) {
        this.context = context;
    }

    /** Compares the two lists for the watched teams' events. */
    public void refresh() {
    }

    public void save() {
        refresh();
    }
}
