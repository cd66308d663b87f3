// Stand-in for FiveAd's ad selector (renamed into unnamed): its event log, bid client, event dispatcher and ad cacher.
package unnamed;

import java.util.ArrayList;

public class AdSelector {
    public final EventLog eventLog = new EventLog();
    public BidClient client;
    public EventDispatcher dispatcher;
    public HtmlCursor adCacher;

    public static class EventLog {
        public final ArrayList<LoadEvent> events = new ArrayList<>();

        public void record(LoadEvent event) {
            events.add(event);
        }
    }
}
