package unnamed;

/** Handler told the cause when a job or a continuation is cancelled (kotlinx CompletionHandler). */
public interface CancelCallback {
    /**
     * Receives the cause that cancelled the job or continuation.
     */
    void invoke(Throwable cause);
}
