/*
 * invoke makes a fresh copy bound to the given store and runs it at once with Unit. invokeSuspend
 * rethrows a failed result and otherwise sets key to value, so the body never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that stores value under key in the given store.
 */
public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object store;
    public final Long value;
    public final StoreKey key;

    @Override
    public final Object invoke(Object object, Object object2) {
        StateCollector collector = (StateCollector) this.create((MutableStore) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultUtils.throwOnFailure(object);
        ((MutableStore) this.store).set(this.key, this.value);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each call gets its own instance carrying the same key and value, so the store field is
        // never shared between runs.
        StateCollector stateCollector = new StateCollector(this.key, this.value, continuation);
        stateCollector.store = object;
        return stateCollector;
    }

    public StateCollector(StoreKey key, Long value, Continuation continuation) {
        // Arity 2 matches the Function2 interface that invoke implements.
        super(2, continuation);
        this.key = key;
        this.value = value;
    }
}
