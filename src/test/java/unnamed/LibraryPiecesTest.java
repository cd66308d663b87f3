/*
 * Covers unnamed's non-view pieces, one per test: worker thread naming, a Writer that turns text
 * into log lines, a variable's set of equation rows with substitution, a cache-backed fetcher over
 * several keys, a receiver binder, emoji presentation lookup, the WebView provider fallback and an
 * HTTP input stream that fails. Each test builds its object directly and checks the result through
 * Robolectric's shadows of Log, Looper and the application context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Rules of the library pieces in unnamed that work without views. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void workerThreadNamesCountFromOne() {
        // Each factory numbers its threads from 1. The constructor flag picks the name prefix, and
        // a new factory starts counting again.
        WorkerThreadFactory tasks = new WorkerThreadFactory(true);
        assertEquals("WM.task-1", tasks.newThread(() -> { }).getName());
        assertEquals("WM.task-2", tasks.newThread(() -> { }).getName());
        assertEquals("androidx.work-1", new WorkerThreadFactory(false).newThread(() -> { }).getName());
    }

    @Test
    public void logWriterLogsWholeLinesOrPassesThrough() throws Exception {
        ShadowLog.clear();
        LogWriter lines = new LogWriter();
        // Only complete lines are logged, and the blank line between the two newlines adds no
        // entry. So only "ab" is logged, while "cd" waits in the buffer until flush.
        lines.write("ab\n\ncd");
        assertEquals(1, ShadowLog.getLogsForTag("FragmentManager").size());
        lines.flush();
        assertEquals("cd", ShadowLog.getLogsForTag("FragmentManager").get(1).msg);
        StringBuilder out = new StringBuilder();
        // With a target, characters go straight through: offset 1 and length 2 of "xyz" write
        // "yz".
        LogWriter through = new LogWriter(out);
        through.write("xyz".toCharArray(), 1, 2);
        through.write('!');
        assertEquals("yz!", out.toString());
    }

    @Test
    public void chainStateKeepsEachRowOnceAndSubstitutesDefinitions() {
        ViewChainState x = new ViewChainState(0);
        ViewChainState y = new ViewChainState(0);
        EquationRow row = new EquationRow();
        row.constantValue = 1;
        row.terms.put(x, 2f);
        x.addItem(row);
        // Adding the same row a second time does not raise the count.
        x.addItem(row);
        for (int i = 0; i < 16; i++) {
            x.addItem(new EquationRow());
        }
        // One shared row plus sixteen distinct rows gives 17.
        assertEquals(17, x.count);
        // Removing the row at index 1 leaves the first row at index 0.
        x.removeItem(x.items[1]);
        assertSame(row, x.items[0]);
        EquationRow definition = new EquationRow();
        definition.variable = x;
        definition.constantValue = 4;
        definition.terms.put(y, 3f);
        // The definition x = 4 + 3y is substituted into every row. For example, 1 + 2x becomes 1 +
        // 2·4 + 2·3y = 9 + 6y, the x term disappears, and the set is emptied.
        x.clearItems(definition);
        assertEquals(0, x.count);
        assertEquals(9f, row.constantValue, 0f);
        assertEquals(Collections.singletonMap(y, 6f), row.terms);
    }

    @Test
    public void dataCacheFetcherSkipsUncachedKeysAndLoadersWithoutPath() {
        // The cold key has no cache entry, the warm key has one, and the signature key is combined
        // with the others to form cache keys.
        DataKey cold = new DataKey() { };
        DataKey warm = new DataKey() { };
        DataKey signature = new DataKey() { };
        File file = new File("cached");
        List<Object[]> reports = new ArrayList<>();
        DataFetcher fetcher = new DataFetcher() {
            public void loadData(Object priority, DataFetcherCallback callback) {
                callback.onDataReady("data");
            }
            public void cancel() { }
            public Class getDataClass() {
                return String.class;
            }
        };
        // This loader's fetcher produces Integer data, which has no load path, so the generator
        // passes over it.
        ModelLoader noPath = (model, w, h, options) -> new LoadData(new DataFetcher() {
            public void loadData(Object priority, DataFetcherCallback callback) { }
            public void cancel() { }
            public Class getDataClass() {
                return Integer.class;
            }
        });
        // This loader only answers for the cached file; any other model gets null.
        ModelLoader loader = (model, w, h, options) -> model == file ? new LoadData(fetcher) : null;
        FetchContext helper = new FetchContext() {
            public Object getLoadPath(Class dataClass) {
                return dataClass == String.class ? "path" : null;
            }
        };
        helper.signature = signature;
        // The disk cache finds a file only for the key built from the warm key and the signature.
        helper.diskCacheProvider = () -> key -> key.equals(new SourceCacheKey(warm, signature)) ? file : null;
        helper.context = new FetchContext.LoadContext(model -> Arrays.asList(noPath, loader));
        MultiModelFileFetcher generator = new MultiModelFileFetcher(Arrays.asList(cold, warm), helper, new FetchCallback() {
            public void onDataFetcherReady(DataKey key, Object data, DataFetcher f, int source, DataKey attempted) {
                reports.add(new Object[]{key, data, f, source});
            }
            public void onDataFetcherFailed(DataKey key, Exception e, DataFetcher f, int source) { }
        });
        // The cold key misses, the warm key hits, and its fetcher reports "data" with source 3.
        // Once the keys are used up, a second call returns false.
        assertTrue(generator.startNextLoad());
        assertEquals(Arrays.asList(warm, "data", fetcher, 3), Arrays.asList(reports.get(0)));
        assertFalse(generator.startNextLoad());
    }

    @Test
    public void receiverBinderRegistersOnlyWithActions() {
        Context context = RuntimeEnvironment.getApplication();
        ContextHolder holder = new ContextHolder();
        holder.context = context;
        int[] refreshes = new int[1];
        BroadcastReceiverBinder binder = new BroadcastReceiverBinder(holder) {
            public IntentFilter createIntentFilter() {
                return new IntentFilter("npbdata.TIME");
            }
            public int getVersion() {
                return 1;
            }
            public void refresh() {
                refreshes[0]++;
            }
        };
        binder.registerReceiver();
        // Registering twice still gives a single refresh for one broadcast.
        binder.registerReceiver();
        context.sendBroadcast(new Intent("npbdata.TIME"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, refreshes[0]);
        binder.unregisterReceiver();
        // Unregistering twice does not throw, and broadcasts sent afterwards reach nothing.
        binder.unregisterReceiver();
        context.sendBroadcast(new Intent("npbdata.TIME"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, refreshes[0]);
    }

    @Test
    public void emojiPresentationFromMetadataOrVariationSelector() {
        ByteBuffer buffer = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(0, (short) 8).putShort(2, (short) 8).putShort(6, (short) 4).putInt(8, 8);
        EmojiNode node = new EmojiNode();
        node.metadata = new EmojiNode.Metadata(new FlatTable(buffer, 8));
        EmojiNodeCursor cursor = new EmojiNodeCursor(node);
        // With the metadata byte clear and no selector, there is no emoji presentation.
        assertFalse(cursor.hasEmojiPresentation());
        // U+FE0F is Unicode's emoji-presentation variation selector, and on its own it turns
        // presentation on.
        cursor.selectorCode = 0xFE0F;
        assertTrue(cursor.hasEmojiPresentation());
        cursor.selectorCode = 0;
        // With the selector cleared, setting the metadata byte at 12 also turns presentation on.
        buffer.put(12, (byte) 1);
        assertTrue(cursor.hasEmojiPresentation());
    }

    @Test
    public void webViewWithoutGlueGetsTheFallbackFactory() {
        // Under the test runtime, the static provider factory is the fallback one.
        assertTrue(WebViewProviderLoader.providerFactory instanceof FallbackProviderFactory);
    }

    @Test
    public void connectionWithoutResponseThrowsItsCause() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:1/").openConnection();
        // Connecting to port 1 on loopback fails, and the constructor throws IOException instead
        // of returning a stream.
        assertThrows(IOException.class, () -> new ConnectionInputStream(connection));
    }
}
