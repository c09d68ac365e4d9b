/*
 * Computes a per-component animation velocity from a Source spec and reuses one vector across
 * calls. The first call copies initialVelocityVector to create that vector. Every call then
 * overwrites each component with the spec's value for the matching target component at playTime.
 */
package unnamed;

public final class VelocityCalculator {
    public final Source animationSpec;
    public final float valueScale;
    public AnimationVector velocityVector;
    public AnimationVector targetVector;
    public AnimationVector initialVector;

    public VelocityCalculator(Source animationSpec) {
        this.animationSpec = animationSpec;
        // The value scale is read once here and not refreshed later.
        this.valueScale = animationSpec.getValueScale();
    }

    public AnimationVector computeVelocity(
            long playTime,
            AnimationVector initialVelocityVector,
            AnimationVector targetVector) {

        // Lazy creation: later calls ignore initialVelocityVector, so the first vector passed
        // fixes the size used from then on.
        if (this.velocityVector == null) {
            this.velocityVector = initialVelocityVector.copy();
        }

        AnimationVector velocity = this.velocityVector;
        if (velocity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }

        // The loop runs over the stored vector's size, so targetVector needs at least that many
        // components.
        int size = velocity.getSize();

        for (int i = 0; i < size; ++i) {
            velocity = this.velocityVector;
            if (velocity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
                throw null;
            }

            float target = targetVector.get(i);
            float tmp = this.animationSpec.computeValue(target, playTime);
            velocity.set(tmp, i);
        }

        velocity = this.velocityVector;
        if (velocity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        } else {
            // The same instance is returned on every call, so a caller that keeps it sees later
            // calls overwrite its values.
            return velocity;
        }
    }
}
