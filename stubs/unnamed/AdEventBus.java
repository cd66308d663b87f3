// Stand-in for FiveAd's ad event hub (renamed into unnamed): its listener lists.
package unnamed;

import com.five_corp.ad.FiveAdErrorCode;

import java.util.concurrent.CopyOnWriteArrayList;

public class AdEventBus {
    public final CopyOnWriteArrayList loadListeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList eventListeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList actionListeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList soundListeners = new CopyOnWriteArrayList();

    public AdEventBus(int kind) {
    }

    public void notifyError(FiveAdErrorCode code) {
    }

    public void notifyAction() {
    }

    public void openUrl(String url) {
    }
}
