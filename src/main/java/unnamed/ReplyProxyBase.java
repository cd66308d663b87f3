package unnamed;

/** A proxy through which a page's JavaScript listener is answered. */
public abstract class ReplyProxyBase {
}
