package unnamed;

/** Context that an EventSink event is tagged with. */
public interface EventContext {
}
