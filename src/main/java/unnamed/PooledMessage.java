package unnamed;

import android.os.Message;

/** media3 SystemHandlerWrapper.SystemMessage: a reusable holder of one handler message. */
public final class PooledMessage {
    /**
     * Not final: the held message changes when the holder is reused.
     */
    public Message message;
}
