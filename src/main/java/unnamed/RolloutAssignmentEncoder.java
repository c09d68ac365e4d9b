/*
 * Writes a rollout assignment into an encoder context as two named fields, rolloutId then
 * variantId. One shared INSTANCE serves every call because the encoder keeps no state between
 * calls.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ValueEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final EncoderField ROLLOUT_ID_KEY = EncoderField.of("rolloutId");
    public static final EncoderField VARIANT_ID_KEY = EncoderField.of("variantId");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // The casts require the value to be a RolloutAssignmentData and the target to be an
        // EncoderContext; anything else throws ClassCastException.
        RolloutAssignment assignment = (RolloutAssignment) value;
        EncoderContext context = (EncoderContext) target;
        context.add(ROLLOUT_ID_KEY, ((RolloutAssignmentData) assignment).rolloutId);
        context.add(VARIANT_ID_KEY, ((RolloutAssignmentData) assignment).variantId);
    }
}
