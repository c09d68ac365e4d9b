/*
 * Continuation for a suspending call in SuspendOwner.execute: on each resume it stores the result,
 * sets label's top bit and calls execute again with itself.
 */
package unnamed;

public final class SuspendContinuationA extends ContinuationImpl {
    public final SuspendOwner owner;
    public Object result;
    public int label;

    public SuspendContinuationA(SuspendOwner suspendOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
