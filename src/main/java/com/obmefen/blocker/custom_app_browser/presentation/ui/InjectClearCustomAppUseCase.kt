/*
 * Resolves a ClearCustomAppUseCase through the component's Koin scope when invoked, and hands it
 * back as Any? for the caller to cast.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import android.content.ComponentCallbacks
import com.obmefen.blocker.custom_app_browser.domain.use_cases.ClearCustomAppUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class InjectClearCustomAppUseCase(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    override operator fun invoke(): Any? {
        // Koin evaluates the parameters lambda only while building an instance; passing null
        // supplies no parameters.
        return callbacks.getKoinScope().get(ClearCustomAppUseCase::class, qualifier, parameters)
    }
}
