// Stand-in for FiveAd's FiveAd entry class (renamed into unnamed): start-up keeps the config.
package unnamed;

import android.content.Context;

public class AdSdk {
    public static AdRequest config;

    public static void initialize(Context context, AdRequest request, boolean debug) {
        config = request;
    }

    public static void init(Context context, AdRequest request, boolean debug) {
        initialize(context, request, debug);
    }
}
