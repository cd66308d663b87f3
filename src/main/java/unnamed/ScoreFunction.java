package unnamed;

/** Scores one item (media3's codec ranking: higher is better). */
public interface ScoreFunction {
    /**
     * Returns a score for one item; a higher score ranks it first.
     */
    int compare(Object item);
}
