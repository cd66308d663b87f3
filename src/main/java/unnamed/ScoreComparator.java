/*
 * Comparator that ranks objects by the int score a ScoreProvider assigns them.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
    public final ScoreProvider scorer;

    public ScoreComparator(ScoreProvider scorer) {
        this.scorer = scorer;
    }

    // orders by descending score
    @Override
    public final int compare(Object obj, Object obj2) {
        ScoreProvider scorer = this.scorer;
        // Scores 5 and 3 give 3 - 5 = -2, so the object scored 5 sorts first.
        return scorer.scoreOf(obj2)-scorer.scoreOf(obj);
    }
}
