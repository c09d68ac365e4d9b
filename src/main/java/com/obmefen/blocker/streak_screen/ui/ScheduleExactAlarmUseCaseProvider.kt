/*
 * Looks up a ScheduleExactAlarmUseCase in the given component's Koin container.
 */
package com.obmefen.blocker.streak_screen.ui

import com.obmefen.blocker.permission_screen.domain.usage_stats.ScheduleExactAlarmUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Qualifier and parameters go unchanged to Koin's get, which throws when no definition matches.
 */
internal fun provideScheduleExactAlarmUseCase(component: KoinComponent, qualifier: Qualifier?, parameters: ParametersDefinition?): ScheduleExactAlarmUseCase =
    component.getKoin().get(
        ScheduleExactAlarmUseCase::class, qualifier, parameters)
