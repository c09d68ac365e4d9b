/*
 * Resolves the StreakApiUseCase from the component's Koin container.
 */
package com.obmefen.blocker.streak_screen.ui

import com.obmefen.blocker.streak_screen.domain.usecases.StreakApiUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * A null qualifier selects the unqualified definition, and null parameters pass no injection
 * arguments.
 */
internal fun provideStreakApiUseCase(component: KoinComponent, qualifier: Qualifier?, parameters: ParametersDefinition?): StreakApiUseCase =
    component.getKoin().get(
        StreakApiUseCase::class, qualifier, parameters)
