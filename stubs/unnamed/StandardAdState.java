// Stand-in for FiveAd's ad loading state (renamed into unnamed).
package unnamed;

import android.content.Context;

public class StandardAdState {
    public final Object lock = new Object();
    public AdLoadState state;
    public ErrorReporter reporter;
    public String slotId;
    public SdkClock clock;
    public AdEventBus eventHub;
    public Context context;
    public Object config;
    public Object slot;
    public Object loader;
    public com.five_corp.ad.a ad;
}
