/*
 * Describes one device condition a job can require, chosen by kind: 0 checks the charging
 * requirement, 1 checks battery-not-low, and any other value checks storage-not-low. produce()
 * builds a flow whose builder holds this object. ActionInvoker's kind 11 uses the shared tracker
 * to drop a listener and to unregister the receiver once no listeners remain.
 */
package unnamed;

public final class ModeFlow implements ConstraintSource {
    public int kind;
    public int reasonCode;
    public final ReceiverTracker tracker;

    public ModeFlow(ReceiverTracker tracker, byte marker, boolean flag) {
        this.tracker = tracker;
    }

    @Override
    public final ProducerFlow produce(FlowOwner owner) {
        ModeFlowBuilder modeFlowBuilder = new ModeFlowBuilder(6, null, this);
        EmptyContext context = EmptyContext.INSTANCE;
        return new ProducerFlow(modeFlowBuilder, context, -2, BufferOverflow.SUSPEND);
    }

    @Override
    public final boolean isEnabledFor(JobSpec spec) {
        switch (this.kind) {
            case 0:
                return spec.constraints.requiresCharging;
            case 1:
                return spec.constraints.requiresBatteryNotLow;
            default:
                return spec.constraints.requiresStorageNotLow;
        }
    }

    /**
     * Fixes kind 1 together with reason code 5.
     */
    public ModeFlow(ReceiverTracker tracker) {
        this(tracker, (byte) 0, false);
        this.kind = 1;
        this.reasonCode = 5;
    }

    /**
     * Uses the given kind, with reason code 9 for kind 2 and 6 for every other kind.
     */
    public ModeFlow(ReceiverTracker tracker, int i) {
        this(tracker, (byte) 0, false);
        this.kind = i;
        switch (i) {
            case 2:
                this.reasonCode = 9;
                return;
            default:
                this.reasonCode = 6;
                return;
        }
    }
}
