package unnamed;

// This class provides a synthetic `label` field that used as control flow point for Kotlin Coroutines
public final class SuspendFunctionContinuation extends ContinuationBase {
	public final SuspendingOperation owner;
	public Object firstArg;
	public Object secondArg;
	public Object thirdArg;
	public SettingsHolder flow;
	public ValueCollector collector;
	/**
	 * The top bit marks a resumed call, so owner.execute can tell resuming apart from a fresh
	 * start.
	 */
	public int labelBits;
	public Object result;

	public SuspendFunctionContinuation(SuspendingOperation owner, ContinuationBase continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object outcome) {
		this.result = outcome;
		// -Integer.MIN_VALUE overflows back to Integer.MIN_VALUE, so this sets only the sign bit.
		this.labelBits |= -Integer.MIN_VALUE;
		return this.owner.execute((Object)null, this);
	}
}
