/*
 * Lazily creates one DeferredData per factory, keeps it in a state reference, and refreshes it on
 * every acquire. The first call reads the owner's current state, builds an AnimationState from a
 * reset converted vector, and adds it to the owner's animations. Later calls reuse the stored data
 * and only replace its functions and update it with the owner's current segment.
 */
package unnamed;

public final class StateHolderFactory {
    public final ValueConverter scopeFactory;
    public final TransitionModel owner;
    public final MutableStateRef stateRef;

    public StateHolderFactory(TransitionModel owner, ValueConverter scopeFactory, String label) {
        this.owner = owner;
        this.scopeFactory = scopeFactory;
        this.stateRef = ComposerExtensions.createState(null);
    }

    public final DeferredData acquire(SingleArgFunction specFunction, Object obj, AnimVector vector, SingleArgFunction valueFunction) {
        MutableStateRef state = this.stateRef;
        DeferredData data = (DeferredData) state.getValue();
        TransitionModel owner = this.owner;
        if (data == null) {
            // Initial and target values both come from the same current state, so on creation they
            // are equal. The target is used only to produce the vector.
            Object initialValue = valueFunction.invoke(owner.stateSource.current());
            Object targetValue = valueFunction.invoke(owner.stateSource.current());
            ValueConverter converter = this.scopeFactory;
            AnimVector initialVector = (AnimVector) converter.toVector.invoke(targetValue);
            // The vector is reset before it seeds the AnimationState.
            initialVector.reset();
            AnimationState animationState = new AnimationState(owner, initialValue, initialVector, converter);
            data = new DeferredData(this, animationState, specFunction, valueFunction);
            // Storing the data before registering the animation means the next acquire takes the
            // reuse path and never adds a second AnimationState.
            state.setValue(data);
            owner.animations.add(animationState);
        }
        // Both functions are replaced before update so that update works with the newest ones,
        // including on the first call.
        data.valueFunction = valueFunction;
        data.specFunction = specFunction;
        data.update(owner.segment(), obj, vector);
        return data;
    }
}
