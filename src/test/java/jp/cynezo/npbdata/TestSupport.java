package jp.cynezo.npbdata;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.function.BooleanSupplier;

/** What the app's tests share: the cache folder, the data server and waiting for background work. */
public final class TestSupport {
    public static final String FILES = "/data/data/jp.cynezo.npbdata/files/";

    private TestSupport() {}

    public static void mkFiles() {
        new File(FILES).mkdirs();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the main looper 2 s ahead. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** stubs/DataServer on a free port serving stubs/data, with npbdata.server pointing at it. */
    public static HttpServer startDataServer() throws Exception {
        HttpServer server = (HttpServer) Class.forName("DataServer").getMethod("start", int.class, File.class)
                .invoke(null, 0, new File("stubs/data"));
        System.setProperty("npbdata.server", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    public static void stopDataServer(HttpServer server) {
        System.clearProperty("npbdata.server");
        server.stop(0);
    }
}
