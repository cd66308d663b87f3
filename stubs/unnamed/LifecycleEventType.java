// Stand-in for ironSource's lifecycle events (renamed into unnamed).
package unnamed;

public enum LifecycleEventType {
    ON_START, ON_RESUME, ON_PAUSE, ON_STOP
}
