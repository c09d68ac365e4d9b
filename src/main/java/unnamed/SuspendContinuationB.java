/*
 * Continuation for SuspendHelper.await: each resume stores the result, sets label's top bit and
 * calls await again with null arguments and itself.
 */
package unnamed;

public final class SuspendContinuationB extends ContinuationImpl {
    public Object result;
    public int label;

    public SuspendContinuationB(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Reports whatever await returned, suspended or a value.
        return SuspendHelper.await(null, null, this);
    }
}
