/*
 * Carries fields for an in-progress BatchProcessor.process call (state, items, index, count) plus
 * a result and a label. invokeSuspend stores the result, sets the label's top bit and calls
 * process again with this object.
 */
package unnamed;

import java.util.List;

public final class ContinuationState extends ContinuationImpl {

    public final BatchProcessor owner;
    public PendingValue state;
    public List items;
    public int index;
    public int count;
    public Object result;
    public int label;

    public ContinuationState(BatchProcessor processor, ContinuationImpl completion) {
        super(completion);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
