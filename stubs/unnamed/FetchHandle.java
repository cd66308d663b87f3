// Stand-in for FiveAd's running fetch (renamed into unnamed): the handler it runs on.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class FetchHandle {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
