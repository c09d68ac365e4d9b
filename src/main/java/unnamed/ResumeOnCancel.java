/*
 * Completion handler that resumes the stored continuation with the unit value when its job is
 * cancelled, ignoring the cause.
 */
package unnamed;

public final class ResumeOnCancel extends JobCompletionHandler {
    public final de0Continuation continuation;

    public ResumeOnCancel(de0Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable th) {
        this.continuation.resumeWith(UnitValue.INSTANCE);
    }
}
