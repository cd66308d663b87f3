package unnamed;

/** A key-event host that can run its superclass's key handling. */
public interface KeyDispatchComponent extends androidx.core.view.KeyEventDispatcher.Component {
}
