package unnamed;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;

/** Appends lines to files/debug.log, which the debug log screen shows as HTML. */
public class DebugLog {
    public static final String PATH = "/data/data/jp.cynezo.npbdata/files/debug.log";

    /** A debug line of the ad-quality hook, to logcat. */
    public static void print(String line) {
        Log.d("DebugLog", line);
    }

    public static void write(String line) {
        // true appends. The file is created if absent and closed after each line.
        try (FileWriter writer = new FileWriter(PATH, true)) {
            // The <br> makes each entry break onto its own line when shown as HTML.
            writer.write(line + "<br>\n");
        } catch (IOException e) {
            // Failures are only printed; logging never throws to the caller.
            e.printStackTrace();
        }
    }
}
