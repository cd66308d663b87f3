// Stand-in for FiveAd's consent hub (renamed into unnamed): the consent listeners.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class ConsentHub {
    public final CopyOnWriteArrayList<com.five_corp.ad.internal.hub.global.f> listeners = new CopyOnWriteArrayList<>();
}
