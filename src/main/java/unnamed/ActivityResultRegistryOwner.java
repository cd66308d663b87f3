package unnamed;

/**
 * Supplies the registry used to launch activities for a result.
 */
public interface ActivityResultRegistryOwner {

    ActivityResultRegistry getActivityResultRegistry();
}
