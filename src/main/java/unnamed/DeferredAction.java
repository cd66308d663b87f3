package unnamed;

/** An action run later. */
public interface DeferredAction {
    /**
     * Takes no arguments and returns nothing; any state lives in the implementer.
     */
    void perform();
}
