/*
 * Runnable that calls one static method of the lifecycle owner's class and passes it the owner;
 * the method is chosen by the opcode given at construction.
 */
package unnamed;

public final class LifecycleRunnable implements Runnable {
    public final int opcode;
    public final com.ironsource.lifecycle.b owner;

    public LifecycleRunnable(com.ironsource.lifecycle.b lifecycle, int opcode) {
        this.opcode = opcode;
        this.owner = lifecycle;
    }

    @Override
    public final void run() {
        com.ironsource.lifecycle.b lifecycle = this.owner;
        // Opcodes 0 to 3 each select one method, and any other value, negatives included, runs the
        // fifth.
        switch (this.opcode) {
            case 0:
                com.ironsource.lifecycle.b.a(lifecycle);
                return;
            case 1:
                com.ironsource.lifecycle.b.b(lifecycle);
                return;
            case 2:
                com.ironsource.lifecycle.b.c(lifecycle);
                return;
            case 3:
                com.ironsource.lifecycle.b.e(lifecycle);
                return;
            default:
                com.ironsource.lifecycle.b.d(lifecycle);
                return;
        }
    }
}
