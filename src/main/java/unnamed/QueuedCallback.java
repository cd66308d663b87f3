package unnamed;

/** A queued callback: execute() runs it. */
public abstract class QueuedCallback extends DeferredCallback {
}
