/*
 * Tests unnamed's media pieces: WebVTT-in-MP4 samples parsed into cues, sync-sample search in a
 * sample table, load errors routed through two listener paths, period and window uid masking in a
 * timeline, message handling on a response, audio route support, and a few text and style helpers.
 * The box helper builds ISO BMFF boxes by hand so the parser sees exact bytes. A dynamic proxy
 * stands in for a listener that implements both event interfaces.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.text.Cue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the media pieces: wvtt boxes to cues, sync samples, event routing, uid masking, styles. */
@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {
    /**
     * Writes a 4-byte big-endian size, covering the 8-byte header plus all children, then the
     * 4-character type. For example, an empty "vtte" box comes out as 8 bytes.
     */
    private static byte[] box(String type, byte[]... children) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] child : children) {
            body.write(child);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int size = body.size() + 8;
        out.write(new byte[] {(byte) (size >>> 24), (byte) (size >>> 16), (byte) (size >>> 8), (byte) size});
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(body.toByteArray());
        return out.toByteArray();
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void wvttBoxesBecomeCuesWithSettingsAndText() throws IOException {
        // The wrapper holds two vttc boxes around an empty vtte. Only the two vttc boxes become
        // cues.
        byte[] sample = box("junk", box("vttc", box("sttg", text("line:10% align:start")), box("payl", text(" <b>Hi</b> &amp; bye "))),
                box("vtte"), box("vttc", box("payl", text("plain"))));
        List<Object> out = new ArrayList<>();
        // The wrapper's 8 header bytes are left out through offset and length.
        new Mp4WebvttParser(1).parse(sample, 8, sample.length - 8, new ParseOptions(), out::add);

        WebvttSubtitle subtitle = (WebvttSubtitle) out.get(0);
        // The subtitle's start time is media3's unset-time value.
        assertEquals(-9223372036854775807L, subtitle.startTimeUs);
        assertEquals(2, subtitle.cues.size());
        Cue first = (Cue) subtitle.cues.get(0);
        // The payload's outer spaces are trimmed, the bold tags become a span, and the &amp;
        // entity is decoded.
        assertEquals("Hi & bye", first.text.toString());
        StyleSpan bold = ((Spanned) first.text).getSpans(0, 2, StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        // "line:10%" becomes a fraction line of 0.1, and "align:start" becomes ALIGN_NORMAL.
        assertEquals(0.1f, first.line, 1e-6);
        assertEquals(Cue.LINE_TYPE_FRACTION, first.lineType);
        assertEquals(Layout.Alignment.ALIGN_NORMAL, first.textAlignment);
        Cue second = (Cue) subtitle.cues.get(1);
        assertEquals("plain", second.text.toString());
        // A cue without a settings box gets centred alignment.
        assertEquals(Layout.Alignment.ALIGN_CENTER, second.textAlignment);
    }

    @Test(expected = IllegalArgumentException.class)
    public void truncatedBoxHeaderIsRejected() {
        // The four bytes hold a size but no type, so the box header is incomplete.
        new Mp4WebvttParser(0).parse(new byte[] {0, 0, 0, 8}, 0, 4, null, out -> { });
    }

    @Test
    public void nextSyncSampleIsFoundFromTheTime() {
        // Samples 0 and 3 are flagged as sync samples, and their timestamps are 0, 10, 20, 30 and
        // 40.
        int[] flags = {1, 0, 0, 1, 0};
        SampleTable table = new SampleTable(new TrackFormat(), new long[5], new int[5], 0, new long[] {0, 10, 20, 30, 40}, flags, 50);
        assertEquals(0, table.findNextSyncSample(0));
        assertEquals(3, table.findNextSyncSample(5));
        // Time 0 finds sample 0, and time 5 finds the next sync sample, index 3 at 30. Time 31 has
        // no sync sample at or after it, so the result is -1.
        assertEquals(-1, table.findNextSyncSample(31));
        // Building the table sets bit 0x20000000 in the last sample's flags, inside the caller's
        // own array.
        assertTrue((flags[4] & 0x20000000) != 0);
    }

    @Test
    public void loadErrorsReachTheListenerOfEitherRoute() {
        List<String> calls = new ArrayList<>();
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Source.class, EventCollector.class},
                (proxy, method, args) -> calls.add(method.getName() + " " + args[0] + " " + args[5]));
        IOException error = new IOException();
        // The period route delivers the error with window index 3 and the flag true.
        new LoadErrorRunnable(new PeriodTarget(3, new MediaPeriodId()), listener, new LoadEventInfo(), new MediaLoadData(), error, true, 0).run();
        ForwardingEntry entry = new ForwardingEntry(new SourceHolder((Source) listener));
        // The forwarding route takes its index, 7, from the pair and delivers the error with the
        // flag false.
        new LoadErrorRunnable(entry, Pair.create(7, new MediaPeriodId()), new LoadEventInfo(), new MediaLoadData(), error, false, 1).run();
        assertEquals("[onLoadError 3 true, onLoadError 7 false]", calls.toString());
    }

    @Test
    public void maskedTimelineSwapsUids() {
        MediaTimeline inner = new MediaTimeline() {
            @Override public int getIndexOfPeriod(Object uid) { return "real".equals(uid) ? 0 : -1; }
            @Override public TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean setIds) { period.uid = "real"; return period; }
            @Override public Object getUidOfPeriod(int i) { return "real"; }
            @Override public TimelineWindow getWindow(int i, TimelineWindow window, long projectionUs) { window.uid = "hidden"; return window; }
        };
        // Period uid "real" is reported as PLACEHOLDER_UID when ids are requested. Window uid
        // "hidden" is reported as SINGLE_WINDOW_UID.
        UidMappingTimeline timeline = new UidMappingTimeline(inner, "hidden", "real");
        assertSame(UidMappingTimeline.PLACEHOLDER_UID, timeline.getUidOfPeriod(0));
        assertEquals(0, timeline.getIndexOfPeriod(UidMappingTimeline.PLACEHOLDER_UID));
        assertSame(UidMappingTimeline.PLACEHOLDER_UID, timeline.getPeriod(0, new TimelinePeriod(), true).uid);
        // Without setIds, the period keeps the inner timeline's real uid.
        assertEquals("real", timeline.getPeriod(0, new TimelinePeriod(), false).uid);
        assertSame(TimelineWindow.SINGLE_WINDOW_UID, timeline.getWindow(0, new TimelineWindow(), 0).uid);
    }

    @Test
    public void responseDropsPendingMessageTwoAndQueues22() {
        Handler handler = new Handler(Looper.getMainLooper());
        MessageSender sender = new MessageSender(handler);
        handler.sendEmptyMessage(2);
        // Handling the response removes the already pending message 2 and queues message 22.
        new ResponseListener(new ServiceHolder(new PlaybackEngine(sender))).onEvent(null, null);
        assertFalse(handler.hasMessages(2));
        assertTrue(handler.hasMessages(22));
    }

    @Test
    public void bluetoothOutputsCountAsSupportedRoutes() {
        android.media.AudioManager manager = androidx.core.content.ContextCompat.getSystemService(
                org.robolectric.RuntimeEnvironment.getApplication(), android.media.AudioManager.class);
        // Type 26 is AudioDeviceInfo.TYPE_BLE_HEADSET and counts as supported. Type 2,
        // TYPE_BUILTIN_SPEAKER, does not.
        assertTrue(AudioRouteSupport.hasSupportedDevice(manager, new AudioTarget(
                org.robolectric.shadows.AudioDeviceInfoBuilder.newBuilder().setType(26).build())));
        assertFalse(AudioRouteSupport.hasSupportedDevice(manager, new AudioTarget(
                org.robolectric.shadows.AudioDeviceInfoBuilder.newBuilder().setType(2).build())));
    }

    @Test
    public void textsOfErrorsDatesAndInheritedStyles() {
        Format format = new Format.Builder().setSampleMimeType("audio/mp4a-latm").build();
        String message = new AudioTrackInitException(1, 44100, 12, 4096, format, true, null).getMessage();
        // The message lists the state, the config values, the format, and the recoverable marker.
        assertEquals("AudioTrack init failed 1 Config(44100, 12, 4096) " + format + " (recoverable)", message);

        // Selector 0 yields an HTTP-date formatter in GMT.
        DateFormat httpDate = (DateFormat) new ThreadLocalRandomOrDateFormat(0).get();
        assertEquals("Thu, 01 Jan 1970 00:00:00 GMT", httpDate.format(new Date(0)));

        TextStyle parent = new TextStyle();
        parent.bold = 1;
        parent.underline = 1;
        parent.fontFamily = "serif";
        TextStyle child = new TextStyle();
        child.bold = 0;
        // inheritFrom only fills fields the child left unset. The child keeps bold 0 and takes
        // underline and fontFamily from the parent.
        child.inheritFrom(parent);
        assertEquals(0, child.bold);
        assertEquals(1, child.underline);
        assertEquals("serif", child.fontFamily);
    }
}
