// Stand-in for FiveAd's ad listener holder (renamed into unnamed).
package unnamed;

import java.lang.ref.WeakReference;

public class AdListenerHolder {
    public WeakReference<com.five_corp.ad.internal.f> listenerRef = new WeakReference<>(null);
}
