/*
 * Serves the lifecycle, view-model store and saved-state registry from one object, for a view that
 * has no hosting activity. The constructor builds these pieces. start() then restores the registry
 * and raises the lifecycle, so it has to run before the owner is attached to a view.
 */
package com.obmefen.blocker.punishment.presentation.ui;

import unnamed.Lifecycle;
import unnamed.LifecycleOwner;
import unnamed.LifecycleRegistry;
import unnamed.SavedStateRegistry;
import unnamed.SavedStateRegistryController;
import unnamed.SavedStateRegistryImpl;
import unnamed.SavedStateRegistryOwner;
import unnamed.State;
import unnamed.TaskDispatcher;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;

public final class PhoneBlockOverlay$setupLifecycle$owner$1 implements LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {
    private final LifecycleRegistry reg = new LifecycleRegistry(this, true);
    private final SavedStateRegistryController ssc;
    private final Lifecycle lifecycle;
    private final ViewModelStore viewModelStore;
    private final SavedStateRegistry savedStateRegistry;

    public PhoneBlockOverlay$setupLifecycle$owner$1() {
        SavedStateRegistryImpl registryImpl = new SavedStateRegistryImpl(this, new TaskDispatcher(this, 14));
        this.ssc = new SavedStateRegistryController(registryImpl);
        // The exposed lifecycle is the same registry that start() drives, so observers see exactly
        // the state set there.
        this.lifecycle = this.reg;
        this.viewModelStore = new ViewModelStore();
        this.savedStateRegistry = this.ssc.savedStateRegistry;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }

    public final void start() {
        // Restore runs first, while the lifecycle is still in its initial state; the null argument
        // means there is no earlier saved state to load.
        this.ssc.performRestore(null);
        // Jumps straight to RESUMED. No method in this class lowers the state again, so the owner
        // stays resumed for its whole life.
        this.reg.setCurrentState(State.RESUMED);
    }
}
