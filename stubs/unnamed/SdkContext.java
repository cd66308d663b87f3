// Stand-in for FiveAd's SDK context (renamed into unnamed): the config it started with.
package unnamed;

import com.five_corp.ad.FiveAdConfig;

import java.util.concurrent.atomic.AtomicReference;

public class SdkContext {
    public final FiveAdConfig config;
    public final AtomicReference<SoundSettings> soundSettings = new AtomicReference<>(new SoundSettings(false));
    public final ViewConfig viewConfig = new ViewConfig();

    public SdkContext(FiveAdConfig config) {
        this.config = config;
    }
}
