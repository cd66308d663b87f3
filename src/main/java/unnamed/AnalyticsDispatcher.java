package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/** Sends player analytics events to its listeners, keeping each event's time by event id. */
public final class AnalyticsDispatcher {
    public final QueueTracker queueTracker = new QueueTracker();
    public final Map<Integer, Object> eventTimes = new HashMap<>();
    public final List<BiConsumer<Object, EventInvoker>> listeners = new ArrayList<>();

    /** The media periods queued in the player: the one being read. */
    public static final class QueueTracker {
        public Object readingPeriodId;
    }

    /** The event time (elapsed realtime) for an event about the period. */
    public Object eventTimeFor(MediaPeriodKey period) {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(Object eventTime, int eventId, EventInvoker event) {
        eventTimes.put(eventId, eventTime);
        for (BiConsumer<Object, EventInvoker> listener : listeners) {
            listener.accept(eventTime, event);
        }
    }
}
