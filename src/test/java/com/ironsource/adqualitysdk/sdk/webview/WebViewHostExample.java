/*
 * Runs the webview package end to end in a Robolectric activity and prints each step instead of
 * asserting. A local HttpServer on a free port serves a fixed page. The WebView gets a printing
 * client and is hooked, the page is fetched through UrlLoader, and the loader's callback loads the
 * fetched body into the WebView. The main looper is pumped in a loop because that callback arrives
 * on it. Script injection and the storage round trip run after the page, and the loader is stopped
 * before the server.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Not a test: plays the ad-quality SDK core, the host of the webview package. It hooks an ad
 * WebView, loads a page (served here on a free local port) through UrlLoader into it, injects a
 * script, stores and reads back a value, and prints what happens.
 * Run: mvn -q test -Dtest=WebViewHostExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewHostExample {
    /**
     * A client that prints its label on page finish, so the output shows which of the two clients
     * saw each page.
     */
    static WebViewClient printing(String who) {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println(who + ": page finished " + url);
            }
        };
    }

    @Test
    public void run() throws Exception {
        // Port 0 takes any free port; the real port goes into pageUrl below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.html", exchange -> {
            byte[] page = "<html><body>Ad</body></html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        String pageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.html";

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        webView.setWebViewClient(printing("ad network's client"));
        // Lets the shadow fire page-load callbacks, so the printing clients have something to
        // print.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();

        // Hooked after the ad network's client is set, as in the tests, so the hook has a client
        // to wrap.
        WebViewHook hook = new WebViewHook(webView);
        hook.wrapClient(printing("ad-quality hook"));
        System.out.println("hooked: " + hook.isHooked() + ", listener " + hook.getListener().getClass().getSimpleName());
        System.out.println("client detected: " + WebViewClientDetector.getWebViewClient(webView).getClass().getSimpleName()
                + ", isHookedClient " + WebViewClientDetector.isHookedClient(webView));

        UrlLoader loader = new UrlLoader(activity);
        boolean[] loaded = new boolean[1];
        // Null JSON; the callback prints the result and then loads the fetched body into the
        // WebView with the page URL as its base.
        loader.load(pageUrl, null, result -> {
            System.out.println("loaded " + result.url + ": HTTP " + result.code + ", " + result.body);
            webView.loadDataWithBaseURL(result.url, result.body, "text/html", "UTF-8", null);
            loaded[0] = true;
        });
        // Up to 500 rounds of 10 ms, about 5 s; the single idle() after the loop runs anything the
        // callback itself queued.
        for (int i = 0; i < 500 && !loaded[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        String script = "document.body.dataset.checked='1';";
        WebViewClientDetector.loadScript(webView, script);
        String url = shadowOf(webView).getLastLoadedUrl();
        // Prints the URL length and the script's index in it; an index of -1 would mean the script
        // text is not in the URL as written.
        System.out.println("script injected: loadUrl got " + url.length() + " chars, the script at " + url.indexOf(script)
                + " (its prefix and suffix stay undecoded: the key table is empty)");

        // Writes and reads back synchronously, so no looper pumping is needed here.
        AsyncStorage storage = new AsyncStorage(activity, "adquality", "aq.");
        storage.put("lastPage", pageUrl);
        System.out.println("stored value read back: " + storage.get("lastPage"));

        loader.stop();
        server.stop(0);
    }
}
