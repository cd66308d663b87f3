// Stand-in for FiveAd's load scheduler (renamed into unnamed): the handler it runs on.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LoadScheduler {
    public Handler handler = new Handler(Looper.getMainLooper());
}
