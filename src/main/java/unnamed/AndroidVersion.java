package unnamed;

/**
 * Android version helpers.
 */
public final class AndroidVersion {

    /** Static-init hook; gives back the id it was handed. */
    public static int resolve(int id) {
        return id;
    }
}
