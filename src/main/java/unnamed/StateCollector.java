package unnamed;

/**
 * Coroutine body that stores key under source in the given store.
 */
public final class StateCollector extends CoroutineTask implements TwoArgFunction {
    public Object value;
    public final Long key;
    public final StoreKey source;

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs right away on a fresh instance bound to the store, and does not suspend.
        StateCollector collector = (StateCollector) this.create((MutableStore) object, (ResumeHandle) object2);
        UnitValue unit = UnitValue.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resumed result is a failure.
        ResultUtils.throwOnFailure(object);
        ((MutableStore) this.value).set(this.source, this.key);
        return UnitValue.INSTANCE;
    }

    @Override
    public final ResumeHandle create(Object object, ResumeHandle continuation) {
        StateCollector stateCollector = new StateCollector(this.source, this.key, continuation);
        stateCollector.value = object;
        return stateCollector;
    }

    public StateCollector(StoreKey storeKey, Long l, ResumeHandle continuation) {
        this.source = storeKey;
        this.key = l;
        super(2, continuation);
    }
}
