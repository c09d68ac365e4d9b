/*
 * Resolves a GetCustomAppSettingsUseCase from the component's Koin scope on every invocation,
 * forwarding the optional qualifier and the lazily evaluated parameters.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import android.content.ComponentCallbacks
import com.obmefen.blocker.custom_app_browser.domain.use_cases.GetCustomAppSettingsUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * getKoinScope is marked as Koin internal API, so this class has to opt in to use it.
 */
@OptIn(KoinInternalApi::class)
class InjectGetCustomAppSettingsUseCase(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    override operator fun invoke(): Any? {
        return callbacks.getKoinScope().get(GetCustomAppSettingsUseCase::class, qualifier, parameters)
    }
}
