// Stand-in for a mediation adapter's app-open ad base (renamed into unnamed): keeps the load callback and the delegate.
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

public abstract class BaseAppOpenAdapter {
    public final MediationAdLoadCallback loadCallback;
    public final AdapterDelegate delegate;

    public BaseAppOpenAdapter(MediationAdLoadCallback loadCallback, AdapterDelegate delegate) {
        this.loadCallback = loadCallback;
        this.delegate = delegate;
    }

    public abstract String extractAdString(MediationAppOpenAdConfiguration configuration);

    public abstract void applyConfiguration(AdLoadParams params, MediationAppOpenAdConfiguration configuration);
}
