// Stand-in for FiveAd's result (renamed into unnamed): succeeded with a value, or an error.
package unnamed;

public class OperationResult {
    public final boolean succeeded;
    public final Object error;
    public final Object value;

    public OperationResult(boolean succeeded, Object error, Object value) {
        this.succeeded = succeeded;
        this.error = error;
        this.value = value;
    }
}
