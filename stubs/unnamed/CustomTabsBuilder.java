// Stand-in for androidx.browser's CustomTabsIntent.Builder (not on Maven Central; renamed into unnamed): opens the URL in a browser.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CustomTabsBuilder {
    public CustomTabsBuilder build() {
        return this;
    }

    public void launchUrl(Activity activity, Uri url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, url));
    }
}
