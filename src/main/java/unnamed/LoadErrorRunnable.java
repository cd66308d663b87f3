/*
 * Packages one load-error event so it can run later as a Runnable. In mode 0, payload is a
 * PeriodTarget and listener is a MediaEventListener. In any other mode, payload is a
 * ForwardingEntry and listener is a Pair of window index and period id. Both branches pass the
 * same request, response, exception and wasCanceled values.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class LoadErrorRunnable implements Runnable {
    public final boolean wasCanceled;

    public final LoadEventInfo request;

    public final int mode;
    public final Object payload;
    public final Object listener;
    public final MediaLoadData response;

    public final IOException exception;

    public LoadErrorRunnable(Object payload, Object listener, LoadEventInfo request, MediaLoadData response, IOException exception, boolean wasCanceled, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.listener = listener;
        this.request = request;
        this.response = response;
        this.exception = exception;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                PeriodTarget target = (PeriodTarget) this.payload;
                ((MediaEventListener) this.listener).onLoadError(target.windowIndex, target.periodId, this.request, this.response, this.exception, this.wasCanceled);
                break;
            }

            default: {
                ForwardingEntry entry = (ForwardingEntry) this.payload;
                // pair.first must be an Integer and pair.second a MediaPeriodId, or the casts
                // throw.
                Pair pair = (Pair) this.listener;
                ((EventCollector) ((SourceHolder) entry.source).source).onLoadError((Integer) pair.first, (MediaPeriodId) pair.second, this.request, this.response, this.exception, this.wasCanceled);
                break;
            }
        }
    }
}
