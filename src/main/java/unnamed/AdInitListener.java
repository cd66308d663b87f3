/*
 * Logs a debug line once the Mobile Ads SDK reports that start-up has finished; the status it is
 * handed is not looked at.
 */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Mobile Ads start-up: nothing waits on it. */
public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        AppLog.debug("MobileAds initialized");
    }
}
