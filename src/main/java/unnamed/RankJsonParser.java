package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the ranking lists of batter_rank.json and pitcher_rank.json, kept in rank order: each
 * element {Team, Name, Url, AVG|HR|RBI} or {Team, Name, Url, ERA|W|SV}, keyed as in the player
 * lists. The player's page (Url) is the id a name tap opens.
 */
public class RankJsonParser {
    public static List<BattingStats> parseBatterRanks(JSONArray array) throws JSONException {
        List<BattingStats> list = new ArrayList<>();
        // Array order is kept, so list index is the rank.
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            BattingStats b = new BattingStats();
            // Team and Name are required: a missing one throws JSONException and loses the whole
            // list. Url gives "" when absent.
            b.teamId = o.getInt("Team");
            b.playerName = o.getString("Name");
            b.playerId = o.optString("Url");
            // A missing stat reads as 0, e.g. no AVG gives 0.0.
            b.battingAverage = (float) o.optDouble("AVG", 0);
            b.homeRuns = o.optInt("HR");
            b.runsBattedIn = o.optInt("RBI");
            list.add(b);
        }
        return list;
    }

    public static List<PitchingStats> parsePitcherRanks(JSONArray array) throws JSONException {
        List<PitchingStats> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            PitchingStats p = new PitchingStats();
            p.teamId = o.getInt("Team");
            p.name = o.getString("Name");
            p.playerId = o.optString("Url");
            // A missing stat reads as 0, as for the batters.
            p.earnedRunAverage = (float) o.optDouble("ERA", 0);
            p.wins = o.optInt("W");
            p.saves = o.optInt("SV");
            list.add(p);
        }
        return list;
    }
}
