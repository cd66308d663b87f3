/*
 * Runnable whose type number, fixed at construction, picks one deferred callback built from a
 * target, a payload and a timestamp. Types 0, 2 and the default forward all three to static
 * methods of other classes, and type 4 just runs the target. Type 1 records a render-output event
 * in the player's analytics. Type 3 reports an ad load failure to the hub's reporters and then
 * puts the load controller into the error state.
 */
package unnamed;

import com.ironsource.Va;
import com.unity3d.mediation.LevelPlayAdError;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskRunnable
implements Runnable {
    public final int type;
    public final Object target;
    public final long timestamp;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                Va.p((Va) this.target, this.timestamp, (LevelPlayAdError) this.payload);
                return;
            }
            case 1: {
                RenderCallback callback = (RenderCallback) this.target;
                Object output = this.payload;
                long l = this.timestamp;
                PlayerComponentListener listener = callback.listener;
                PlayerCore player = listener.player;
                AnalyticsDispatcher analytics = player.analytics;
                Builder eventTime = analytics.createEventTime();
                analytics.send(eventTime, 26, new ValueHolder(eventTime, output, l));
                // Listeners get the extra event only if the output is still the player's current
                // render output.
                if (player.renderOutput == output) {
                    player.listeners.send(26, new ListenerEvent(27));
                }
                return;
            }
            case 2: {
                com.applovin.impl.i5.a((com.applovin.impl.i5) this.target, (Thread) this.payload, this.timestamp);
                return;
            }
            case 3: {
                AdLoadController controller = (AdLoadController) this.target;
                LoadFailure failure = (LoadFailure) this.payload;
                long l = this.timestamp;
                TaskHub hub = controller.hub;
                AdSession session = controller.session;
                AdRequestInfo request = session.request;
                AdConfig config = session.settings.config;
                ClockReading reading = controller.clock.now();
                AdSession lock = controller.session;
                long loadTime;
                // The load time is read under the session's own lock before it goes into the
                // report.
                synchronized (lock) {
                    loadTime = lock.loadTime;
                }
                Long boxedLoadTime = loadTime;
                SessionStats stats = controller.session.stats;
                ErrorReport report = new ErrorReport(request, config, failure, reading, l, boxedLoadTime, stats);
                // Iterating a copy-on-write list works on a snapshot, so reporters added or
                // removed meanwhile do not disturb the loop.
                for (com.five_corp.ad.internal.hub.global.c subscriber : (CopyOnWriteArrayList<com.five_corp.ad.internal.hub.global.c>) hub.subscribers) {
                    ErrorReporter reporter = (ErrorReporter) subscriber;
                    Object reporterLock = reporter.lock;
                    // A reporter whose state is suppressed, or whose ignored codes contain the
                    // failure's code, is skipped. The check runs under the reporter's lock, but
                    // the report task is posted after the lock is released.
                    synchronized (reporterLock) {
                        ReportingState state = reporter.state;
                        if (state != null && state.isSuppressed()) {
                            continue;
                        }
                        if (reporter.ignoredCodes.contains(report.failure.info.code)) {
                            continue;
                        }
                    }
                    TaskHub reporterHub = reporter.hub;
                    ReportSink sink = reporter.sink;
                    ReportConfig reportConfig = reporter.config;
                    reporterHub.post(new ReportTask(report, sink, reportConfig));
                }
                // The controller enters ERROR whether or not any reporter received the report.
                controller.setState(LoadState.ERROR);
                // errorReported lets the listener hear of a failure at most once per controller. A
                // missing listener is skipped, but the failure still counts as reported.
                if (!controller.errorReported) {
                    AdListenerHolder holder = controller.listenerHolder;
                    ErrorDetail detail = failure.info.detail;
                    com.five_corp.ad.internal.f adListener = (com.five_corp.ad.internal.f) holder.listenerRef.get();
                    if (adListener != null) {
                        adListener.a(detail);
                    }
                    controller.errorReported = true;
                }
                return;
            }
            case 4: {
                ((Runnable) this.target).run();
                return;
            }
            default: {
                com.bytedance.sdk.component.wtz.ihg.uq.c((com.bytedance.sdk.component.wtz.ihg.uq) this.target, (Runnable) this.payload, this.timestamp);
                return;
            }
        }
    }

    /**
     * The arguments come in a different order from the fields; the type comes last.
     */
    public TaskRunnable(Object target, Object payload, long timestamp, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    /**
     * SequentialExecutor's queued task (its own kind number, not one of the types here): run()
     * runs the task.
     */
    public TaskRunnable(Runnable task, int kind) {
        this(task, null, 0L, 4);
    }

    /**
     * Type 0 constructor: the target, the timestamp and the error are handed on to the static
     * callback in run.
     */
    public TaskRunnable(Va object, long l, LevelPlayAdError levelPlayAdError) {
        this.type = 0;
        this.target = object;
        this.timestamp = l;
        this.payload = levelPlayAdError;
    }
}
