/*
 * Reads one of the owner's two integer metrics when invoked and returns it as a Float. Kind 0
 * picks primary, and any other kind picks secondary.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DensityMeasureFunction implements Function0 {
    public final int kind;
    public final MeasureOwner owner;

    public DensityMeasureFunction(MeasureOwner measureOwner, int i) {
        this.kind = i;
        this.owner = measureOwner;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf((float) (this.kind != 0 ? this.owner.metrics.secondary.intValue() : this.owner.metrics.primary.intValue()));
    }
}
