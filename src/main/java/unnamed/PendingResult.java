package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A result still to come: the task source that completes it. */
public class PendingResult {
    /**
     * One source per result. Its task can complete only once.
     */
    public final TaskCompletionSource<Object> taskSource = new TaskCompletionSource<>();
}
