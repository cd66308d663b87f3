package unnamed;

/** Flow collector whose suspended emit is kept in an EmitContinuation. */
public interface ValueEmitter extends CollectorScope {
}
