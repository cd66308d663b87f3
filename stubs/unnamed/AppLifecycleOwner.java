// Stand-in for ironSource's process lifecycle owner (renamed into unnamed): started and resumed activity counts and the events sent.
package unnamed;

public class AppLifecycleOwner {
    public final LifecycleTracker registry = new LifecycleTracker();
    public int resumedCount;
    public int startedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;
}
