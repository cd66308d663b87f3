/*
 * Callback for reporting events, with or without a text, and states, each tagged by an integer.
 */
package unnamed;

public interface EventSink {
    void reportEvent(EventContext eventContext, int i);

    void reportEvent(EventContext eventContext, int i, String str);

    void reportState(EventContext eventContext, int i);
}
