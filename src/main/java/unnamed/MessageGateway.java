package unnamed;

import java.util.function.Consumer;

/** Hands a message to its receiver on the thread that runs DispatchRunnable2 12. */
public class MessageGateway {
    public Consumer<String> receiver;

    public static void deliver(MessageGateway gateway, String message) {
        // With no receiver set, the message is dropped silently.
        if (gateway.receiver != null) {
            gateway.receiver.accept(message);
        }
    }
}
