// Stand-in for FiveAd's ad instance hub (renamed into unnamed): its ad instances.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackHub {
    public final CopyOnWriteArrayList<com.five_corp.ad.internal.hub.ad_instance.d> callbacks = new CopyOnWriteArrayList<>();
}
