/*
 * Continuation for a SuspendOperation. On resumption, invokeSuspend saves the result in this
 * object and calls operation.execute with it, so execute can read result and label from the same
 * object.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationImpl {
   public SuspendOperation pendingOperation;
   public int pendingValue;
   public Object result;
   public int label;
   public final SuspendOperation operation;

   public StateMachineContinuation(SuspendOperation operation, ContinuationImpl completion) {
      super(completion);
      this.operation = operation;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the continuation as resumed before re-entering the suspending call
      this.label |= Integer.MIN_VALUE;
      return this.operation.execute(this);
   }
}
