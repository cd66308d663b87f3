// Stand-in for FiveAd's bid-signal collector (renamed into unnamed): its settings, slot config, consent and pending requests.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class SignalCollector {
    public Object settings;
    public SlotConfig slotConfig;
    public ArrayList pendingRequests = new ArrayList();
    public final AtomicReference<SignalContext> contextProvider = new AtomicReference<>();
    public ConsentInfo consent;
}
