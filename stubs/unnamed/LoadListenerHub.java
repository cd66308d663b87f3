// Stand-in for FiveAd's load listener hub (renamed into unnamed): holds the app's load listener.
package unnamed;

import com.five_corp.ad.FiveAdLoadListener;

import java.util.concurrent.atomic.AtomicReference;

public class LoadListenerHub {
    public final FiveAdAdapter ad;
    public final AdEventBus eventBus;
    public final AtomicReference<FiveAdLoadListener> listener = new AtomicReference<>();

    public LoadListenerHub(FiveAdAdapter ad, AdEventBus eventBus) {
        this.ad = ad;
        this.eventBus = eventBus;
    }

    public void start() {
    }
}
