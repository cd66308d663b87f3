// Stand-in for FiveAd's listener references (renamed into unnamed).
package unnamed;

import java.lang.ref.WeakReference;

public class ListenerRefs {
    public WeakReference<Object> closeListener = new WeakReference<>(null);
    public WeakReference<Object> playbackListener = new WeakReference<>(null);
    public WeakReference<Object> viewListener = new WeakReference<>(null);
}
