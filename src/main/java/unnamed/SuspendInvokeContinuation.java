/*
 * Resumes a suspended call: it stores the resumed result, sets the sign bit of label, and
 * re-enters ColorTint.runSuspend with itself as the continuation.
 */
package unnamed;

public final class SuspendInvokeContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public SuspendTarget target;

    public SuspendInvokeContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ColorTint.runSuspend(null, null, this);
    }
}
