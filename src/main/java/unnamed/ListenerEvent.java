package unnamed;

/** One player event for ListenerSet.send: kind 27 is onRenderedFirstFrame. */
public class ListenerEvent {
    public final int kind;

    /**
     * The kind is kept as given; 27 stands for onRenderedFirstFrame.
     */
    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
