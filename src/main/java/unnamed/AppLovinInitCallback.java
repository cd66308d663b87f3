package unnamed;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Adapts AppLovin's initialization callback to InitializationListener; every completed initialization is
 * reported as success without reading the configuration.
 */
public final class AppLovinInitCallback implements AppLovinSdk.SdkInitializationListener {
    public final InitializationListener listener;

    public AppLovinInitCallback(InitializationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        this.listener.onInitializeSuccess();
    }
}
