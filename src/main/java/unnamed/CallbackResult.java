package unnamed;

/** media3: the value a ResponseCallback event carries. */
public interface CallbackResult {
}
