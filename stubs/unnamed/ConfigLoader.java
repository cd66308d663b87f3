// Stand-in for an ad SDK's config loader (renamed into unnamed): nothing is loaded here.
package unnamed;

import android.content.Context;

public class ConfigLoader {
    public static void load(ConfigLoader loader, Context context, String name, ValueProvider callback) {
    }
}
