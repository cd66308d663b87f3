/*
 * A Runnable with two modes, chosen by whether callbacks is set. With callbacks, it reports the
 * stored download and error through onFailed and ignores index. Otherwise, index picks one static
 * l4 method to run on target.
 */
package unnamed;

import com.applovin.impl.l4;

public final class DispatchTask implements Runnable {
    public final int index;
    public final l4 target;
    public LoadCallbacks callbacks;
    public ResourceDownload download;
    public LoadError error;

    public DispatchTask(l4 target, int index) {
        this.index = index;
        this.target = target;
    }

    /** A FiveAd download that failed with error, reported to its callbacks (index 15). */
    public DispatchTask(LoadCallbacks callbacks, ResourceDownload download, LoadError error, int index) {
        // This constructor leaves target null, so only a non-null callbacks keeps run() from
        // reaching the l4 switch.
        this(null, index);
        this.callbacks = callbacks;
        this.download = download;
        this.error = error;
    }

    // Runs the l4 action selected by index.
    @Override
    public final void run() {
        // This check comes before index, so a set callbacks wins whatever index was passed.
        if (this.callbacks != null) {
            this.callbacks.onFailed(this.download, this.error);
            return;
        }
        l4 target = this.target;
        // Indexes 0 to 9 each map to their own method. Index 10 and any other value, including
        // negatives, run l4.p.
        switch (this.index) {
            case 0:
                l4.i(target);
                return;
            case 1:
                l4.q(target);
                return;
            case 2:
                l4.o(target);
                return;
            case 3:
                l4.l(target);
                return;
            case 4:
                l4.j(target);
                return;
            case 5:
                l4.n(target);
                return;
            case 6:
                l4.m(target);
                return;
            case 7:
                l4.r(target);
                return;
            case 8:
                l4.s(target);
                return;
            case 9:
                l4.t(target);
                return;
            default:
                l4.p(target);
                return;
        }
    }
}
