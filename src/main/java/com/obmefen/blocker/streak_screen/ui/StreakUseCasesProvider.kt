/*
 * Resolves the StreakUseCases bundle from the component's Koin container.
 */
package com.obmefen.blocker.streak_screen.ui

import com.obmefen.blocker.streak_screen.domain.usecases.StreakUseCases
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Koin throws rather than returning null when no StreakUseCases definition is registered.
 */
internal fun provideStreakUseCase(component: KoinComponent, qualifier: Qualifier?, parameters: ParametersDefinition?): StreakUseCases =
    component.getKoin().get(
        StreakUseCases::class, qualifier, parameters)
