/*
 * Holds one batting line for a player as public mutable fields, filled either directly or through
 * the setters, and renders any stat as display text through getStat. getStat maps a short
 * lowercase key to one field and formats it with formatAverage for rate stats or formatCount for
 * counting stats, so one sentinel rule applies throughout: a negative value shows as "-". Nothing
 * is computed here; rates such as average and OPS are stored as given rather than derived from the
 * counts, so they stay consistent with the counts only if the caller sets them together.
 */
package unnamed;

public final class BattingStats {
    /**
     * These text fields start null, and no getStat key reads them.
     */
    public String playerName;
    public String position;
    public String teamName;
    public String notes;

    /**
     * year, teamNumber and teamGames have no getStat key, so they can only be read from the fields
     * directly.
     */
    public int year;
    public int games;
    public int teamNumber;
    public int atBats;
    public int runs;
    public int hits;
    public int doubles;
    public int triples;
    public int homeRuns;
    public int runsBattedIn;
    public int walks;
    public int strikeouts;
    public int stolenBases;
    public int caughtStealing;
    public int sacrifices;
    public int sacrificeFlies;
    public int hitByPitch;
    public int teamGames;
    public int doublePlays;
    public int totalBases;
    public int plateAppearances;
    public int errors;

    /**
     * A negative rate marks a missing figure and prints as "-", while a rate that was never set
     * stays 0.0 and prints as "0.000".
     */
    public float battingAverage;
    public float onBasePercentage;
    public float sluggingPercentage;
    public float onBasePlusSlugging;
    public float runnersInScoringPositionAverage;
    /** The home ranking's fields (RankJsonParser). */
    public String playerId;
    public int teamId;

    public BattingStats() {}

    /**
     * Formats with three decimals in the default locale, so 0.25f gives "0.250", or "0,250" under
     * a locale that uses a comma as the decimal separator. Any negative input, such as -1f, gives
     * "-".
     */
    public static String formatAverage(float f) {
        if (f < 0.0) {
            return "-";
        }
        return String.format("%.3f", f);
    }

    /**
     * Counts follow the same sentinel rule: -1 gives "-", 0 gives "0" and 42 gives "42".
     */
    public static String formatCount(int count) {
        if (count < 0) {
            return "-";
        }
        return String.valueOf(count);
    }

    public final void setStrikeouts(int strikeouts) {
        this.strikeouts = strikeouts;
    }

    public final void setTotalBases(int totalBases) {
        this.totalBases = totalBases;
    }

    public final void setTeamNumber(int teamNumber) {
        this.teamNumber = teamNumber;
    }

    public final void setTeamGames(int teamGames) {
        this.teamGames = teamGames;
    }

    public final void setTriples(int triples) {
        this.triples = triples;
    }

    public final void setDoubles(int doubles) {
        this.doubles = doubles;
    }

