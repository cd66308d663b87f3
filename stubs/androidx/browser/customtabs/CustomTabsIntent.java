// Stand-in for androidx.browser's CustomTabsIntent and its Builder (not on Maven Central): opens the URL in a browser.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CustomTabsIntent {
    /**
     * A plain ACTION_VIEW intent here; the real CustomTabsIntent adds Custom Tabs session extras.
     */
    public void launchUrl(Context context, Uri url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, url));
    }

    public static class Builder {
        public CustomTabsIntent build() {
            return new CustomTabsIntent();
        }
    }
}
