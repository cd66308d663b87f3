package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.cynezo.npbdata.R;

/**
 * Team numbers: 1-6 Central (D, S, G, T, C, DB), 7-12 Pacific (H, F, L, Bs, E, M); the league
 * codes 20 (Central), 21 (Pacific) and 22 (both) stand for their teams.
 */
public class RankUtils {
    /**
     * Index is team number minus 1, so the order must follow the numbering above. SHORT_NAMES uses
     * the same order.
     */
    private static final String[] NAMES = {"中日", "ヤクルト", "巨人", "阪神", "広島", "DeNA",
            "ソフトバンク", "日本ハム", "西武", "オリックス", "楽天", "ロッテ"};
    private static final String[] SHORT_NAMES = {"中", "ヤ", "巨", "神", "広", "De",
            "ソ", "日", "西", "オ", "楽", "ロ"};

    /** The name of a team (1-12) or of a league code (20 Central, 21 Pacific, 22 both). */
    public static String getTeamName(Context context, int team) {
        // League codes are checked first. Any other number outside 1-12 gives "".
        return team == 20 ? context.getString(R.string.central_league) : team == 21 ? context.getString(R.string.pacific_league)
                : team == 22 ? context.getString(R.string.league_all) : team >= 1 && team <= 12 ? NAMES[team - 1] : "";
    }

    public static String teamName(Context context, int team) {
        return getTeamName(context, team);
    }

    public static String lookupTeamName(Context context, int team) {
        return getTeamName(context, team);
    }

    public static String toDisplayText(Context context, int team) {
        return getTeamName(context, team);
    }

    public static String getShortTeamName(Context context, int team) {
        // League codes and other numbers outside 1-12 have no short name and give "".
        return team >= 1 && team <= 12 ? SHORT_NAMES[team - 1] : "";
    }

    /** The team number of a score page's team label, or -1. */
    public static int parseTeamId(String label) {
        // Trimmed first, then matched on full or short name, e.g. " 巨人 " or "巨" gives 3.
        String text = label.trim();
        for (int i = 0; i < NAMES.length; i++) {
            if (text.equals(NAMES[i]) || text.equals(SHORT_NAMES[i])) {
                return i + 1;
            }
        }
        return -1;
    }

    public static TeamInfo findTeam(int team) {
        // The second value is 1 for teams 1-6 and 2 for teams 7-12; outside 1-12 the result is
        // null.
        return team >= 1 && team <= 12 ? new TeamInfo(team, team <= 6 ? 1 : 2) : null;
    }

    /** The team numbers of a team (1-12) or of a league code (20, 21, 22); null for others. */
    public static List<Integer> getTeamIds(int code) {
        // For example, 20 gives 1-6, 21 gives 7-12, 22 gives 1-12 and 5 gives [5]. 0 or 13 fail
        // the range check and give null.
        int first = code == 21 ? 7 : code == 20 || code == 22 ? 1 : code;
        int last = code == 20 ? 6 : code == 21 || code == 22 ? 12 : code;
        if (first < 1 || last > 12) {
            return null;
        }
        List<Integer> ids = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            ids.add(i);
        }
        return ids;
    }

    public static List<Integer> toColumn(int code) {
        return getTeamIds(code);
    }
}
