/*
 * Holds the suspension state for LaunchedEffect.iterate: the iterator, a counter, the last result
 * and the label. invokeSuspend records the result and resumes iterate with this object.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public int counter;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LaunchedEffect.iterate(null, this);
    }

    public IteratorContinuation(Continuation2 continuation) {
        super(continuation);
    }
}
