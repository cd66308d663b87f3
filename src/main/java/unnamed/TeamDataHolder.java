package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.screen.home.BaseballBulletinWidget;

/**
 * The previous and current game lists of a score refresh. refresh() compares the game of each
 * watched slot's team (NtfSW_, NtfTeam_) and posts the changes that the slot's NtfEvent*_ keys ask
 * for (on when unset) on the slot's channel "NtfChannelID_<slot>".
 */
public class TeamDataHolder {
    /** The NtfEvent<name>_<slot> keys' names and their notification labels, by event number. */
    static final String[] EVENTS = {"Start", "Winning", "Losing", "EvenFromWinning", "EvenFromLosing", "Won", "Lost", "Draw"};
    /**
     * Kept in the same order as EVENTS; one event number indexes both arrays.
     */
    static final String[] LABELS = {"試合開始", "勝ち越し", "勝ち越され", "同点に追いつかれる", "同点に追いつく", "勝利", "敗戦", "引き分け"};

    public final Context context;
    public ArrayList previousGames;
    public ArrayList currentGames;

    public TeamDataHolder(Context context) {
        this.context = context;
    }

    public void refresh() {
        // There is nothing to compare until both lists are set.
        if (previousGames == null || currentGames == null) {
            return;
        }
        PrefStore prefs = new PrefStore("PermanentPref");
        // Slots 0 to 11, each with its own keys, channel and notification id.
        for (int slot = 0; slot < 12; slot++) {
            // An unset team is read as "0".
            int team = NumberUtils.toInt(prefs.getString(context, "NtfTeam_" + slot, "0"));
            GameEntry before = find(previousGames, team);
            GameEntry after = find(currentGames, team);
            // No notification if the slot is off or the team is missing from either list.
            if (!prefs.getBoolean(context, "NtfSW_" + slot, false) || before == null || after == null) {
                continue;
            }
            String title = "";
            for (int event : events(before, after, team)) {
                // An event key that has never been stored counts as on.
                if (prefs.getBoolean(context, "NtfEvent" + EVENTS[event] + "_" + slot, true)) {
                    // Labels are joined with "・" in event order; a game seen first in state 1 and
                    // then in state 3 with a lead gives start, then won.
                    title += (title.isEmpty() ? "" : "・") + LABELS[event];
                }
            }
            if (!title.isEmpty()) {
                post(slot, RankUtils.getTeamName(context, team) + " " + title, after);
            }
        }
    }

    public void save() {
        // Saving only runs refresh.
        refresh();
    }

    /** The team's first game in the list, or null. */
    static GameEntry find(ArrayList games, int team) {
        for (Object game : games) {
            // A team with two games in the list matches only the first.
            if (((GameEntry) game).homeTeam == team || ((GameEntry) game).awayTeam == team) {
                return (GameEntry) game;
            }
        }
        return null;
    }

    /** The team's runs minus its opponent's. */
    static int lead(GameEntry game, int team) {
        // Positive when the team leads. With home 3 and away 5, the home team gets -2.
        return game.homeTeam == team ? game.homeScore - game.awayScore : game.awayScore - game.homeScore;
    }

    /** The event numbers of the change of the team's game from before to after. */
    static ArrayList<Integer> events(GameEntry before, GameEntry after, int team) {
        ArrayList<Integer> events = new ArrayList<>();
        // Only a before state of 1 or 2 and an after state of 2 or 3 give any events.
        if ((before.state != 1 && before.state != 2) || (after.state != 2 && after.state != 3)) {
            return events;
        }
        if (before.state == 1) {
            events.add(0);
        }
        // A game coming from state 1 counts as level, so leading at the first update gives event
        // 1.
        int was = before.state == 2 ? lead(before, team) : 0;
        int lead = lead(after, team);
        // Only a change of sign counts: 2 to 3 gives nothing, 0 to 1 gives 1, 1 to -1 gives 2.
        // Coming level from ahead gives 3, from behind 4.
        if (lead > 0 && was <= 0) {
            events.add(1);
        } else if (lead < 0 && was >= 0) {
            events.add(2);
        } else if (lead == 0 && was != 0) {
            events.add(was > 0 ? 3 : 4);
        }
        // State 3 adds the result from the final lead: 5 won, 6 lost, 7 draw.
        if (after.state == 3) {
            events.add(lead > 0 ? 5 : lead < 0 ? 6 : 7);
        }
        return events;
    }

    private void post(int slot, String title, GameEntry game) {
        // Home team and score come first, then away, then the progress in brackets; home 3, away 2
        // gives "<home> 3 - 2 <away> [<progress>]".
        String text = String.format("%s %d - %d %s [%s]", RankUtils.getTeamName(context, game.homeTeam), game.homeScore,
                game.awayScore, RankUtils.getTeamName(context, game.awayTeam), game.progress);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "NtfChannelID_" + slot);
        // The notification clears itself when tapped.
        builder.setAutoCancel(true);
        // Every slot uses request code 0. FLAG_IMMUTABLE is set because recent Android requires a
        // mutability flag.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, BaseballBulletinWidget.class),
                PendingIntent.FLAG_IMMUTABLE));
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setSmallIcon(R.drawable.ic_scoreboard);
        // One notification a slot, apart from the worker's daily (0) and ongoing (1) ones.
        NotificationManagerCompat.from(context).notify(100 + slot, builder.build());
    }
}
