package unnamed;

/** The player's counters, locked while a release event is sent (DispatchRunnable2 14). */
public final class CounterSet {
}
