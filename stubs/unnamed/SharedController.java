// Stand-in for FiveAd's sound state holder and Firebase transport's work scheduler (one name in unnamed).
package unnamed;

import java.util.ArrayList;

public class SharedController {
    public final Object lock = new Object();
    public Object state;
    public final ArrayList observers = new ArrayList();
    public SoundSettings settings = new SoundSettings(false);

    public SoundSettings settings() {
        return settings;
    }

    public void schedule(UploadTarget target, int attempt, boolean force) {
    }
}
