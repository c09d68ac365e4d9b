/*
 * Captures every text-field setting as final fields and acts as a two-argument composable body
 * that takes the composer and a change bitmask. When the composer allows execution, it builds a
 * DecorationContent from all captured fields except contentBuilder, wraps it through
 * rememberLambda, and hands the result to contentBuilder. Otherwise it skips to the end of the
 * group. No field is changed after construction.
 */
package unnamed;

public final class ComposableContentLambda implements TwoArgFunction {
    /**
     * Receives the remembered decoration lambda, the composer and the fixed change value 6, and
     * decides where that decoration is placed.
     */
    public final ThreeArgFunction contentBuilder;
    public final InputState inputState;
    public final InputModifier inputModifier;
    public final int flags;
    public final int extraFlags;
    public final boolean enabled;
    public final InputTransformation inputTransformation;
    public final KeyboardSettings keyboardSettings;
    public final ActionHandlers actionHandlers;
    public final ContentSlot firstSlot;
    public final ContentSlot secondSlot;
    public final ContentSlot thirdSlot;
    public final ContentSlot fourthSlot;
    public final CursorBrush cursorBrush;
    public final TextLayoutCallback layoutCallback;
    public final boolean optionEnabled;
    public final InteractionTracker interactionTracker;
    public final ScopeHandle scopeHandle;
    public final SingleArgFunction callback;
    public final ScrollStateHolder scrollStateHolder;
    public final DensityScope density;

    public ComposableContentLambda(ThreeArgFunction contentBuilder, InputState inputState, InputModifier inputModifier, int flags,
            int extraFlags, boolean enabled, InputTransformation inputTransformation, KeyboardSettings keyboardSettings,
            ActionHandlers actionHandlers, ContentSlot firstSlot, ContentSlot secondSlot, ContentSlot thirdSlot,
            ContentSlot fourthSlot, CursorBrush cursorBrush, TextLayoutCallback layoutCallback, boolean optionEnabled,
            InteractionTracker interactionTracker, ScopeHandle scopeHandle, SingleArgFunction callback,
            ScrollStateHolder scrollStateHolder, DensityScope density) {
        this.contentBuilder = contentBuilder;
        this.inputState = inputState;
        this.inputModifier = inputModifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.enabled = enabled;
        this.inputTransformation = inputTransformation;
        this.keyboardSettings = keyboardSettings;
        this.actionHandlers = actionHandlers;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.cursorBrush = cursorBrush;
        this.layoutCallback = layoutCallback;
        this.optionEnabled = optionEnabled;
        this.interactionTracker = interactionTracker;
        this.scopeHandle = scopeHandle;
        this.callback = callback;
        this.scrollStateHolder = scrollStateHolder;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        int changed = (Integer) obj2;
        // Runs unless the change bits say all inputs are unchanged and the group can be skipped
        boolean shouldRun = (changed & 3) != 2;
        // Worked cases: changed = 2 gives shouldRun false and forceFlag 0, so skipping is allowed;
        // changed = 3 gives shouldRun true and forceFlag 1. shouldExecute gets both values and
        // makes the final decision.
        int forceFlag = changed & 1;
        ComposerState composerState = (ComposerState) composer;
        if (composerState.shouldExecute(forceFlag, shouldRun)) {
            // The fixed integer key and the composer go to rememberLambda along with a
            // DecorationContent built fresh on this pass. It receives every captured field except
            // contentBuilder, in constructor order.
            ComposableLambdaHolder lambda = ComposableLambdas.rememberLambda(-44346382,
                    new DecorationContent(inputState, inputModifier, flags, extraFlags, enabled, inputTransformation,
                            keyboardSettings, this.actionHandlers, firstSlot, secondSlot, thirdSlot, fourthSlot,
                            cursorBrush, layoutCallback, optionEnabled, interactionTracker, scopeHandle,
                            this.callback, this.scrollStateHolder, density),
                    composerState);
            // The 6 is passed as contentBuilder's own change argument, not derived from the
            // incoming bitmask.
            Integer integer = 6;
            contentBuilder.invoke(lambda, composerState, integer);
        } else {
            // On the skip path contentBuilder is not called at all on this pass.
            composerState.skipToGroupEnd();
        }
        // Both branches return the unit value, so callers never see what contentBuilder produced.
        return UnitValue.INSTANCE;
    }
}
