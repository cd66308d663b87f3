package unnamed;

/** The review dialog's positive button: starts the review. */
public final class ReviewClickListener implements DialogAction {
    public final ReviewTask task;
    public final int kind;

    public ReviewClickListener(ReviewTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        // kind is not used; every confirm starts the same review.
        task.start();
    }
}
