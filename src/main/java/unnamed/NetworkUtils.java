package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Window;

import androidx.core.view.WindowCompat;

import java.io.File;
import java.io.FileNotFoundException;

import jp.cynezo.npbdata.screen.AdHideReward;
import jp.cynezo.npbdata.screen.Subscription;

/** Device and window helpers; whether ads are off for this user (isAdFree). */
public final class NetworkUtils {
    /** false lets the window's content draw behind the system bars. */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    /** Ads are off: a confirmed subscription or a running reward. */
    public static boolean isAdFree(Context context) {
        // Either source alone turns ads off. The subscription check runs first, so the reward
        // check is asked only when it says no.
        return Subscription.hasFewSubscriptionFailures(context) || AdHideReward.isRewardAdsDisabled(context);
    }

    /** The image file at path as a background; null when there is none. */
    public static BitmapDrawable createBackground(String path, Resources resources, AdController controller) {
        // A null path skips decoding. decodeFile also returns null for a missing or undecodable
        // file, and both cases end in a null background.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        return bitmap == null ? null : new BitmapDrawable(resources, bitmap);
    }

    /** A sink writing the file from its start. */
    public static FileSink openSink(File file) throws FileNotFoundException {
        // Each call opens a new sink. FileNotFoundException goes to the caller.
        return new FileSink(file);
    }
}
