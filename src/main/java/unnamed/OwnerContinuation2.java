package unnamed;

/**
 * Continuation that re-enters its owner's suspending call when resumed.
 */
public final class OwnerContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public OwnerContinuation2(SuspendOwner owner, ContinuationBase cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The resumed value is stored where the owner reads it. The owner is then re-entered with
        // a null first argument and this continuation.
        this.result = $result;
        // sign bit marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
