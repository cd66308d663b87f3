package unnamed;

/**
 * Value holder whose selected index is pushed in through onIndexSelected.
 */
public abstract class AbstractIndexedValue extends AbstractValueHolder implements StateFlow {
    public abstract void onIndexSelected(int index);

    protected AbstractIndexedValue() {
        super(0, 0, null);
    }
}
