/*
 * Continuation frame for StateOwner.runStep: it records the value it is resumed with and keeps
 * saved fields for runStep between steps.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationImpl {

    public Object result;
    public final StateOwner owner;
    public int label;
    public ValueStream savedFlow;
    public boolean savedFlag;
    public StateOwner savedOwner;

    public OwnerContinuation(StateOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // The sign bit of label is set, leaving the lower bits intact, before the frame is handed
        // back to runStep with the flag false.
        this.label |= Integer.MIN_VALUE;

        return StateOwner.runStep(this.owner, false, this);
    }
}
