/*
 * Exercises ad loading, auxiliary resource downloads, click hit-testing, a sequential executor,
 * background image layering and a bid-failure dispatch, each through a fixture built by hand.
 * Handlers that record posted callbacks instead of running them let the tests inspect what a load
 * task schedules and which error it reports. The download test drives the manager's queues and its
 * handler's looper under Robolectric's clock, so retries are checked by idling the looper for
 * exact durations. Tests share no state; each builds its own SDK, manager, layouter or executor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.five_corp.ad.FiveAd;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad SDK internals that carry a rule of their own. */
@RunWith(RobolectricTestRunner.class)
public class AdInternalsTest {

    /** A handler that keeps what is posted to it instead of running it. */
    private static Handler recording(List<Runnable> posted) {
        // Overrides sendMessageAtTime because post and postDelayed both end there, so every posted
        // Runnable lands in the list as the message callback and none runs; returning true reports
        // the post as accepted.
        return new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message message, long uptimeMillis) {
                posted.add(message.getCallback());
                return true;
            }
        };
    }

    /**
     * Builds a load task whose slot request content is the given string; the remaining constructor
     * arguments are the same fixed values for every call here.
     */
    private static Runnable bidTask(FiveAd sdk, String content) {
        return new AdLoadTask(sdk, new SlotRequest(content, "slot"), null, 1, null, 0);
    }

    @Test
    public void bidResponseIsDecodedParsedAndScheduled() {
        List<Runnable> callbacks = new ArrayList<>();
        List<Runnable> loads = new ArrayList<>();
        FiveAd sdk = new FiveAd();
        // Two separate recording handlers keep the SDK's callbacks apart from the scheduler's
        // loads, so the test can count each kind on its own.
        sdk.handler = recording(callbacks);
        sdk.scheduler = new LoadScheduler();
        sdk.scheduler.handler = recording(loads);
        String bid = "{\"sl\":\"slot-7\",\"ld\":\"load-data\",\"ad\":{}}";

        // Base64 flag 0 is DEFAULT; the JSON's "sl" becomes the slot id and "ld" the slot content
        // of the scheduled load, which carries a 1000 ms timeout.
        bidTask(sdk, Base64.encodeToString(bid.getBytes(StandardCharsets.UTF_8), 0)).run();
        ScheduledLoad load = (ScheduledLoad) loads.get(0);
        assertEquals("slot-7", load.slot.slotId);
        assertEquals("load-data", load.slot.content);
        assertEquals(1000L, load.timeoutMillis);

        // "=bad" is not valid Base64 and fails at decoding, while missingAd decodes to JSON
        // lacking "ad" and fails at parsing; both errors reach the SDK handler in that order, the
        // decode error quoting its input, and neither adds a load, so loads keeps its single
        // earlier entry.
        bidTask(sdk, "=bad").run();
        String missingAd = Base64.encodeToString("{\"sl\":\"s\",\"ld\":\"l\"}".getBytes(StandardCharsets.UTF_8), 0);
        bidTask(sdk, missingAd).run();
        assertEquals(ErrorCode.LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_DECODE_ERROR, ((AdCallbackTask) callbacks.get(0)).error.code);
        assertEquals(ErrorCode.LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_PARSE_ERROR, ((AdCallbackTask) callbacks.get(1)).error.code);
        assertEquals("Input: =bad", ((AdCallbackTask) callbacks.get(0)).error.getMessage());
        assertEquals(1, loads.size());
    }

    /**
     * Wraps each key name in a ResourceKey, in the given order, under one request with the given
     * mode.
     */
    private static ResourceTask resourceTask(CacheWorker cache, int mode, String... keys) {
        DialogBuilder request = new DialogBuilder(0);
        request.responseRef = new WeakReference<>(new AdResponse("markup"));
        request.mode = mode;
        ArrayList<ResourceKey> list = new ArrayList<>();
        for (String key : keys) {
            list.add(new ResourceKey(key));
        }
        return new ResourceTask("placement", request, cache, list, new ResourceStorage());
    }

    private static List<String> activeKeys(AuxiliaryResourceDownloadManager manager) {
        List<String> keys = new ArrayList<>();
        for (ResourceDownload download : manager.activeDownloads) {
            keys.add(download.key.name);
        }
        return keys;
    }

    @Test
    public void downloadsStartPriorityFirstAtMostThreeAndRetryAfterBackoff() {
        Context context = RuntimeEnvironment.getApplication();
        CacheWorker cache = new CacheWorker(new File(context.getCacheDir(), "aux"));
        AuxiliaryResourceDownloadManager manager = new AuxiliaryResourceDownloadManager(new ResourceStorage(), cache, new DownloadReporter());
        // Marking the cache entry for "cached" complete before scheduling is what keeps that key
        // from ever becoming a download.
        cache.entryFor(new ResourceKey("cached")).complete = true;
        // The background task is queued before the priority tasks, yet scheduleNext still starts
        // the priority keys first.
        manager.backgroundQueue.pending.add(resourceTask(cache, 0, "b1"));
        manager.priorityQueue.pending.add(resourceTask(cache, 2, "cached", "p1", "p2"));
        manager.priorityQueue.pending.add(resourceTask(cache, 2, "p2", "p3"));

        manager.scheduleNext(null);
        // the cached key is skipped, p2 is fetched once for both tasks, the background task waits
        assertEquals(Arrays.asList("p1", "p2", "p3"), activeKeys(manager));
        // Index 1 is p2, and its two listeners are the two priority tasks that both name it.
        assertEquals(2, manager.activeDownloads.get(1).listeners.size());
        assertEquals(1, manager.backgroundQueue.pending.size());

        // Clearing both lists resets the manager so the retry path can be watched with a single
        // task.
        manager.activeDownloads.clear();
        manager.backgroundQueue.pending.clear();
        ResourceTask task = resourceTask(cache, 2, "p9");
        manager.priorityQueue.pending.add(task);
        manager.scheduleNext(null);
        ResourceDownload download = manager.activeDownloads.get(0);
        // no file yet: the download starts at offset 0
        assertEquals(0, download.retryCount);

        // The failed download leaves the active list and its task goes to the waiting list with
        // backoffExponent 1, while pendingToken marks the scheduled retry; idle() runs only what
        // is due now, so the delayed retry stays queued.
        download.fail(new SdkError(ErrorCode.FIVE_DIRECTORY_FILE_LENGTH_EXCEPTION, null, null));
        Looper looper = manager.handler.getLooper();
        shadowOf(looper).idle();
        // the failed task waits 500 ms << 1 for its retry
        assertTrue(manager.activeDownloads.isEmpty());
        assertTrue(manager.priorityQueue.waiting.contains(task));
        assertEquals(1, task.backoffExponent);
        assertNotNull(manager.pendingToken);
        // 500 << 1 is 1000 ms: after 999 ms nothing has started, and the final millisecond
        // releases the task, restarts p9 and clears pendingToken.
        shadowOf(looper).idleFor(Duration.ofMillis(999));
        assertTrue(manager.activeDownloads.isEmpty());
        shadowOf(looper).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList("p9"), activeKeys(manager));
        assertNull(manager.pendingToken);
    }

    @Test
    public void clickHitsTheTopmostVisibleArea() {
        Context context = RuntimeEnvironment.getApplication();
        AdLayout layout = new AdLayout(320, 240);
        ClickArea low = new ClickArea(10, 10, 50, 50, 1);
        ClickArea high = new ClickArea(30, 30, 50, 50, 2);
        ClickArea mutedOnly = new ClickArea(0, 0, 320, 240, 5);
        // Every area gets the same time range and screen mode 1; only the sound mode differs, 2
        // for mutedOnly and 1 for the others.
        for (ClickArea area : Arrays.asList(low, high, mutedOnly)) {
            area.condition = new DisplayCondition();
            area.condition.timeRange = new ValueTriple(null, null, 1);
            area.condition.soundMode = area == mutedOnly ? 2 : 1;
            area.condition.screenMode = 1;
            layout.clickAreas.add(area);
        }
        PlaybackState playback = new PlaybackState();
        ViewLayouter layouter = new ViewLayouter(new AdRootView(context), context, new AdController(), new OverlayView(context),
                null, new AdAssets(), null, new ViewRegistry(), layout, new ObjectPair(new ArrayList<>(), playback));
        // The container is laid out at 640 by 480, twice the layout's 320 by 240, so probe points
        // map to half their value in layout space; (600, 400) can fall only inside the full-size
        // mutedOnly area.
        layouter.container.layout(0, 0, 640, 480);

        // (40, 40) maps to (20, 20), inside low only; (80, 80) maps to (40, 40), inside both, and
        // high wins; mutedOnly's sound mode 2 blocks it while unmuted, so the third probe finds
        // nothing until playback.muted is set.
        assertSame(low, layouter.findItemAt(40, 40));
        assertSame(high, layouter.findItemAt(80, 80));
        assertNull(layouter.findItemAt(600, 400));
        playback.muted = true;
        assertSame(mutedOnly, layouter.findItemAt(600, 400));
    }

    @Test
    public void sequentialExecutorRunsTasksInOrderThroughOneWorker() {
        List<Runnable> submitted = new ArrayList<>();
        List<Integer> ran = new ArrayList<>();
        // The executor hands its work to submitted::add, so the worker it submits can be run by
        // hand.
        SequentialExecutor executor = new SequentialExecutor(submitted::add);
        for (int i = 1; i <= 3; i++) {
            int n = i;
            executor.execute(() -> ran.add(n));
        }
        // Three tasks queued while no worker runs produce a single submission, and running it
        // drains all three in submission order.
        assertEquals(1, submitted.size());
        submitted.get(0).run();
        assertEquals(Arrays.asList(1, 2, 3), ran);
        // Once the queue is drained, a new task needs a fresh worker, so a second submission
        // appears.
        executor.execute(() -> ran.add(4));
        assertEquals(2, submitted.size());
    }

    @Test
    public void backgroundImageLiesUnderTheLayout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A real 4 by 4 PNG is written so the layouter can decode the background from its path.
        File image = File.createTempFile("background", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AdRootView root = new AdRootView(context);
        ViewLayouter layouter = new ViewLayouter(root, context, new AdController(), new OverlayView(context), null, new AdAssets(),
                image.getPath(), new ViewRegistry(), new AdLayout(320, 240), new ObjectPair(new ArrayList<>(), new PlaybackState()));
        // With two children and the container at index 1, the background view sits at index 0,
        // drawn beneath the container.
        assertEquals(2, root.getChildCount());
        assertSame(layouter.container, root.getChildAt(1));
    }

    @Test
    public void bidWithoutStatusStillReachesOnFailure() {
        com.amazon.device.ads.e loader = new com.amazon.device.ads.e();
        boolean[] failed = new boolean[1];
        loader.e = new com.amazon.device.ads.DTBAdCallback() {
            @Override public void onSuccess(BidResponse response) { }
            @Override public void onFailure(com.amazon.device.ads.AdError error) { failed[0] = true; }
        };
        // Run with -1 and no response object, the dispatch must still reach the onFailure of the
        // callback installed on the loader.
        new DispatchRunnable2(-1, loader, null).run();
        assertTrue(failed[0]);
    }
}
