/*
 * Wraps one Handler: posts runnables, sends or removes messages by code, and builds message
 * holders drawn from a shared static pool.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/** Wraps a Handler and hands out pooled message holders. */
public final class MessageSender {
  public static final ArrayList pool = new ArrayList(50);
  public final Handler handler;

  public MessageSender(Handler handler) {
    this.handler = handler;
  }

  public static PooledMessage obtain() {
    synchronized(MessageSender.pool) {
      // Takes the last pooled holder, or makes a new one when the pool is empty; the lock keeps
      // the emptiness check and the removal atomic across threads.
      return (PooledMessage) (MessageSender.pool.isEmpty() ? new PooledMessage() : MessageSender.pool.remove(MessageSender.pool.size() - 1));
    }
  }

  public final PooledMessage obtainMessage(int what, Object obj) {
    PooledMessage msg = obtain();
    msg.message = handler.obtainMessage(what, obj);
    return msg;
  }

  public final void post(Runnable runnableMsg) {
    handler.post(runnableMsg);
  }

  public final void removeMessages(int what) {
    // Code zero is rejected before any message is removed.
    Assertions.checkArgument(what != 0);
    handler.removeMessages(what);
  }

  public final void sendEmpty(int what) {
    handler.sendEmptyMessage(what);
  }
}
