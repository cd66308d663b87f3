package unnamed;

import java.util.function.Consumer;

/** An ad source whose events reach its listener on the thread that runs DispatchRunnable2 17. */
public class AdProvider {
    public Consumer<AdEvent> listener;

    public static final class Callbacks {
        public static void deliver(AdProvider provider, AdEvent event) {
            // With no listener set, the event is dropped rather than queued.
            if (provider.listener != null) {
                provider.listener.accept(event);
            }
        }
    }
}
