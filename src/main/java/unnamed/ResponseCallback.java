package unnamed;

/** media3 callback told of one event from a source. */
public interface ResponseCallback {
    /**
     * Called for each event; source tells which one sent the result.
     */
    void onEvent(CallbackSource source, CallbackResult result);
}
