/*
 * Ties a flow collection to a lifecycle window. On the start event it launches a job that collects
 * flow with block and keeps it in jobHolder; on the stop event it cancels and clears that job; on
 * destroy it resumes the waiting continuation with the unit value.
 */
package unnamed;

public final class LifecycleCoroutineObserver implements LifecycleStateObserver {
    public final LifecycleEvent startEvent;
    public final ValueHolder jobHolder;
    public final TaskScope scope;
    public final LifecycleEvent stopEvent;
    public final de0Continuation continuation;
    public final ValueFlow flow;
    public final CoroutineFunction2 block;

    public LifecycleCoroutineObserver(LifecycleEvent event, ValueHolder holder, TaskScope taskScope, LifecycleEvent event2, de0Continuation continuation, ValueFlow flow, CoroutineFunction2 block) {
        this.startEvent = event;
        this.jobHolder = holder;
        this.scope = taskScope;
        this.stopEvent = event2;
        this.continuation = continuation;
        this.flow = flow;
        this.block = block;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        // Returning after the launch means a start event never reaches the destroy check.
        if (event == startEvent) {
            JobHandle m = CoroutineBuilders.launch(scope, null, null, new CollectBlock(this.flow, this.block, null, 14), 3);
            ValueHolder holder = this.jobHolder;
            holder.value = m;
            return;
        }
        // If stopEvent is ON_DESTROY, the job is cancelled and cleared first, then the
        // continuation resumes in the same call.
        if (event == stopEvent) {
            JobHandle job = (JobHandle) this.jobHolder.value;
            // A stop with no job running just clears the holder.
            if (job != null) {
                job.cancel(null);
            }
            this.jobHolder.value = null;
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            this.continuation.resumeWith(UnitValue.INSTANCE);
        }
    }
}
