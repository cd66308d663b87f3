/*
 * Picks one of two delegate loaders for each request. A media-store uri is resolved to a file path
 * and handed to fileLoader when possible; otherwise the same uri, size and options go to
 * uriLoader.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;

/** Loads a media-store uri through its file while the app has legacy storage access, else through the uri. */
public final class ContextUriLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;
    public final Class dataClass;

    public ContextUriLoader(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Class dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // Below API 29, or without legacy storage, the query is skipped entirely.
        if (Build.VERSION.SDK_INT >= 29 && Environment.isExternalStorageLegacy()) {
            try (Cursor cursor = this.context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                // A null cursor, no rows or a null path all fall through to the uri loader, and
                // the try block closes the cursor either way.
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return this.fileLoader.buildLoadData(new File(cursor.getString(0)), width, height, options);
                }
            }
        }
        return this.uriLoader.buildLoadData(uri, width, height, options);
    }
}
