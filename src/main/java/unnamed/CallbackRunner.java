/*
 * Runnable that hands its stored target to x1.f when mode is 0, and to x1.e for every other mode.
 */
package unnamed;

public final class CallbackRunner implements Runnable {

    public final int mode;
    public final com.ironsource.ga target;

    public CallbackRunner(com.ironsource.ga target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        com.ironsource.ga callbackTarget = this.target;
        // Every mode other than 0, negative values included, takes the default branch.
        switch (this.mode) {
            case 0:
                com.ironsource.x1.f(callbackTarget);
                break;
            default:
                com.ironsource.x1.e(callbackTarget);
                break;
        }
    }
}
