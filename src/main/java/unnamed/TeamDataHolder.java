package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The previous and current game lists of a score refresh, handed on for the watched teams' event
 * notifications (the background refresh's part; refresh() holds none yet).
 */
public class TeamDataHolder {
    public final Context context;
    public ArrayList previousGames;
    public ArrayList currentGames;

    public TeamDataHolder(Context context) {
        this.context = context;
    }

    public void refresh() {
    }

    public void save() {
        refresh();
    }
}
