/*
 * Immutable pair of an integer code and a payload, both fixed at construction.
 */
package unnamed;

/** An adapter's result (DispatchRunnable2 5). */
public final class ResultEvent {
    public final int code;
    public final Object payload;

    public ResultEvent(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
