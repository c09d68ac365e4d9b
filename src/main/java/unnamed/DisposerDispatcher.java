/*
 * Undoes a registration when a disposable effect ends. The integer kind fixed at construction
 * selects which undo step dispose performs, and the two captured objects supply the registry and
 * the entry to take out of it. Kinds 0 to 10 each have their own branch; any other kind, negative
 * ones included, uses the view attachment branch.
 */
package unnamed;

import android.view.View;

import java.util.List;
import java.util.WeakHashMap;

public final class DisposerDispatcher implements DisposableEffectResult {
    public final int kind;
    public final Object first;
    public final Object second;

    public DisposerDispatcher(int type, Object first, Object second) {
        this.kind = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                ActionState state = (ActionState) first;
                DialogViews views = (DialogViews) second;
                // An attached state takes priority, so the indicator is reset even when a pending
                // value also exists; a state with neither reaches Check.fail.
                if (state.attached != null) {
                    views.indicator.reset();
                } else if (state.pending != null) {
                    views.button.remove();
                } else {
                    Check.fail("Unreachable");
                }
                break;
            case 1:
                ((Scope2) first).listeners.remove((ScopeListener) second);
                break;
            case 2:
                ((Subscriber) first).registry.unsubscribe((Subscription) second);
                break;
            case 3:
                ((ObserverHolder) first).observers.remove(second);
                break;
            case 4:
                ((ObservableData) first).removeObserver((ObserverAdapter) second);
                break;
            case 5:
                // Every scope in the state's current list is removed from the owner's scope set,
                // so an empty list removes nothing.
                for (Scope2 scope : (List<Scope2>) ((State) first).getValue()) {
                    ((ScopeSetOwner) second).getScopeSet().remove(scope);
                }
                break;
            case 6:
                PendingValue pv = (PendingValue) ((MutableState) first).getValue();
                // A pending value is handed to the sink wrapped in a ValueWrapper, and the state
                // is cleared even when the sink is null, so a second dispose finds null and does
                // nothing.
                if (pv != null) {
                    ValueWrapper wrapper = new ValueWrapper(pv);
                    MutableObserverSink sink = (MutableObserverSink) second;
                    if (sink != null) ((ObserverSinkImpl) sink).add(wrapper);
                    ((MutableState) first).setValue(null);
                }
                break;
            case 7:
                ((ListenerHolder) first).listeners.remove((Function1) second);
                break;
            case 8:
                ((Owner) first).callbacks.remove((CallbackHandler) second);
                break;
            case 9:
                Owner owner = (Owner) first;
                StateHolderFactory factory = (StateHolderFactory) second;
                // The listener key is read from the factory's state at dispose time, not at
                // construction; when that state is null nothing is removed.
                StateEntry entry = (StateEntry) factory.stateRef.getValue();
                if (entry != null) {
                    ListenerKey listenerKey = entry.listenerKey;
                    owner.listeners.remove(listenerKey);
                }
                break;
            case 10:
                ((Owner) first).listeners.remove((ListenerKey) second);
                break;
            default:
                AttachmentHolder holder = (AttachmentHolder) first;
                View view = (View) second;
                // The tag, view state and attach listener are torn down only when the count
                // reaches zero; a count of 2 drops to 1 and leaves everything attached.
                holder.refCount--;
                if (holder.refCount == 0) {
                    WeakHashMap<View, Object> tags = ViewStateMap.tags;
                    ViewTagHelper.setTag(view, null);
                    ViewStateMap.setState(view, null);
                    view.removeOnAttachStateChangeListener(holder.listener);
                }
                break;
        }
    }
}
