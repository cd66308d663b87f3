package jp.cynezo.npbdata;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the app's tests share: the cache folder, the data server and waiting for background work. */
public final class TestSupport {
    /**
     * Absolute path of the app's files folder under Robolectric; the tests write the score cache
     * and debug log here.
     */
    public static final String FILES = "/data/data/jp.cynezo.npbdata/files/";

    private TestSupport() {}

    public static void mkFiles() {
        // The result of mkdirs is ignored, so a folder left by an earlier test is no error and
        // repeat calls are harmless.
        new File(FILES).mkdirs();
    }

    /**
     * Creates the manifest's content providers, as a device does at process start (Robolectric does
     * not): the library initializers, e.g. WorkManager's. A singleton that an earlier test in this
     * JVM already set up refuses a second start; that one is kept.
     */
    @SuppressWarnings("unchecked")
    public static void startProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // A package with no providers gives null here rather than an empty array.
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            try {
                Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(info.name), info.authority);
            } catch (RuntimeException alreadyStarted) {
                // kept from an earlier test
            }
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of a 50 ms sleep make the 10 s ceiling; the condition is checked first, so
        // one that already holds costs no wait.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle after the loop; the assertion then fails the test if the condition still
        // does not hold.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the main looper 2 s ahead. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** stubs/DataServer on a free port serving stubs/data, with npbdata.server pointing at it. */
    public static HttpServer startDataServer() throws Exception {
        // DataServer is in the default package and can only be reached by name; port 0 lets the
        // system pick a free port, read back below.
        HttpServer server = (HttpServer) Class.forName("DataServer").getMethod("start", int.class, File.class)
                .invoke(null, 0, new File("stubs/data"));
        System.setProperty("npbdata.server", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    public static void stopDataServer(HttpServer server) {
        // stop(0) closes at once without waiting for open exchanges.
        System.clearProperty("npbdata.server");
        server.stop(0);
    }
}
