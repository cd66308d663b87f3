// Stand-in for FiveAd's load listener holder (renamed into unnamed).
package unnamed;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;

import java.util.concurrent.atomic.AtomicReference;

public class ListenerHolder {
    public final AtomicReference<FiveAdLoadListener> listenerRef = new AtomicReference<>();
    public FiveAdInterface ad;
}
