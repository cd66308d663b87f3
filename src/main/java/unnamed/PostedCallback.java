package unnamed;

/** A posted callback: execute() runs it. */
public abstract class PostedCallback extends DeferredCallback {
}
