package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * media3 DefaultAnalyticsCollector: builds event times and sends analytics events; sendEvent keeps
 * each event's time by event id and hands the event to its listeners.
 */
public class AnalyticsDispatcher {
    public final QueueTracker queueTracker = new QueueTracker();
    public final Map<Integer, Object> eventTimes = new HashMap<>();
    public final List<BiConsumer<Object, EventInvoker>> listeners = new ArrayList<>();

    /** The media periods queued in the player: the one being read. */
    public static final class QueueTracker {
        public Object readingPeriodId;
    }

    public void send(Builder eventTime, int eventFlag, ValueHolder event) {
    }

    public Builder createEventTime() {
        return new Builder();
    }

    /** The event time (elapsed realtime) for an event about the period. */
    public Object eventTimeFor(MediaPeriodKey period) {
        // The period is not read: every period gets the current elapsed realtime in milliseconds,
        // boxed as a Long.
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(Object eventTime, int eventId, EventInvoker event) {
        // Stored before the listeners run, so a listener reading eventTimes sees this event's
        // time. A later event with the same id replaces it.
        eventTimes.put(eventId, eventTime);
        for (BiConsumer<Object, EventInvoker> listener : listeners) {
            listener.accept(eventTime, event);
        }
    }
}
