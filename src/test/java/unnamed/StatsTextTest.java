/*
 * Pins getStat text. Batters print averages with three decimals (0.2857 rounds to "0.286") and
 * counts as integers. Pitchers print ERA with two decimals, innings with one and win percentage
 * with three. A value of -1 shows "-" for both; an unknown key gives "-" for batters but "" for
 * pitchers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stat key to table text rule that the player tables and widgets show. */
@RunWith(RobolectricTestRunner.class)
public class StatsTextTest {
    @Test
    public void batterStatsByKey() {
        BattingStats b = new BattingStats();
        b.battingAverage = 0.2857f;
        b.homeRuns = 12;
        b.stolenBases = -1;
        assertEquals("0.286", b.getStat("avg"));
        assertEquals("12", b.getStat("hr"));
        assertEquals("-", b.getStat("sb"));
        assertEquals("-", b.getStat("unknown"));
        b.battingAverage = -1f;
        assertEquals("-", b.getStat("avg"));
    }

    @Test
    public void pitcherStatsByKey() {
        PitchingStats p = new PitchingStats();
        p.earnedRunAverage = 2.345f;
        p.inningsPitched = 123.2f;
        p.winningPct = 0.625f;
        p.saves = -1;
        assertEquals("2.35", p.getStat("era"));
        assertEquals("123.2", p.getStat("ip"));
        assertEquals("0.625", p.getStat("wpct"));
        assertEquals("-", p.getStat("sv"));
        assertEquals("", p.getStat("unknown"));
    }
}
