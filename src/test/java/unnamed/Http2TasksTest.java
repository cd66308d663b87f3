/*
 * Runs the HTTP/2 connection's tasks one at a time through runOnce and compares the exact bytes
 * they write to an in-memory stream. The bytes follow the standard frame layout: a 3-byte length,
 * a type, a flags byte and a 4-byte stream id. Each test gets a fresh Http2Connection. Its
 * listener fails every new stream and records received settings through a latch, which the test
 * awaits before reading them. The tests cover ping and reset frames, push-id bookkeeping in
 * currentPushRequests, the settings merge with its effect on open streams, and failure handling.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HTTP/2 connection tasks: the frames they write, the settings merge and the push bookkeeping. */
@RunWith(RobolectricTestRunner.class)
public class Http2TasksTest {
    private final ByteArrayOutputStream wire = new ByteArrayOutputStream();
    private final CountDownLatch settingsHeard = new CountDownLatch(1);
    private SlotTable heardSettings;
    /**
     * onStream always throws, so any stream handed to the listener goes down the failure path
     * tested in the last test.
     */
    private final Http2Connection connection = new Http2Connection("conn", wire, new Http2Connection.Listener() {
        @Override public void onStream(Http2Stream stream) throws IOException { throw new IOException("listener"); }
        @Override public void onSettings(Http2Connection c, SlotTable settings) { heardSettings = settings; settingsHeard.countDown(); }
    }, new TaskRunner(), new FallbackProviderFactory(0));

    /**
     * Narrows each int to a byte, so expected frames can be written as unsigned values.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void pingAndResetTasksWriteTheirFrames() {
        // runOnce returns -1 for a ping. The expected ping frame has length 8, type 6 (PING),
        // flags 1 and stream 0, followed by the two 4-byte payload words 0x01020304 and 5. The
        // reset frame that follows has length 4, type 3 (RST_STREAM), stream 3 and code 8.
        assertEquals(-1L, new Http2FrameTask("ping", connection, 0x01020304, 5, 0).runOnce());
        new Http2FrameTask("reset", connection, 3, 9, 2).runOnce();
        assertArrayEquals(bytes(0, 0, 8, 6, 1, 0, 0, 0, 0, 1, 2, 3, 4, 0, 0, 0, 5,
                0, 0, 4, 3, 0, 0, 0, 0, 3, 0, 0, 0, 8), wire.toByteArray());
    }

    @Test
    public void pushedDataIsSkippedResetAndForgotten() throws IOException {
        connection.currentPushRequests.add(2);
        connection.currentPushRequests.add(4);
        // Skipping all 10 pushed bytes for id 2 removes that id and writes a reset for stream 2.
        // The reset task for pushed id 4 removes its id but writes nothing, so only one 13-byte
        // frame appears.
        new StreamSkipTask("skip", connection, 2, new DataBuffer(new byte[10]), 10, true).runOnce();
        new Http2FrameTask("push reset", connection, 4, 9, 1).runOnce();
        assertTrue(connection.currentPushRequests.isEmpty());
        assertArrayEquals(bytes(0, 0, 4, 3, 0, 0, 0, 0, 2, 0, 0, 0, 8), wire.toByteArray());
        // Too few bytes to skip: no reset is written and the id stays pending.
        connection.currentPushRequests.add(6);
        new StreamSkipTask("skip", connection, 6, new DataBuffer(new byte[1]), 10, true).runOnce();
        assertTrue(connection.currentPushRequests.contains(6));
        // The size is still the 13 bytes of the single earlier reset frame.
        assertEquals(13, wire.size());
    }

    @Test
    public void receivedSettingsMergeIntoOldOnesAndAreAcknowledged() throws Exception {
        // Slots 4 and 7 are preset, and the received table sets only slot 7. Slot 4 surviving
        // shows the received values merge into the old table instead of replacing it.
        connection.settings.setSlot(4, 100);
        connection.settings.setSlot(7, 65535);
        Http2Stream stream = new Http2Stream(1, connection);
        connection.streams.put(1, stream);
        SlotTable received = new SlotTable();
        received.setSlot(7, 131070);

        new Http2SettingsTask(2, new ConnectionOwner(connection), received, "settings").runOnce();

        assertEquals(100, connection.settings.values[4]);
        assertEquals(131070, connection.settings.getSlot7OrDefault());
        // The open stream's write window ends at the new slot-7 value, 131070.
        assertEquals(131070, stream.writeWindow);
        // Length 0, type 4 (SETTINGS), flags 1: an empty acknowledgement on stream 0.
        assertArrayEquals(bytes(0, 0, 0, 4, 1, 0, 0, 0, 0), wire.toByteArray());
        assertTrue(settingsHeard.await(5, TimeUnit.SECONDS));
        assertSame(connection.settings, heardSettings);
    }

    @Test
    public void failingStreamListenerResetsTheStreamAndWriteFailureClosesAll() throws IOException {
        Http2Stream stream = new Http2Stream(5, connection);
        connection.streams.put(5, stream);
        // The listener's IOException leaves the stream with error code 2 and removes it from the
        // map. The reset frame written for stream 5 carries code 1.
        new Http2SettingsTask(1, connection, stream, "stream").runOnce();
        assertEquals(2, stream.errorCode);
        assertFalse(connection.streams.containsKey(5));
        assertArrayEquals(bytes(0, 0, 4, 3, 0, 0, 0, 0, 5, 0, 0, 0, 1), wire.toByteArray());

        Http2Stream open = new Http2Stream(7, connection);
        connection.streams.put(7, open);
        // With the writer closed, the ping's write fails. That failure closes every remaining
        // stream with error code 2 and empties the stream map.
        connection.writer.close();
        new Http2FrameTask("ping", connection, 1, 2, 0).runOnce();
        assertEquals(2, open.errorCode);
        assertTrue(connection.streams.isEmpty());
    }
}
