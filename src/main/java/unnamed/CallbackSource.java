package unnamed;

/** media3: the object a ResponseCallback event comes from. */
public interface CallbackSource {
}
