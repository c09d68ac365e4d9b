/*
 * Removes the observer from the owner's lifecycle when the Compose disposable effect that returned
 * this result is disposed.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class ReplaceReadyDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
