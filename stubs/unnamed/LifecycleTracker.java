// Stand-in for ironSource's lifecycle registry (renamed into unnamed): the last event it was given.
package unnamed;

public class LifecycleTracker {
    public LifecycleEventType lastEvent;

    public void handleEvent(LifecycleEventType event) {
        lastEvent = event;
    }
}
