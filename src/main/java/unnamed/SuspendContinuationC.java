/*
 * Continuation for SuspendWorker.process. Each resume stores the result, sets label's top bit and
 * calls process again with the same worker, false and itself. It also carries two objects, a
 * serializable, a task handle, a flag and a counter, which this class itself never reads.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendContinuationC extends ContinuationImpl {
    public final SuspendWorker owner;
    public Object firstObject;
    public Object secondObject;
    public Serializable serializable;
    public TaskHandle handle;
    public boolean flag;
    public int counter;
    public Object result;
    public int label;

    public SuspendContinuationC(SuspendWorker worker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendWorker.process(this.owner, false, this);
    }
}
