/*
 * Runnable that calls one WorkScheduler static step on its scheduler, chosen by opcode.
 */
package unnamed;

public final class WorkSchedulerRunnable implements Runnable {
    public final int opcode;
    public final WorkScheduler target;

    public WorkSchedulerRunnable(WorkScheduler scheduler, int i) {
        this.opcode = i;
        this.target = scheduler;
    }

    @Override
    public final void run() {
        WorkScheduler scheduler = this.target;
        // 0 calls startWork and 1 calls updateWork; any other value, negatives included, calls
        // finishWork.
        switch (this.opcode) {
            case 0:
                WorkScheduler.startWork(scheduler);
                return;
            case 1:
                WorkScheduler.updateWork(scheduler);
                return;
            default:
                WorkScheduler.finishWork(scheduler);
                return;
        }
    }
}
