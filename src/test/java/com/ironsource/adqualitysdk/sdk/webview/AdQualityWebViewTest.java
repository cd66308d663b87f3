/*
 * Unit tests for the webview package under Robolectric: hooking a WebView's clients, finding the
 * clients, injecting a script, posting JSON through UrlLoader, and the AsyncStorage key-value
 * store. Named private static fields of these classes carry state from call to call and from test
 * to test in the same JVM. Before each call into them, a test therefore writes those fields
 * through set() to the starting values it needs. The calls list records what client callbacks
 * receive, so one assertion on it checks both which callbacks ran and their order. defaultConfig
 * restores the SDK config after each test.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The obfuscator's static counters pick throwing branches by parity; each test first puts them
 * in a state where the code does its work (set). Paths that read the emptied string tables are
 * not taken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdQualityWebViewTest {
    /**
     * Robolectric's application, used as the context for each WebView, loader and store.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Events in the order callbacks record them; JUnit makes a new test object per method, so each
     * test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Sets static fields from name and value pairs, e.g. set(X.class, "index", 0, "seq", 1) sets
     * index to 0, then seq to 1. The null target works only for static fields, and an odd-length
     * argument list throws ArrayIndexOutOfBoundsException at its last name.
     */
    static void set(Class<?> type, Object... namesAndValues) throws Exception {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Field field = type.getDeclaredField((String) namesAndValues[i]);
            field.setAccessible(true);
            field.set(null, namesAndValues[i + 1]);
        }
    }

    /**
     * Client that records "name url" when a page finishes, so the order of entries in calls shows
     * which client ran first.
     */
    private WebViewClient client(String name) {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                calls.add(name + " " + url);
            }
        };
    }

    /**
     * Runs after every test, so the config that switches both getters off in one test cannot leak
     * into the next.
     */
    @After
    public void defaultConfig() {
        SdkEnvironment.getInstance().setSdkConfig(new SdkConfig(true, true, Collections.emptyList(), 2, Collections.emptyList(), 2));
    }

    @Test
    public void wrapClientPutsTheHookInFrontOfTheOwnClient() throws Exception {
        WebView webView = new WebView(app);
        webView.setWebViewClient(client("own"));
        // The hook is built while the view still has its own client, and only then wraps it.
        WebViewHook hook = new WebViewHook(webView);
        set(WebViewHook.class, "stateIndex", 1, "tempIndex", 0);
        set(WebViewClientDetector.class, "index", 0, "seq", 1);
        // Afterward the view's client is a WebViewClientHolder, and the hook reports that same
        // holder as its listener.
        hook.wrapClient(client("hook"));

        assertTrue(webView.getWebViewClient() instanceof WebViewClientHolder);
        assertTrue(hook.isHooked());
        assertSame(webView.getWebViewClient(), hook.getListener());
        assertSame(webView, hook.getWebView());
        // Makes the shadow fire client page-load callbacks on loadUrl; without it, onPageFinished
        // never runs and calls stays empty.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl("https://ad.example/");
        shadowOf(Looper.getMainLooper()).idle();
        // The order shows the holder calls the hook's client first and the view's own client
        // second, both with the loaded URL.
        assertEquals(List.of("hook https://ad.example/", "own https://ad.example/"), calls);
    }

    @Test
    public void wrapChromeClientPutsTheHookInFrontOfTheChromeClient() throws Exception {
        WebView webView = new WebView(app);
        WebChromeClient own = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                calls.add("own " + title);
            }
        };
        webView.setWebChromeClient(own);
        set(WebViewHook.class, "stateIndex", 1, "tempIndex", 0);
        set(WebViewClientDetector.class, "index", 0, "seq", 1);
        // The hook's client is a plain WebChromeClient that records nothing, so the only entry
        // after the title event must come from the original client through the holder.
        new WebViewHook(webView).wrapChromeClient(new WebChromeClient());
        assertTrue(webView.getWebChromeClient() instanceof WebChromeClientHolder);
        webView.getWebChromeClient().onReceivedTitle(webView, "Ad");
        assertEquals(List.of("own Ad"), calls);
    }

    @Test
    public void detectorFindsTheClientsByThePlatformGetters() throws Exception {
        WebView webView = new WebView(app);
        WebViewClient own = client("own");
        WebChromeClient chrome = new WebChromeClient();
        webView.setWebViewClient(own);
        webView.setWebChromeClient(chrome);
        set(WebViewClientDetector.class, "index", 0, "seq", 1);
        // The statics are reset before each lookup, so both lookups start from the same state.
        assertSame(own, WebViewClientDetector.getWebViewClient(webView));
        set(WebViewClientDetector.class, "index", 0, "seq", 1);
        assertSame(chrome, WebViewClientDetector.getChromeClient(webView));
    }

    @Test
    public void detectorFindsTheClientsThroughTheFieldsWhenTheGettersAreOff() throws Exception {
        // Both getter flags are off in the config and clientProbeNeeded is forced true, so the
        // detector must reach the clients without the getters; it must still return the very
        // instances that were set.
        SdkEnvironment.getInstance().setSdkConfig(new SdkConfig(false, false, Collections.emptyList(), 2, Collections.emptyList(), 2));
        set(WebViewClientDetector.class, "clientProbeNeeded", true);
        WebView webView = new WebView(app);
        WebViewClient own = client("own");
        WebChromeClient chrome = new WebChromeClient();
        webView.setWebViewClient(own);
        webView.setWebChromeClient(chrome);
        set(WebViewClientDetector.class, "index", 0, "seq", 1);
        assertSame(own, WebViewClientDetector.getWebViewClient(webView));
        set(WebViewClientDetector.class, "index", 0, "seq", 1);
        assertSame(chrome, WebViewClientDetector.getChromeClient(webView));
    }

    @Test
    public void detectorLeavesTheChromeGetterBeforeApi26() throws Exception {
        // Stands in for a platform without getWebChromeClient: the override throws
        // NoSuchMethodError and SDK_INT is set to 25, so the detector has to return the client
        // without calling the getter.
        WebView webView = new WebView(app) {
            @Override
            public WebChromeClient getWebChromeClient() {
                throw new NoSuchMethodError("getWebChromeClient"); // as on API 21-25
            }
        };
        WebChromeClient chrome = new WebChromeClient();
        webView.setWebChromeClient(chrome);
        set(WebViewClientDetector.class, "clientProbeNeeded", true, "index", 0, "seq", 1);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            assertSame(chrome, WebViewClientDetector.getChromeClient(webView));
        } finally {
            // Reset in finally, so a failed assertion cannot leave SDK_INT at 25 for later tests
            // in the JVM.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void isHookedClientTellsAHookedWebView() throws Exception {
        WebView webView = new WebView(app);
        webView.setWebViewClient(client("own"));
        set(WebViewClientDetector.class, "index", 0, "seq", 1);
        assertFalse(WebViewClientDetector.isHookedClient(webView));
        // A view whose client is a WebViewClientHolder counts as hooked, even with a null first
        // constructor argument.
        webView.setWebViewClient(new WebViewClientHolder(null, client("hook")));
        set(WebViewClientDetector.class, "index", 0, "seq", 1);
        assertTrue(WebViewClientDetector.isHookedClient(webView));
    }

    @Test
    public void loadScriptHandsTheScriptToLoadUrl() throws Exception {
        WebView webView = new WebView(app);
        set(WebViewClientDetector.class, "index", 0, "seq", 1);
        WebViewClientDetector.loadScript(webView, "window.aq=1;");
        // Checks only that the script text appears somewhere in the last URL passed to loadUrl;
        // what surrounds it is not asserted.
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("window.aq=1;"));
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 s, idling the main looper each round so a
     * result posted there gets delivered; returns null if none came.
     */
    private UrlResult await(UrlResult[] result) throws InterruptedException {
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void loadPostsTheJsonAndKeepsTheBodyForWhenNothingAnswers() throws Exception {
        // Port 0 takes a free port. The handler echoes the request body with status 200, so a body
        // equal to the sent JSON shows the JSON went out in the request.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/report";
        UrlLoader loader = new UrlLoader(app);
        UrlResult[] result = new UrlResult[1];
        set(UrlLoader.class, "stateIndex", 1, "counter", 0);
        loader.load(url, new JSONObject().put("event", "impression"), r -> result[0] = r);
        assertEquals(200, await(result).code);
        assertEquals("{\"event\":\"impression\"}", result[0].body);

        // With the server stopped, the same URL gets no answer: the second load sends null JSON,
        // and the result must carry code -1 and still the body of the earlier JSON.
        server.stop(0);
        result[0] = null;
        set(UrlLoader.class, "stateIndex", 1, "counter", 0);
        loader.load(url, null, r -> result[0] = r);
        assertEquals(-1, await(result).code);
        assertEquals("{\"event\":\"impression\"}", result[0].body);
    }

    @Test
    public void stopClosesTheStore() throws Exception {
        UrlLoader loader = new UrlLoader(app);
        set(UrlLoader.class, "stateIndex", 1, "counter", 0);
        // Opens the database through the loader's helper first, so stop() has an open store to
        // close.
        SQLiteDatabase db = loader.getHelper().getReadableDatabase();
        loader.stop();
        assertFalse(db.isOpen());
    }

    @Test
    public void storagePutsGetsAndRemoves() throws Exception {
        // Store named "aq_test", with "aq." passed as the key prefix.
        AsyncStorage storage = new AsyncStorage(app, "aq_test", "aq.");
        set(AsyncStorage.class, "stateIndex", 1, "tempIndex", 0);
        storage.put("count", "3");
        storage.put("cfg.2.url", "https://ad.example/");
        assertEquals("3", storage.get("count"));
        // getInt parses the stored string, so "3" comes back as 3.
        assertEquals(3, storage.getInt("count"));
        HashMap<String, String> expected = new HashMap<>();
        expected.put("url", "https://ad.example/");
        // getMap("cfg", 2) gathers the keys under "cfg.2." with that part cut off, e.g.
        // "cfg.2.url" becomes the entry "url".
        assertEquals(expected, storage.getMap("cfg", 2));
        storage.remove("count");
        assertNull(storage.get("count"));
        // A removed key reads as null from get and as 0 from getInt.
        assertEquals(0, storage.getInt("count"));
    }

    @Test
    public void asyncFormsAnswerOnTheMainThread() throws Exception {
        AsyncStorage storage = new AsyncStorage(app, "aq_test", "aq.");
        set(AsyncStorage.class, "handler", new Handler(Looper.getMainLooper()), "stateIndex", 1, "tempIndex", 0);
        storage.putAsync("page", "https://ad.example/", () -> calls.add("done"));
        storage.getAsync("page", new AsyncStorage.ErrorCallback() {
            public void onError(String descr) {
                calls.add("error " + descr);
            }

            public void onResult(String value) {
                calls.add(value);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The put's completion comes before the get's result, and the get sees the value just put.
        assertEquals(List.of("done", "https://ad.example/"), calls);
    }
}
