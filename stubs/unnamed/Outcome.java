// Stand-in for FiveAd's result (renamed into unnamed): success with a value, or an error.
package unnamed;

public class Outcome {
    public final boolean success;
    public final Object error;
    public final Object value;

    public Outcome(boolean success, Object error, Object value) {
        this.success = success;
        this.error = error;
        this.value = value;
    }
}
