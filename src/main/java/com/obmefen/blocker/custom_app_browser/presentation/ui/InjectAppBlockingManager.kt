/*
 * Looks up an AppBlockingManager in the Koin scope of the given component each time this function
 * object is invoked, and returns it typed as Any?.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import android.content.ComponentCallbacks
import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class InjectAppBlockingManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    override operator fun invoke(): Any? {
        // Koin throws rather than returning null when no definition matches; a null qualifier
        // selects the unqualified binding.
        return callbacks.getKoinScope().get(AppBlockingManager::class, qualifier, parameters)
    }
}
