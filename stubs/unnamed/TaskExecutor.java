// Stand-in for Firebase Messaging's connection executor (renamed into unnamed); nothing runs here.
package unnamed;

public class TaskExecutor {
    public void post(TaggedDelegate task) {
    }
}
