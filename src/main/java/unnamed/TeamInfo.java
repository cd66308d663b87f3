package unnamed;

import android.content.Context;

import java.util.List;

/** A team number and its league: status 1 Central, 2 Pacific. */
public class TeamInfo {
    public final int id;
    public final int status;

    public TeamInfo(int id, int status) {
        this.id = id;
        this.status = status;
    }

    /** The name of a team (1-12) or of a league code (20 Central, 21 Pacific, 22 both). */
    public static String teamName(Context context, int team) {
        // Both helpers only forward to RankUtils.
        return RankUtils.getTeamName(context, team);
    }

    /** The team numbers a team or league code stands for. */
    public static List<Integer> teamQueryKey(int team) {
        return RankUtils.getTeamIds(team);
    }
}
