// Stand-in for Firebase's FirebaseApp (renamed into unnamed): the app context and the data-collection flag.
package unnamed;

import android.content.Context;

public class AppInstance {
    public final Context context;
    public boolean dataCollectionEnabled = true;

    public AppInstance(Context context) {
        this.context = context;
    }

    public void ensureActive() {
    }

    public boolean isDataCollectionEnabled() {
        return dataCollectionEnabled;
    }
}
