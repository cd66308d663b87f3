package unnamed;

import android.widget.RatingBar;

/** Stores the rating and its time; 3.5 stars or more lead on to the store page. */
public final class RatingListener implements RatingBar.OnRatingBarChangeListener {
    public final ItemListener rating;

    public RatingListener(ItemListener rating) {
        this.rating = rating;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
        PrefStore prefs = rating.prefStore;
        // Time and score are saved on every change, whatever fromUser is.
        prefs.putLong(rating.context, "EvalTime", System.currentTimeMillis());
        prefs.putFloat(rating.context, "EvalPrePoint", value);
        // 3.5 or more starts the review task; e.g. 3.0 only saves the score.
        if (value >= 3.5f) {
            new ReviewTask(rating.context, (byte) 0).start();
        }
    }
}
