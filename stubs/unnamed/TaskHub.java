// Stand-in for FiveAd's task hub (renamed into unnamed): its subscribers, and posting work on a handler.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class TaskHub {
    public final CopyOnWriteArrayList<com.five_corp.ad.internal.hub.global.c> subscribers = new CopyOnWriteArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        handler.post(task);
    }
}
