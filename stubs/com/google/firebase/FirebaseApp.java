// Stand-in for Firebase's FirebaseApp: the app context and the data-collection flag.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public final Context context;
    public boolean dataCollectionEnabled = true;

    public FirebaseApp(Context context) {
        this.context = context;
    }

    public void ensureActive() {
    }

    public boolean isDataCollectionEnabled() {
        return dataCollectionEnabled;
    }
}
