package unnamed;

/**
 * Shared flow that also exposes a current value.
 */
public interface StateFlow extends SharedFlow {
    /**
     * The current value, readable without collecting.
     */
    Object getValue();
}
