/*
 * Gives a block screen shown outside an activity its own lifecycle, ViewModel store and
 * saved-state registry. The host calls onCreate before use.
 */
package com.obmefen.blocker.block_screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Custom LifecycleOwner for the block screen, also providing a ViewModelStore
 * and a SavedStateRegistry.
 */
class BlockScreenLifecycleOwner : LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    private val store = ViewModelStore()
    private val savedStateRegistryController = SavedStateRegistryController.create(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val viewModelStore: ViewModelStore get() = store
    override val savedStateRegistry: SavedStateRegistry get() = savedStateRegistryController.savedStateRegistry

    fun onCreate() {
        // Restores before the state change below, because the controller only accepts a restore
        // while the lifecycle is still INITIALIZED. Passing null carries no earlier state over.
        savedStateRegistryController.performRestore(null)
        // Jumping straight to RESUMED still dispatches the CREATED and STARTED events to observers
        // in order.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

}
