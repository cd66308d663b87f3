package unnamed;

import android.os.Build;
import android.os.Handler;

import androidx.media3.common.util.Util;

/** media3 Util: the SDK level and the small helpers the media pieces call. */
public final class AndroidVersion {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;

    /** Index of the first element above value, or of the last one equal to it when inclusive. */
    public static int binarySearch(long[] array, long value, boolean inclusive) {
        return Util.binarySearchCeil(array, value, inclusive, false);
    }

    public static boolean areEqual(Object a, Object b) {
        return Util.areEqual(a, b);
    }

    public static Handler createHandler(Handler.Callback callback) {
        return Util.createHandlerForCurrentLooper(callback);
    }

    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    /** Static-init hook; gives back the id it was handed. */
    public static int resolve(int id) {
        return id;
    }
}
