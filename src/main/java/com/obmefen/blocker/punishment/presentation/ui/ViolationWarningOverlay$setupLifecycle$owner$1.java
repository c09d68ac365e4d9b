/*
 * Gives a view that has no activity behind it its own lifecycle, view-model store and saved-state
 * registry. The constructor wires a LifecycleRegistry and a SavedStateRegistryController to this
 * object and exposes the controller's registry. start() must be called before the owner is
 * attached to a view, as ViolationWarningOverlay.setupLifecycle does.
 */
package com.obmefen.blocker.punishment.presentation.ui;

import unnamed.LifecycleOwner;
import unnamed.LifecycleRegistry;
import unnamed.TaskDispatcher;
import unnamed.State;
import unnamed.Lifecycle;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;
import unnamed.SavedStateRegistry;
import unnamed.SavedStateRegistryController;
import unnamed.SavedStateRegistryBuilder;
import unnamed.SavedStateRegistryOwner;

public final class ViolationWarningOverlay$setupLifecycle$owner$1 implements LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {
    private final SavedStateRegistry savedStateRegistry;
    private final Lifecycle lifecycle;
    private final LifecycleRegistry reg;
    private final SavedStateRegistryController savedStateController;
    private final ViewModelStore viewModelStore;

    public ViolationWarningOverlay$setupLifecycle$owner$1() {
        // The same registry is kept twice: as reg, to drive state changes in start(), and as
        // lifecycle, returned by getLifecycle().
        LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this, true);
        this.reg = lifecycleRegistry;
        SavedStateRegistryBuilder it = new SavedStateRegistryBuilder(this, new TaskDispatcher(this, 14));
        this.savedStateController = new SavedStateRegistryController(it);
        this.lifecycle = lifecycleRegistry;
        this.viewModelStore = new ViewModelStore();
        this.savedStateRegistry = this.savedStateController.b;
    }

    @Override // unnamed.LifecycleOwner
    public Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    @Override // unnamed.SavedStateRegistryOwner
    public SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateRegistry;
    }

    @Override // unnamed.ViewModelStoreOwner
    public ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }

    public final void start() {
        // Order matters: b(null) runs on the controller while reg is still in its initial state,
        // and only then is reg moved to State.RESUMED.
        this.savedStateController.b(null);
        this.reg.g(State.RESUMED);
    }
}
