/*
 * Continuation for SuspendingTask.execute. invokeSuspend stores the result and sets label's sign
 * bit, keeping its low bits, then calls execute again with itself.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final SuspendingTask owner;

   public SuspendingContinuation(SuspendingTask owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(this);
   }
}
