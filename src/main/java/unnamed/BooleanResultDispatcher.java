/*
 * Turns a boxed Boolean into a status event and sends it to the callback: true sends the shared
 * success instance, false sends a failure that carries state.variant.
 */
package unnamed;

public final class BooleanResultDispatcher {
    public final ModeFlow state;
    public final SendTarget callback;

    public BooleanResultDispatcher(ModeFlow state, SendTarget callback) {
        this.state = state;
        this.callback = callback;
    }

    public final void accept(Object booleanBox) {
        // Unboxing throws if the argument is null or is not a Boolean.
        boolean success = ((Boolean) booleanBox).booleanValue();
        StatusEvent result;
        if (!success) {
            // All three branches pick state.variant, so the mode does not change the value.
            int currentWindowSizeClass = state.mode == 0 ? state.variant : state.mode == 1 ? state.variant : state.variant;
            result = new StatusEventFailure(currentWindowSizeClass);
        } else {
            result = StatusEventSuccess.INSTANCE;
        }
        // The callback has to be a ProducerSink, or this cast throws.
        ProducerSink sink = (ProducerSink) this.callback;
        sink.send(result);
    }
}
