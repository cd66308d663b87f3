// Stand-in for FiveAd's cache directory (renamed into unnamed).
package unnamed;

import java.io.File;

public class CacheDirectory {
    public final File root;

    public CacheDirectory(File root) {
        this.root = root;
    }

    public Result exists(String name) {
        try {
            return new Result(true, null, new File(root, name).exists());
        } catch (SecurityException e) {
            return new Result(false, new SdkError(ErrorCode.FIVE_DIRECTORY_FILE_LENGTH_EXCEPTION, name, e), null);
        }
    }
}
