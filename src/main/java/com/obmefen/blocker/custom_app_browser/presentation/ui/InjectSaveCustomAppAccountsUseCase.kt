/*
 * Fetches a SaveCustomAppAccountsUseCase through the component's Koin scope on demand, so the
 * dependency is not resolved until the function is first called.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import android.content.ComponentCallbacks
import com.obmefen.blocker.custom_app_browser.domain.use_cases.SaveCustomAppAccountsUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class InjectSaveCustomAppAccountsUseCase(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    override operator fun invoke(): Any? {
        // A null qualifier selects the unqualified definition, and a null parameters lambda passes
        // nothing to its constructor; if nothing matches, Koin throws.
        return callbacks.getKoinScope().get(
            SaveCustomAppAccountsUseCase::class,
            qualifier,
            parameters
        )
    }
}
