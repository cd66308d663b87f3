// Stand-in for FiveAd's view registry (renamed into unnamed): the views it tracks, held weakly.
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Set;

public class ViewRegistry {
    public final Object lock = new Object();
    public final TrackedViews trackedViews = new TrackedViews();

    public static class TrackedViews {
        public final ArrayList<WeakReference> references = new ArrayList<>();

        /** Adds every view still alive to views. */
        public void collectInto(Set views) {
            for (WeakReference reference : references) {
                Object view = reference.get();
                if (view != null) {
                    views.add(view);
                }
            }
        }
    }
}
