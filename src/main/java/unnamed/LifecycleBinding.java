/*
 * Serves as one lifecycle observer class for five kinds of binding. The constructor stores a case
 * number and two objects, and onStateChanged casts those objects by case and forwards the owner
 * and event to the matching handler. Cases 0 to 3 delegate to static methods on other classes.
 * Case 4 pauses, resumes or tears down a dispatch queue from the owner's current state. Any other
 * case removes an item from a registry on ON_DESTROY.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.obmefen.blocker.affirmations.presentation.screens.AffirmationPermissionScreenKt;
import com.obmefen.blocker.permission_screen.ui.viewmodel.UsageStatPermissionViewModel;
import com.obmefen.blocker.premium_screen.BlockPPremiumFragment;
import com.obmefen.blocker.premium_screen.BlockerPremiumActivity;

public final class LifecycleBinding implements LifecycleObserver {
    /**
     * Selects the branch in onStateChanged: values 0 to 4 have their own handlers, and every other
     * value, including negatives, falls to the registry-removal branch.
     */
    public final int caseId;
    public final Object target;
    public final Object argument;

    // Routes the lifecycle event to the handler selected by caseId.
    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Event event) {
        final int caseId = this.caseId;
        final Object argument = this.argument;
        final Object target = this.target;
        switch (caseId) {
            case 0: {
                AffirmationPermissionScreenKt.onLifecycleEvent((UsageStatPermissionViewModel)target, (Context)argument, lifecycleOwner, event);
                break;
            }
            case 1: {
                BlockPPremiumFragment.onLifecycleResume((MutableState)target, (BlockPPremiumFragment)argument, lifecycleOwner, event);
                break;
            }
            case 2: {
                BlockerPremiumActivity.onLifecycleResume((MutableState)target, (BlockerPremiumActivity)argument, lifecycleOwner, event);
                break;
            }
            case 3: {
                ComponentActivity.c((ActivityCallbacks)target, (ComponentActivity)argument, lifecycleOwner, event);
                break;
            }
            case 4: {
                final LifecycleCallback callback = (LifecycleCallback)target;
                final TaskHandle taskHandle = (TaskHandle)argument;
                // Case 4 reads the owner's current state rather than the event and assumes the
                // lifecycle is a LifecycleRegistry. On DESTROYED it cancels the task handle and
                // finishes the callback, and nothing is dispatched afterwards.
                if (((LifecycleRegistry)lifecycleOwner.getLifecycle()).state == State.DESTROYED) {
                    taskHandle.cancel(null);
                    callback.finish();
                    return;
                }
                // Below STARTED the queue is paused; at or above it a paused queue resumes.
                if (((LifecycleRegistry)lifecycleOwner.getLifecycle()).state.compareTo(State.STARTED) < 0) {
                    callback.dispatchQueue.paused = true;
                    return;
                }
                final DispatchQueue queue = callback.dispatchQueue;
                // Only a paused queue is changed, so a queue that is already running is left as it
                // is. For example, moving from CREATED to RESUMED clears paused and drains the
                // pending entries.
                if (queue.paused) {
                    if (queue.finished) {
                        Check.fail("Cannot resume a finished dispatcher");
                        return;
                    }
                    queue.paused = false;
                    queue.drainQueue();
                    return;
                }
                break;
            }
            default: {
                final ObserverRegistry observerRegistry = (ObserverRegistry)target;
                final LifecycleObserverItem lifecycleObserverItem = (LifecycleObserverItem)argument;
                observerRegistry.getClass();
                // The item is removed only on ON_DESTROY, and other events leave the registry
                // unchanged.
                if (event == Event.ON_DESTROY) {
                    observerRegistry.remove(lifecycleObserverItem);
                    break;
                }
                break;
            }
        }
    }
    
    /**
     * The target and argument must fit the casts for the chosen caseId, or onStateChanged throws
     * ClassCastException. For example, caseId 4 needs a LifecycleCallback and a TaskHandle.
     */
    public LifecycleBinding(final int caseId, final Object target, final Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }
}
