package unnamed;

/** media3 LoadEventInfo: facts about one load. */
public final class LoadEventInfo {
}
