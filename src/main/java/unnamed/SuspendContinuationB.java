package unnamed;

/**
 * Continuation that resumes by calling await again.
 */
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
        SuspendHelper.await(null, null, this);
        // Always reports suspended, whatever await returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
