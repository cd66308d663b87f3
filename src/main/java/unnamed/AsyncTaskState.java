package unnamed;

import java.util.concurrent.Callable;

/** A background task and its outcome: compute() runs the work, complete(status, result) records it (1 done, 2 failed). */
public class AsyncTaskState {
    public final Callable<Boolean> work;
    public int status;
    public Boolean result;

    public AsyncTaskState(Callable<Boolean> work) {
        this.work = work;
    }

    public Boolean compute() throws Exception {
        // With no work the result is null rather than an error; exceptions thrown by the work
        // propagate to the caller.
        return work == null ? null : work.call();
    }

    public void complete(int status, Boolean result) {
        // Status and result are set together; the status value is not checked here.
        this.status = status;
        this.result = result;
    }
}
