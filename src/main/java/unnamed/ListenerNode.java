package unnamed;

/** A listener registered on a future (AbstractFuture.Listener). */
public class ListenerNode {
}
