/*
 * Resolves the lazily supplied scheduling use case on first call and runs it with the given
 * context.
 */
package com.obmefen.blocker.affirmations.presentation.screens

import android.content.Context
import com.obmefen.blocker.affirmations.domain.usecase.ScheduleAffirmationUseCase

internal suspend fun affirmationsEnabledSettingsScreenAction(
    context: Context,
    scheduleAffirmationUseCase: Lazy<ScheduleAffirmationUseCase>
) {
    scheduleAffirmationUseCase.value.invoke(context)
}
