package unnamed;

/** Gives the score of an object, for ScoreComparator. */
public interface ScoreProvider {
    /**
     * Must give the same score for the same object each time, or an ordering built on it is
     * inconsistent.
     */
    int scoreOf(Object obj);
}
