// Stand-in for Firebase transport's work initializer (renamed into unnamed): its event store and scheduler.
package unnamed;

public class StartupScheduler {
    public Object eventStore;
    public Object scheduler;
}
