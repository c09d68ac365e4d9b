/*
 * Looks up a StreakBadgeApiUseCase in the given component's Koin container on demand.
 */
package com.obmefen.blocker.streak_screen.ui

import com.obmefen.blocker.rest_api.domain.use_cases.StreakBadgeApiUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Each call asks Koin again, so the instance's lifetime follows its Koin definition.
 */
internal fun provideStreakBadgeApiUseCase(component: KoinComponent, qualifier: Qualifier?, parameters: ParametersDefinition?): StreakBadgeApiUseCase =
    component.getKoin().get(
        StreakBadgeApiUseCase::class, qualifier, parameters)
