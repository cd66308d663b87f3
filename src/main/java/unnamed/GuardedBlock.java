package unnamed;

/** A unit of work run inside a guard (Firebase transport's SynchronizationGuard.CriticalSection). */
public interface GuardedBlock {
    Object execute();
}
