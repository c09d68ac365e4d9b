/*
 * Hands a pending activation result Bundle from the fragment manager's m map to a callback each
 * time the observed lifecycle reaches ON_START. On ON_START the bundle stored under
 * "activation_result_key" is delivered and then removed. On ON_DESTROY the observer unregisters
 * itself and drops the same key from the manager's n map.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class ActivationResultObserver implements LifecycleObserver {
    public final ResultCallback callback;
    public final Lifecycle lifecycle;
    public final androidx.fragment.app.a0 fragmentManager;

    public ActivationResultObserver(androidx.fragment.app.a0 fragmentManager, ResultCallback callback, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
        this.callback = callback;
        this.lifecycle = lifecycle;
    }

    @Override // unnamed.LifecycleObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Event event) {
        androidx.fragment.app.a0 fragmentManager = this.fragmentManager;
        Map map = fragmentManager.m;
        if (event == Event.ON_START) {
            Bundle bundle = (Bundle) map.get("activation_result_key");
            if (bundle != null) {
                this.callback.onResult(bundle);
                // Removing the entry after delivery stops a later ON_START from delivering the
                // same bundle again.
                map.remove("activation_result_key");
            }
        }
        if (event == Event.ON_DESTROY) {
            this.lifecycle.removeObserver(this);
            fragmentManager.n.remove("activation_result_key");
        }
    }
}
