/*
 * Runnable that calls one of three static P2 methods on its target, by taskId: 0 and 1 each select
 * one, and any other value selects the third.
 */
package unnamed;

import com.ironsource.P2;

public final class P2Task implements Runnable {
	public final P2 target;
	public final int taskId;

	public P2Task(P2 target, int taskId) {
		this.taskId = taskId;
		this.target = target;
	}

	@Override
	public final void run() {
		int i = this.taskId;
		P2 p2 = this.target;
		switch (i) {
			case 0: {
				P2.d(p2);
			} break;
			case 1: {
				P2.f(p2);
			} break;
			default: {
				P2.e(p2);
			}
		}
	}
}
