/*
 * Checks small holders and helpers: a timer task that drains a scheduler's runnable queue onto a
 * main-thread handler, spinner filling and lookup, lazy value providers, deferred results wrapped
 * as futures, and a few parsers. Robolectric supplies the main looper and application context.
 * Posted work runs only when the test idles the looper, so assertions about run order come after
 * ShadowLooper.idleMainLooper().
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Spinner;

import androidx.media3.common.util.ParsableByteArray;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** FlushTimerTask's drain, and the rules of CommonUtils' spinner, lazy, future and parsing helpers. */
@RunWith(RobolectricTestRunner.class)
public class HoldersAndCommonUtilsTest {
    @Test
    public void flushTaskPostsTheBatchThenStopsTheTimerWhenEmpty() {
        // The task reads the handler, timer and queue straight from the scheduler, so all three
        // are set before it runs.
        FlushScheduler scheduler = new FlushScheduler();
        scheduler.handler = new Handler(Looper.getMainLooper());
        scheduler.timer = new Timer();
        ArrayList<String> ran = new ArrayList<>();
        scheduler.queue.add((Runnable) () -> ran.add("a"));
        scheduler.queue.add((Runnable) () -> ran.add("b"));
        FlushTimerTask task = new FlushTimerTask(scheduler);
        // The first run empties the queue at once but only posts the batch. Neither runnable has
        // executed until the main looper is idled.
        task.run();
        assertTrue(scheduler.queue.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals("[a, b]", ran.toString());
        // A run that finds work queued leaves the timer in place. The next run finds the queue
        // empty and clears the scheduler's timer field to null.
        assertTrue(scheduler.timer != null);
        task.run();
        assertNull(scheduler.timer);
    }

    @Test
    public void spinnerPositionsByCodeAndValue() {
        Context context = RuntimeEnvironment.getApplication();
        Spinner spinner = new Spinner(context);
        CommonUtils.populateSpinnerByLabels(context, spinner, new String[] {"赤", "青"}, new String[] {"#FF0000", "#0000FF"});
        // findPositionByText matches against the codes array, not the shown labels. A code missing
        // from the list, such as #000000, gives position 0 rather than an error.
        assertEquals(1, CommonUtils.findPositionByText(spinner, "#0000FF"));
        assertEquals(0, CommonUtils.findPositionByText(spinner, "#000000"));
        // With fewer labels than values, the adapter still holds one entry per value, two here.
        CommonUtils.populateSpinnerByValues(context, spinner, new int[] {71, 72}, new String[] {"打者"});
        assertEquals(2, spinner.getAdapter().getCount());
        CommonUtils.populateSpinnerByValues(context, spinner, new int[] {71, 72}, new String[] {"打者", "投手"});
        assertEquals(1, CommonUtils.findPositionByValue(spinner, 72));
        // Position 1 shows the second label, so labels and values pair up by index.
        assertEquals("投手", spinner.getAdapter().getItem(1).toString());
    }

    @Test
    public void lazyValuesAreMadeOnce() {
        // Every InitMode must behave the same way: the supplier is not called when the provider is
        // built, is called on the first getValue, and its result is reused afterwards.
        for (InitMode mode : InitMode.values()) {
            int[] calls = {0};
            ValueProvider lazy = CommonUtils.createStrategy(mode, () -> ++calls[0]);
            assertEquals(0, calls[0]);
            assertEquals(1, lazy.getValue());
            assertEquals(1, lazy.getValue());
        }
        // A null value is wrapped in a holder whose state is the FlowSymbols.NULL sentinel rather
        // than null.
        assertSame(FlowSymbols.NULL, CommonUtils.toNullSafeHolder(null).state);
    }

    /** A deferred result that completes when told to. */
    static final class Deferred implements DeferredResult {
        Consumer handler;
        Object value;
        @Override public void onCompletion(Consumer handler) { this.handler = handler; }
        @Override public Object getCompleted() { return value; }
    }

    @Test
    public void futuresFollowTheirDeferredResult() throws Exception {
        Deferred ok = new Deferred();
        CompleterFuture done = CommonUtils.toListenableFuture(ok);
        assertEquals("Deferred.asListenableFuture", done.completer.tag);
        ok.value = "v";
        // Passing null to the handler means normal completion, and the future then takes
        // getCompleted(). That is why the value is set first.
        ok.handler.invoke(null);
        assertEquals("v", done.delegate.get());

        Deferred cancelled = new Deferred();
        CompleterFuture stopped = CommonUtils.toListenableFuture(cancelled);
        // A CancellationException cancels the delegate and also completes the completer's
        // cancellationFuture.
        cancelled.handler.invoke(new CancellationException());
        assertTrue(stopped.delegate.isCancelled());
        assertTrue(stopped.completer.cancellationFuture.isDone());

        // An exception thrown by the attach callback surfaces as the cause of the
        // ExecutionException from get().
        CompleterFuture failed = CommonUtils.asListenableFuture(completer -> { throw new IllegalStateException("x"); });
        try {
            failed.delegate.get();
            fail();
        } catch (ExecutionException e) {
            assertEquals("x", e.getCause().getMessage());
        }
    }

    @Test
    public void parsingRules() {
        // The input 16 maps to 4. The input 3 is rejected, and the message quotes the offending
        // type.
        assertEquals(4, CommonUtils.typeToIndex(16));
        try {
            CommonUtils.typeToIndex(3);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("type needs to be >= FIRST and <= LAST, type=3", e.getMessage());
        }
        // Protocol names are matched case-sensitively, so "H2" gives null.
        assertSame(Protocol.HTTP_2, CommonUtils.parseProtocol("h2"));
        assertNull(CommonUtils.parseProtocol("H2"));
        // sync byte, PID 0x0100 with an adaptation field, 7 bytes long with the PCR flag, PCR base 2
        byte[] packet = {0x47, 0x01, 0x00, 0x20, 7, 0x10, 0, 0, 0, 1, 0, 0};
        ParsableByteArray bytes = new ParsableByteArray();
        bytes.reset(packet, packet.length);
        // For the packet's own PID the parsed value is 2. Any other PID gives media3's unset-time
        // value.
        assertEquals(2L, CommonUtils.parseTimestampUs(bytes, 0, 0x0100));
        assertEquals(-9223372036854775807L, CommonUtils.parseTimestampUs(bytes, 0, 0x0101));
    }
}
