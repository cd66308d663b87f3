/*
 * Pins TeamDataHolder.events(before, after, team), which compares two snapshots of one game and
 * lists the watched team's events. A state change from 1 to 2 gives start. A score change that
 * alters who leads gives ahead, behind or level events from that team's side. A change from 2 to 3
 * with equal scores gives a draw. A growing lead, a jump from 1 to 4 and an unchanged game give
 * nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game events of a watched team between two score refreshes (team 4 at home against 2). */
@RunWith(RobolectricTestRunner.class)
public class TeamDataHolderTest {
    static GameEntry game(int state, int home, int away) {
        GameEntry game = new GameEntry(null);
        game.state = state;
        game.homeTeam = 4;
        game.awayTeam = 2;
        game.homeScore = home;
        game.awayScore = away;
        return game;
    }

    @Test
    public void eventsFollowTheLeadAndTheEnd() {
        // 0 start, 1 goes ahead, 2 falls behind, 3 caught up, 4 catches up, 5 won, 6 lost, 7 draw
        assertEquals(Arrays.asList(0), TeamDataHolder.events(game(1, 0, 0), game(2, 0, 0), 4));
        assertEquals(Arrays.asList(0, 1), TeamDataHolder.events(game(1, 0, 0), game(2, 1, 0), 4));
        // The same change, 1-1 to 1-2, is event 2 for home team 4 and event 1 for away team 2.
        assertEquals(Arrays.asList(2), TeamDataHolder.events(game(2, 1, 1), game(2, 1, 2), 4));
        assertEquals(Arrays.asList(1), TeamDataHolder.events(game(2, 1, 1), game(2, 1, 2), 2));
        assertEquals(Arrays.asList(3), TeamDataHolder.events(game(2, 2, 1), game(2, 2, 2), 4));
        assertEquals(Arrays.asList(4), TeamDataHolder.events(game(2, 2, 1), game(2, 2, 2), 2));
        assertEquals(Arrays.asList(7), TeamDataHolder.events(game(2, 2, 2), game(3, 2, 2), 4));
        assertEquals(Arrays.asList(), TeamDataHolder.events(game(2, 2, 1), game(2, 3, 1), 4));
        assertEquals(Arrays.asList(), TeamDataHolder.events(game(1, 0, 0), game(4, 0, 0), 4));
        assertEquals(Arrays.asList(), TeamDataHolder.events(game(3, 2, 1), game(3, 2, 1), 4));
    }
}
