// Stand-in for FiveAd's slot configuration (renamed into unnamed): the known slots.
package unnamed;

import java.util.ArrayList;

public class SlotConfig {
    public final ArrayList entries = new ArrayList();
}
