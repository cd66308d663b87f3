package unnamed;

/**
 * Load listener sink that also exposes a current value.
 */
public interface ValueHolder2 extends LoadListenerSink {
    Object getValue();
}
