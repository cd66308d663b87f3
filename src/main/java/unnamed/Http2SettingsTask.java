/*
 * Runs one of three HTTP/2 connection jobs, chosen by index. Index 0 passes settings to the
 * connection listener, and 1 passes a stream to it. Any other index merges a new settings table
 * into the connection and pushes the window change to open streams. The merge queues an index-0
 * task for its result. Every branch returns -1L.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

public final class Http2SettingsTask extends NamedTask {
    public final int index;
    /**
     * Holds a SettingsHolder for index 0, an Http2Stream for 1 and a SlotTable of new values
     * otherwise; type is cast to match.
     */
    public final Object settings;
    public final Object type;

    public Http2SettingsTask(int i, Object obj, Object obj2, String str) {
        super(str, true);
        this.index = i;
        this.type = obj;
        this.settings = obj2;
    }

    @Override
    public final long runOnce() {
        switch (this.index) {
            case 0:
                Http2Connection http2Connection = (Http2Connection) this.type;
                http2Connection.listener.onSettings(http2Connection, (SlotTable) ((SettingsHolder) this.settings).settings);
                return -1L;
            case 1:
                try {
                    ((Http2Connection) this.type).listener.onStream((Http2Stream) this.settings);
                    return -1L;
                } catch (IOException e) {
                    // The failure is logged at INFO and the stream is closed with code 2. An
                    // IOException from close is swallowed.
                    OkHttpLog.log("Http2Connection.Listener failure for " + ((Http2Connection) this.type).connectionName, Log.INFO, e);
                    try {
                        ((Http2Stream) this.settings).close(2, e);
                        return -1L;
                    } catch (IOException ignored) {
                        return -1L;
                    }
                }
            default:
                ConnectionOwner connectionOwner = (ConnectionOwner) this.type;
                SlotTable newSettings = (SlotTable) this.settings;
                SettingsHolder holder = new SettingsHolder();
                Http2Connection http2Connection2 = connectionOwner.connection;
                long windowDelta;
                Http2Stream[] http2StreamArr;
                // The writer is locked, then the connection; code taking both should keep this
                // order to avoid deadlock.
                synchronized (http2Connection2.writer) {
                    synchronized (http2Connection2) {
                        SlotTable oldSettings = http2Connection2.settings;
                        SlotTable mergedSettings = new SlotTable();
                        // Bit i of mask marks slot i as set. Old values are copied first and new
                        // ones second, so a slot set in both keeps the new value. Example: if old
                        // sets slots 1 and 7 and new sets 7, the merge has old slot 1 and new slot
                        // 7.
                        for (int i = 0; i < 10; i++) {
                            if (((1 << i) & oldSettings.mask) != 0) {
                                mergedSettings.setSlot(i, oldSettings.values[i]);
                            }
                        }
                        for (int i = 0; i < 10; i++) {
                            if (((1 << i) & newSettings.mask) != 0) {
                                mergedSettings.setSlot(i, newSettings.values[i]);
                            }
                        }
                        holder.settings = mergedSettings;
                        // Computed in long so the subtraction cannot overflow; going from 65535 to
                        // 100000 gives 34465.
                        windowDelta = (long) mergedSettings.getSlot7OrDefault() - oldSettings.getSlot7OrDefault();
                        // The streams are copied under the lock only when the delta is nonzero and
                        // streams exist, so the updates below run after the locks are released.
                        http2StreamArr = (windowDelta == 0 || http2Connection2.streams.isEmpty()) ? null : (Http2Stream[]) http2Connection2.streams.values().toArray(new Http2Stream[0]);
                        http2Connection2.settings = (SlotTable) holder.settings;
                        http2Connection2.taskRunner.schedule(new Http2SettingsTask(0, http2Connection2, holder, http2Connection2.connectionName + " onSettings"), 0L);
                    }
                    try {
                        http2Connection2.writer.applySettings((SlotTable) holder.settings);
                    } catch (IOException e2) {
                        http2Connection2.close(2, 2, e2);
                    }
                }
                if (http2StreamArr != null) {
                    for (Http2Stream http2Stream : http2StreamArr) {
                        // Each stream changes under its own monitor. Only a positive delta calls
                        // notifyAll; a negative one just lowers writeWindow.
                        synchronized (http2Stream) {
                            http2Stream.writeWindow += windowDelta;
                            if (windowDelta > 0) {
                                http2Stream.notifyAll();
                            }
                        }
                    }
                }
                return -1L;
        }
    }
}
