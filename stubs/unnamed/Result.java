// Stand-in for FiveAd's result (renamed into unnamed): ok with a value, or an error.
package unnamed;

public class Result {
    public final boolean ok;
    public final Object error;
    public final Object value;

    public Result(boolean ok, Object error, Object value) {
        this.ok = ok;
        this.error = error;
        this.value = value;
    }
}
