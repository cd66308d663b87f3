// Stand-in for an SDK state holder (FiveAd's full-screen state and others, renamed into unnamed): its items.
package unnamed;

import java.util.ArrayList;

public class StateHolder {
    public final ArrayList items = new ArrayList();
}
