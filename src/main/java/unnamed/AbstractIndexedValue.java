/*
 * Abstract state flow base whose subclasses react to a selected index through onIndexSelected.
 */
package unnamed;

public abstract class AbstractIndexedValue extends SharedFlowImpl implements StateFlow {
    public abstract void onIndexSelected(int index);

    protected AbstractIndexedValue() {
        super(0, 0, null);
    }
}
