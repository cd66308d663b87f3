package unnamed;

/** Holds the delegate a listener acts on. */
public class DelegateHolder {
    /**
     * Starts null and is not synchronized; readers must allow for both.
     */
    public Object delegate;
}
