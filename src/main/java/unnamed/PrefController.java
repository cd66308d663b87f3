package unnamed;

/** PrefStore under the name that the player widget and the notification settings use. */
public class PrefController extends PrefStore {
    public PrefController(String name) {
        super(name);
    }
}
