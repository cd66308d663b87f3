/*
 * Pins the video helpers. percentage caps at 100 and gives 0 for a zero total.
 * ByteBufferMediaSource.readAt returns fewer bytes near the end and -1 at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video-player helpers' rules. */
@RunWith(RobolectricTestRunner.class)
public class PlayerUtilsTest {

    @Test
    public void percentageAndDuration() {
        assertEquals(75, PlayerUtils.percentage(150, 200));
        assertEquals(100, PlayerUtils.percentage(300, 200));
        assertEquals(0, PlayerUtils.percentage(5, 0));
        // 3725000 ms is 3725 s, shown as 62 minutes and 5 seconds; the minutes do not roll into
        // hours.
        assertEquals("62:05", PlayerUtils.formatDuration(3725000L));
        assertEquals("00:00", PlayerUtils.formatDuration(0L));
    }

    @Test
    public void byteBufferSourceReadsShortAtEndAndMinusOnePastIt() {
        ByteBufferMediaSource source = new ByteBufferMediaSource(ByteBuffer.wrap(new byte[] {1, 2, 3, 4}));
        byte[] out = new byte[4];
        // Offset 2 of four bytes leaves two to read, starting with the value 3.
        assertEquals(2, source.readAt(2, out, 0, 4));
        assertEquals(3, out[0]);
        assertEquals(-1, source.readAt(4, out, 0, 4));
    }
}
