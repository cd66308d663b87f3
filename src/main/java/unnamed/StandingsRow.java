package unnamed;

/** One team's row of a standings table. */
public class StandingsRow {
    public int teamId;
    public int wins;
    public int losses;
    public int draws;
    /**
     * Text, empty until a percentage is set.
     */
    public String winPct = "";
    /** -1 for the leader ("-"). */
    public float gamesBehind = -1;
    /** -1 when none; 0 once the pennant is won. */
    public int magicNumber = -1;
}