    public final void setYear(int year) {
        this.year = year;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Keys are compared exactly and case-sensitively, so "AVG" or an unknown key falls through to
     * "-", the same text a negative value gives, and the caller cannot tell the two apart. A null
     * key throws NullPointerException at the first equals call. Example: with hits set to 153 and
     * battingAverage set to 0.25f, "h" gives "153" and "avg" gives "0.250".
     */
    public final String getStat(String statname) {
        if (statname.equals("avg")) {
            return formatAverage(this.battingAverage);
        }
        else if (statname.equals("g")) {
            return formatCount(this.games);
        }
        else if (statname.equals("pa")) {
            return formatCount(this.plateAppearances);
        }
        else if (statname.equals("ab")) {
            return formatCount(this.atBats);
        }
        else if (statname.equals("h")) {
            return formatCount(this.hits);
        }
        else if (statname.equals("twob")) {
            return formatCount(this.doubles);
        }
        else if (statname.equals("threeb")) {
            return formatCount(this.triples);
        }
        else if (statname.equals("hr")) {
            return formatCount(this.homeRuns);
        }
        else if (statname.equals("tb")) {
            return formatCount(this.totalBases);
        }
        else if (statname.equals("rbi")) {
            return formatCount(this.runsBattedIn);
        }
        else if (statname.equals("r")) {
            return formatCount(this.runs);
        }
        else if (statname.equals("so")) {
            return formatCount(this.strikeouts);
        }
        else if (statname.equals("bb")) {
            return formatCount(this.walks);
        }
        else if (statname.equals("hbp")) {
            return formatCount(this.hitByPitch);
        }
        else if (statname.equals("sac")) {
            return formatCount(this.sacrifices);
        }
        else if (statname.equals("sf")) {
            return formatCount(this.sacrificeFlies);
        }
        else if (statname.equals("sb")) {
            return formatCount(this.stolenBases);
        }
        else if (statname.equals("cs")) {
            return formatCount(this.caughtStealing);
        }
        else if (statname.equals("dp")) {
            return formatCount(this.doublePlays);
        }
        else if (statname.equals("obp")) {
            return formatAverage(this.onBasePercentage);
        }
        else if (statname.equals("slg")) {
            return formatAverage(this.sluggingPercentage);
        }
        else if (statname.equals("ops")) {
            return formatAverage(this.onBasePlusSlugging);
        }
        else if (statname.equals("risp")) {
            return formatAverage(this.runnersInScoringPositionAverage);
        }
        else if (statname.equals("e")) {
            return formatCount(this.errors);
        }
        return "-";
    }

    public final void setAtBats(int atBats) {
        this.atBats = atBats;
    }

    /**
     * Stored as given; pass a negative value to have getStat show "-" instead of a number.
     */
    public final void setBattingAverage(float battingAverage) {
        this.battingAverage = battingAverage;
    }

    public final void setWalks(int walks) {
        this.walks = walks;
    }

    public final void setCaughtStealing(int caughtStealing) {
        this.caughtStealing = caughtStealing;
    }

    public final void setDoublePlays(int doublePlays) {
        this.doublePlays = doublePlays;
    }

    public final void setErrors(int errors) {
        this.errors = errors;
    }

    public final void setGames(int games) {
        this.games = games;
    }

    public final void setHits(int hits) {
        this.hits = hits;
    }

    public final void setHitByPitch(int hitByPitch) {
        this.hitByPitch = hitByPitch;
    }

    public final void setHomeRuns(int homeRuns) {
        this.homeRuns = homeRuns;
    }

    public final void setPosition(String position) {
        this.position = position;
    }

    public final void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public final void setOnBasePercentage(float onBasePercentage) {
        this.onBasePercentage = onBasePercentage;
    }

    public final void setOnBasePlusSlugging(float onBasePlusSlugging) {
        this.onBasePlusSlugging = onBasePlusSlugging;
    }

    /**
     * Plate appearances are not checked against atBats, walks or the other counts they cover.
     */
    public final void setPlateAppearances(int plateAppearances) {
        this.plateAppearances = plateAppearances;
    }

    public final void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public final void setRuns(int runs) {
        this.runs = runs;
    }

    public final void setRunsBattedIn(int runsBattedIn) {
        this.runsBattedIn = runsBattedIn;
    }

    public final void setRunnersInScoringPositionAverage(float runnersInScoringPositionAverage) {
        this.runnersInScoringPositionAverage = runnersInScoringPositionAverage;
    }

    public final void setSacrifices(int sacrifices) {
        this.sacrifices = sacrifices;
    }

    public final void setStolenBases(int stolenBases) {
        this.stolenBases = stolenBases;
    }

    public final void setSacrificeFlies(int sacrificeFlies) {
        this.sacrificeFlies = sacrificeFlies;
    }

    public final void setSluggingPercentage(float sluggingPercentage) {
        this.sluggingPercentage = sluggingPercentage;
    }

    /**
     * The argument is never read, so the result matches the no-argument constructor: every count
     * is 0, every rate is 0.0 and every text field is null.
     */
    public BattingStats(int i) {}
}
