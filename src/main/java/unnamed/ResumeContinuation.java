/*
 * Stores the resumed result, sets the top bit of label as a flag, and re-enters SuspendOps.run
 * with this frame as the last argument.
 */
package unnamed;

public final class ResumeContinuation extends SuspendFrame {
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SuspendOps.run(null, null, this);
   }

   public ResumeContinuation(SuspendCallback completion) {
      super(completion);
   }
}
