/*
 * Mutable record of one pitcher's figures: counts as ints, rates as floats, and name, team and
 * position strings, filled through setters. getStat turns a short stat key into display text. Ints
 * go through formatInt, and floats go through formatFloat with a fixed number of decimals for each
 * key. Both formatters show a negative value as "-". An unknown key yields an empty string.
 */
package unnamed;

public final class PitchingStats {
    public float earnedRunAverage;
    public int teamNumber;
    public int completeGames;
    public int teamGames;
    public int earnedRuns;
    public int games;
    public int gamesStarted;
    public int hits;
    public int holds;
    public int homeRuns;
    public int losses;
    public int holdPoints;
    public int qualityStarts;
    public int rank;
    public int runs;
    public int saves;
    public int shutouts;
    public int walks;
    public int wins;
    public float winningPct;
    public float inningsPitched;
    public float hitsPer9;
    public float strikeoutsPer9;
    public float kPerBB;
    public float whip;
    public int strikeouts;
    public int hitByPitch;
    public int wildPitches;
    public int balks;
    public String name;
    public String team;
    public String position;
    /** The home ranking's fields (RankJsonParser). */
    public String playerId;
    /**
     * teamId and playerId have no setter and are not read by getStat.
     */
    public int teamId;

    public PitchingStats() {
    }

    /**
     * Any negative f returns "-" before i is checked. Values 0, 1 and 2 of i select %.0f, %.1f and
     * %.2f; every other i, including 3 or a negative, falls to %.3f. Example: (2.456f, 2) gives
     * "2.46" and (0.6f, 3) gives "0.600". String.format uses the default locale, so the decimal
     * separator can be a comma on some devices.
     */
    public static String formatFloat(float f, int i) {
        if (f < 0.0f) {
            return "-";
        } else if (i == 0) {
            return String.format("%.0f", Float.valueOf(f));
        } else if (i == 1) {
            return String.format("%.1f", Float.valueOf(f));
        } else if (i != 2) {
            return String.format("%.3f", Float.valueOf(f));
        }
        return String.format("%.2f", Float.valueOf(f));
    }

    /**
     * Negative ints show as "-". Zero, the default of every int field, shows as "0".
     */
    public static String formatInt(int i) {
        if (i < 0) {
            return "-";
        }
        return String.valueOf(i);
    }

    public void setSaves(int i) {
        this.saves = i;
    }

    public void setTeamNumber(int i) {
        this.teamNumber = i;
    }

    public void setTeamGames(int i) {
        this.teamGames = i;
    }

    public void setRank(int i) {
        this.rank = i;
    }

    public void setPosition(String str) {
        this.position = str;
    }

    public void setWins(int i) {
        this.wins = i;
    }

    public void setWhip(float f) {
        this.whip = f;
    }

    public void setWildPitches(int i) {
        this.wildPitches = i;
    }

    public void setWinningPct(float f) {
        this.winningPct = f;
    }

    /**
     * Keys match exactly and are case-sensitive; a null key throws NullPointerException at the
     * first equals. Each key maps to a single field, so the order of checks does not change the
     * result. Example: era 3.14159f gives "3.14", and ip 120.333f gives "120.3".
     */
    public String getStat(String str) {
        if (str.equals("era")) {
            return formatFloat(this.earnedRunAverage, 2);
        }
        if (str.equals("g")) {
            return formatInt(this.games);
        }
        if (str.equals("gs")) {
            return formatInt(this.gamesStarted);
        }
        if (str.equals("cg")) {
            return formatInt(this.completeGames);
        }
        if (str.equals("sho")) {
            return formatInt(this.shutouts);
        }
        if (str.equals("qs")) {
            return formatInt(this.qualityStarts);
        }
        if (str.equals("w")) {
            return formatInt(this.wins);
        }
        if (str.equals("l")) {
            return formatInt(this.losses);
        }
        if (str.equals("hld")) {
            return formatInt(this.holds);
        }
        if (str.equals("hp")) {
            return formatInt(this.holdPoints);
        }
        if (str.equals("sv")) {
            return formatInt(this.saves);
        }
        if (str.equals("wpct")) {
            // Winning percentage shows three decimals, so 0.5f gives "0.500".
            return formatFloat(this.winningPct, 3);
        }
        if (str.equals("ip")) {
            return formatFloat(this.inningsPitched, 1);
        }
        if (str.equals("h")) {
            return formatInt(this.hits);
        }
        if (str.equals("hr")) {
            return formatInt(this.homeRuns);
        }
        if (str.equals("so")) {
            return formatInt(this.strikeouts);
        }
        if (str.equals("kp9")) {
            return formatFloat(this.strikeoutsPer9, 2);
        }
        if (str.equals("bb")) {
            return formatInt(this.walks);
        }
        if (str.equals("hbp")) {
            return formatInt(this.hitByPitch);
        }
        if (str.equals("wp")) {
            return formatInt(this.wildPitches);
        }
        if (str.equals("bk")) {
            return formatInt(this.balks);
        }
        if (str.equals("r")) {
            return formatInt(this.runs);
        }
        if (str.equals("er")) {
            return formatInt(this.earnedRuns);
        }
        // hp9 uses three decimals while kp9, kpbb and whip use two; 8.12345f here gives "8.123".
        if (str.equals("hp9")) {
            return formatFloat(this.hitsPer9, 3);
        }
        if (str.equals("kpbb")) {
            return formatFloat(this.kPerBB, 2);
        }
        if (str.equals("whip")) {
            return formatFloat(this.whip, 2);
        }
        // Unknown keys, including "ERA" in upper case, return an empty string rather than "-".
        return "";
    }

    public void setWalks(int i) {
        this.walks = i;
    }

    public void setBalks(int i) {
        this.balks = i;
    }

    public void setCompleteGames(int i) {
        this.completeGames = i;
    }

    public void setEarnedRuns(int i) {
        this.earnedRuns = i;
    }

    public void setEarnedRunAverage(float f) {
        this.earnedRunAverage = f;
    }

    public void setGames(int i) {
        this.games = i;
    }

    public void setGamesStarted(int i) {
        this.gamesStarted = i;
    }

    public void setHits(int i) {
        this.hits = i;
    }

    public void setHitByPitch(int i) {
        this.hitByPitch = i;
    }

    public void setHolds(int i) {
        this.holds = i;
    }

    public void setHoldPoints(int i) {
        this.holdPoints = i;
    }

    public void setHitsPer9(float f) {
        this.hitsPer9 = f;
    }

    public void setHomeRuns(int i) {
        this.homeRuns = i;
    }

    public void setInningsPitched(float f) {
        this.inningsPitched = f;
    }

    public void setStrikeoutsPer9(float f) {
        this.strikeoutsPer9 = f;
    }

    public void setKPerBB(float f) {
        this.kPerBB = f;
    }

    public void setLosses(int i) {
        this.losses = i;
    }

    public void setTeam(String str) {
        this.team = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setQualityStarts(int i) {
        this.qualityStarts = i;
    }

    public void setRuns(int i) {
        this.runs = i;
    }

    public void setShutouts(int i) {
        this.shutouts = i;
    }

    public void setStrikeouts(int i) {
        this.strikeouts = i;
    }

    public PitchingStats(int i) {
    }
}
