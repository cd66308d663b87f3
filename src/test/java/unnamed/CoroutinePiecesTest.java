/*
 * Covers coroutine runtime pieces: a collector frame that re-enters its owner, a task resuming
 * under its dispatched continuation's context, a mutex waiter, cancel handlers, a shared-flow
 * slot, a failure result, and the CAS helpers of a future. Continuations are stubbed by recorder,
 * which appends each resume result to a list, so tests assert on exactly what was delivered and
 * when. ResumableTask is subclassed inline to feed a fixed state, continuation and cancellation
 * log into its run path.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.ThreadContextElementKt;
import kotlinx.coroutines.internal.DispatchedContinuation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the coroutine runtime pieces and the futures' CAS helpers. */
@RunWith(RobolectricTestRunner.class)
public class CoroutinePiecesTest {

    /**
     * Returns a continuation with the given context that records every resumeWith argument in
     * order and does nothing else.
     */
    private static Continuation recorder(CoroutineContext context, List<Object> results) {
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
                results.add(result);
            }
        };
    }

    @Test
    public void resumedFrameReentersItsOwnerAndHandsOnTheOutcome() {
        List<Object> delivered = new ArrayList<>();
        // The owner receives the frame itself as its continuation; its label is negative while the
        // frame re-enters it, and the resumed value is already in frame.value.
        ValueCollector owner = (value, c) -> {
            FlowCollectorState frame = (FlowCollectorState) c;
            assertTrue(frame.label < 0);
            return "wait".equals(frame.value) ? CoroutineSingletons.COROUTINE_SUSPENDED : "emitted " + frame.value;
        };
        FlowCollectorState frame = new FlowCollectorState(owner, recorder(EmptyCoroutineContext.INSTANCE, delivered));
        // "wait" makes the owner return COROUTINE_SUSPENDED, so the frame delivers nothing; "y"
        // yields a value, which the frame hands on to its completion.
        frame.resumeWith("wait");
        assertTrue(delivered.isEmpty());
        frame.resumeWith("y");
        assertEquals(Collections.singletonList("emitted y"), delivered);

        // A suspend lambda's body rethrows a failed resume and otherwise completes with Unit.
        ResultCollectorLambda lambda = new ResultCollectorLambda(2, null);
        // With a null receiver, invoke returns Unit straight away rather than suspending.
        assertSame(Unit.INSTANCE, lambda.invoke(null, recorder(EmptyCoroutineContext.INSTANCE, delivered)));
        IllegalStateException boom = new IllegalStateException("boom");
        try {
            // ResultUtils.failure wraps boom as a failed result, and invokeSuspend must throw that
            // same instance.
            lambda.invokeSuspend(ResultUtils.failure(boom));
            throw new AssertionError("failure not rethrown");
        } catch (IllegalStateException e) {
            assertSame(boom, e);
        }
    }

    /**
     * Builds a task whose continuation, taken state and cancellation callback are fixed by the
     * test, with mode passed to ResumableTask.
     */
    private static ResumableTask task(int mode, Continuation continuation, Object state, List<Object> cancelled) {
        return new ResumableTask(mode) {
            @Override
            public Continuation getContinuation() {
                return continuation;
            }

            @Override
            public Object takeState() {
                return state;
            }

            @Override
            public void onCancelled(CancellationException cause) {
                cancelled.add(cause);
            }
        };
    }

    @Test
    public void dispatchedTaskResumesInsideItsContext() {
        ThreadLocal<String> local = new ThreadLocal<>();
        List<Object> seen = new ArrayList<>();
        Job job = JobKt.Job(null);
        // The context holds a thread-local element set to "task", the job, and an exception
        // handler that records the cause of what it receives.
        CoroutineContext context = ThreadContextElementKt.asContextElement(local, "task").plus(job)
                .plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((c, e) -> {
                    seen.add(e.getCause());
                    return Unit.INSTANCE;
                }));
        Continuation target = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
                seen.add(local.get());
                seen.add(result);
            }
        };
        // Wrapping target in a DispatchedContinuation gives the task the kind of continuation it
        // resumes through.
        Continuation dispatched = new DispatchedContinuation(Dispatchers.getUnconfined(), target);
        List<Object> cancelled = new ArrayList<>();

        // Mode 0 resumes with the plain state; the thread-local holds "task" during resumeWith and
        // is back to null after run returns.
        task(0, dispatched, "v", cancelled).run();
        assertEquals(Arrays.asList("task", "v"), seen);
        assertNull(local.get());

        seen.clear();
        IllegalStateException boom = new IllegalStateException("boom");
        // A CompletedExceptionally state becomes a Result.Failure carrying the same exception.
        task(0, dispatched, new CompletedExceptionally(boom, false), cancelled).run();
        assertSame(boom, ((Result.Failure) seen.get(1)).exception);

        // Modes 1 and 2 resume with the job's cancellation once the job is no longer active.
        seen.clear();
        job.cancel((CancellationException) null);
        // onCancelled receives a cancellation exception, and that very instance is delivered as
        // the failure.
        task(1, dispatched, "v", cancelled).run();
        assertEquals(1, cancelled.size());
        assertSame(cancelled.get(0), ((Result.Failure) seen.get(1)).exception);

        // A continuation that is not a dispatched one is a fatal fault, handed to the context's handler.
        seen.clear();
        task(0, target, "v", cancelled).run();
        // The handler receives a wrapping exception whose cause is the ClassCastException, stored
        // at index 0.
        assertTrue(seen.get(0) instanceof ClassCastException);
    }

    @Test
    public void mutexWaiterResumesOnceAndClearsTheOwner() {
        List<Object> delivered = new ArrayList<>();
        ResumeOwner mutex = new ResumeOwner();
        // The mutex starts held by "holder", and the waiter wraps a cancellable continuation that
        // delivers to the recorder.
        mutex.owner = "holder";
        ContinuationDelegate waiter = new ContinuationDelegate(mutex,
                new CancellableContinuationImpl(recorder(EmptyCoroutineContext.INSTANCE, delivered)));
        assertTrue(waiter.isActive());
        // The first tryResume claims the waiter: it returns a token, clears the mutex owner and
        // makes the waiter inactive, but delivers nothing yet.
        UndefinedMarker token = waiter.tryResume(Unit.INSTANCE, null);
        assertNotNull(token);
        assertNull(mutex.owner);
        assertFalse(waiter.isActive());

        mutex.owner = "next";
        // A second tryResume fails with null and leaves the new owner untouched, so one waiter
        // clears the owner only once.
        assertNull(waiter.tryResume(Unit.INSTANCE, null));
        assertEquals("next", mutex.owner);
        assertTrue(delivered.isEmpty());
        // Delivery happens only here, with the token from the successful tryResume.
        waiter.completeWith(token);
        assertEquals(Collections.singletonList(Unit.INSTANCE), delivered);
    }

    @Test
    public void cancelHandlersRunOnceAndForwardBothWays() {
        List<Object> log = new ArrayList<>();
        Throwable first = new CancellationException("first");
        OnceCancelHandler once = new OnceCancelHandler(log::add);
        // The second invocation is ignored; only the first cause is recorded.
        once.invoke(first);
        once.invoke(new CancellationException("second"));
        assertEquals(Collections.singletonList(first), log);

        log.clear();
        ChildHandleNode node = new ChildHandleNode(log::add);
        node.job = cause -> log.add(cause);
        // childCancelled returns true and the cause reaches the log; invoke(null) then logs the
        // node's job object, so the log reads first, then the job.
        assertTrue(node.childCancelled(first));
        node.invoke(null);
        assertEquals(Arrays.asList(first, node.job), log);
    }

    @Test
    public void sharedFlowSlotHoldsOnePositionUntilFreed() {
        // An empty anonymous subclass with zero capacities; position and minPosition are set
        // directly to frame what the slot sees.
        SharedFlowImpl flow = new SharedFlowImpl(0, 0, null) {
        };
        flow.position = 5;
        flow.minPosition = 9;
        SharedFlowSlot slot = new SharedFlowSlot();
        // Acquiring a free slot records the flow's position 5 as its index and lowers minPosition
        // from 9 to 5.
        assertTrue(slot.tryAcquire(flow));
        assertEquals(5, slot.index);
        assertEquals(5, flow.minPosition);
        // A held slot cannot be acquired again.
        assertFalse(slot.tryAcquire(flow));
        // collectSamples frees the slot and returns no waiting continuations here, after which
        // acquisition succeeds again.
        assertArrayEquals(new Continuation[0], slot.collectSamples(flow));
        assertTrue(slot.tryAcquire(flow));
    }

    @Test
    public void failureSitsAboveEveryIndex() {
        IllegalStateException boom = new IllegalStateException();
        FailureResult failure = new FailureResult(boom);
        // A failure reports Integer.MAX_VALUE as its position, above any real index.
        assertEquals(Integer.MAX_VALUE, failure.position);
        // exceptionOrNull unwraps a failure's exception and gives null for a plain value.
        assertSame(boom, Results.exceptionOrNull(failure));
        assertNull(Results.exceptionOrNull("value"));
    }

    @Test
    public void casHelpersSetOnlyWhenTheFieldStillHoldsTheExpectedObject() {
        // Two helper implementations, the second built from one field updater per field, go
        // through identical assertions.
        AtomicHelper[] helpers = {new NodeCasUpdater(), new AtomicUpdaterSet(
                AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "thread"),
                AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "next"),
                AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, WaiterNode.class, "tail"),
                AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, ListenerNode.class, "head"),
                AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "value"))};
        for (AtomicHelper helper : helpers) {
            FutureBase future = new FutureBase();
            WaiterNode waiter = new WaiterNode();
            ListenerNode listener = new ListenerNode();
            // Each CAS succeeds only while the field still holds the expected value: the second
            // waiter CAS fails because tail is no longer null.
            assertTrue(helper.casWaiters(future, null, waiter));
            assertFalse(helper.casWaiters(future, null, new WaiterNode()));
            assertSame(waiter, future.tail);
            assertTrue(helper.casListeners(future, null, listener));
            assertSame(listener, future.head);
            assertTrue(helper.casValue(future, null, "v"));
            // Compared by identity: an equal but distinct object does not match.
            assertFalse(helper.casValue(future, new String("v"), "w"));
            assertEquals("v", future.value);
            // putNext and putThread write without checking an expected value.
            helper.putNext(waiter, waiter);
            helper.putThread(waiter, Thread.currentThread());
            assertSame(waiter, waiter.next);
            assertSame(Thread.currentThread(), waiter.thread);
        }
    }
}
