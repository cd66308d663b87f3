package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Reads score.dat: one game a line, tab separated: state, home team, away team, home score, away
 * score, start time ("18:00", today in Tokyo), progress text, game page. Other lines are skipped.
 */
public class GameListParser {
    public static ArrayList<GameEntry> parse(Context context, ArrayList<String> lines) {
        ArrayList<GameEntry> games = new ArrayList<>();
        for (String line : lines) {
            // Limit -1 keeps trailing empty fields, so a line with an empty progress and page
            // still has eight fields.
            String[] f = line.split("\t", -1);
            if (f.length < 8) {
                continue;
            }
            GameEntry game = new GameEntry(context);
            game.state = NumberUtils.toInt(f[0]);
            game.homeTeam = NumberUtils.toInt(f[1]);
            game.awayTeam = NumberUtils.toInt(f[2]);
            game.homeScore = NumberUtils.toInt(f[3]);
            game.awayScore = NumberUtils.toInt(f[4]);
            // Without exactly one colon, startTime stays at epoch zero.
            String[] time = f[5].split(":");
            if (time.length == 2) {
                // Today's date in Tokyo with the given hour and minute. For example, "18:00" gives
                // 18:00:00.000 of the current Tokyo day.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
                calendar.set(Calendar.HOUR_OF_DAY, NumberUtils.toInt(time[0]));
                calendar.set(Calendar.MINUTE, NumberUtils.toInt(time[1]));
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                game.startTime = calendar.getTime();
            }
            // The state comes from the first field, not from this text, since addDetail is not
            // called.
            game.progress = f[6];
            game.detailUrl = f[7];
            games.add(game);
        }
        return games;
    }
}
