// Stand-in for Firebase transport's uploader (renamed into unnamed): its event store.
package unnamed;

public class UploadCoordinator {
    public Object eventStore;
}
