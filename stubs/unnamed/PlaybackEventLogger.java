// Stand-in for FiveAd's playback event logger (renamed into unnamed): the tracker with the handler its events run on.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class PlaybackEventLogger extends PlaybackTracker {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
