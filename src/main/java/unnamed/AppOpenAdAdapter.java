/*
 * Concrete app-open adapter that hands the load callback and delegate to BaseAppOpenAdapter and
 * fills its two hooks with minimal bodies: extractAdString yields null and applyConfiguration
 * changes nothing.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

public final class AppOpenAdAdapter extends BaseAppOpenAdapter {
    @Override
    public final String extractAdString(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        // getClass() only makes a null configuration throw NullPointerException;
        // applyConfiguration does the same and leaves params untouched.
        mediationAppOpenAdConfiguration.getClass();
        return null;
    }

    @Override
    public final void applyConfiguration(AdLoadParams params, MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        mediationAppOpenAdConfiguration.getClass();
    }

    public AppOpenAdAdapter(MediationAdLoadCallback mediationAdLoadCallback, AdapterDelegate delegate) {
        super(mediationAdLoadCallback, delegate);
    }
}
