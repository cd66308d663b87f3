// Stand-in for FiveAd's media request (renamed into unnamed): the handler it runs on.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MediaRequest {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
