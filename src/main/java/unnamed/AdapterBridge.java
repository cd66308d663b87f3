package unnamed;

import java.util.function.Consumer;

/** Passes an adapter's result on to its listener (DispatchRunnable2 5). */
public class AdapterBridge {
    public Consumer<ResultEvent> listener;

    public static void onResult(AdapterBridge bridge, ResultEvent event) {
        // With no listener set, the result is dropped.
        if (bridge.listener != null) {
            bridge.listener.accept(event);
        }
    }
}
