/*
 * Value object for task progress. create derives completed, remaining and a 0-to-1 fraction from
 * raw counts and flags, clamping as it goes.
 */
package unnamed;

public final class ProgressState {
    public final int completed;
    public final int total;
    public final int remaining;
    public final float progress;
    public final boolean isComplete;
    public final boolean isActive;
    public final boolean isLoading;

    public ProgressState(int completed, int total, int remaining, float progress, boolean isComplete, boolean isActive, boolean isLoading) {
        this.completed = completed;
        this.total = total;
        this.remaining = remaining;
        this.progress = progress;
        this.isComplete = isComplete;
        this.isActive = isActive;
        this.isLoading = isLoading;
    }

    /**
     * Example: (5, 10, false) gives completed 5, remaining 5 and progress 0.5. (12, 10, false)
     * clamps to 10 with progress 1.0 but isComplete false. allDone forces completed to total and
     * progress to 1. A total of 0 or below gives completed 0 and progress 0.
     */
    public static ProgressState create(int completed, int total, boolean allDone, boolean isActive, boolean isLoading) {
        int finalCompleted;
        float progress;
        if (allDone) {
            finalCompleted = total;
            progress = 1f;
        } else if (total <= 0) {
            finalCompleted = 0;
            progress = 0f;
        } else {
            finalCompleted = Math.min(completed, total);
            progress = (float) finalCompleted / total;
        }
        return new ProgressState(finalCompleted, total, total - finalCompleted, progress, allDone, isActive, isLoading);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ProgressState)) {
            return false;
        }
        ProgressState progressState = (ProgressState) obj;
        // Equality ignores remaining and progress, which create derives from the compared fields.
        return completed == progressState.completed &&
                total == progressState.total &&
                isComplete == progressState.isComplete &&
                isActive == progressState.isActive &&
                isLoading == progressState.isLoading;
    }

    @Override
    public final int hashCode() {
        // Uses the same five fields as equals, combined with multiplier 13. Completed 1, total 2
        // and three false flags, each hashing to 1237, give 259326.
        int result = completed;
        return Boolean.hashCode(isLoading) + ((Boolean.hashCode(isActive) + ((Boolean.hashCode(isComplete) + ((result * 13 + total) * 13)) * 13)) * 13);
    }
}
