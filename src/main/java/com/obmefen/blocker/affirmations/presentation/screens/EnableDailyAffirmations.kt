/*
 * Saves the daily affirmations block as enabled, then invokes the scheduling use case with the
 * context. The lazy use case is resolved only after the flag is saved.
 */
package com.obmefen.blocker.affirmations.presentation.screens

import android.content.Context
import com.obmefen.blocker.affirmations.domain.usecase.ScheduleAffirmationUseCase
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsViewModel

internal suspend fun enableDailyAffirmations(
    viewModel: AffirmationsViewModel,
    context: Context,
    scheduleAffirmationUseCase: Lazy<ScheduleAffirmationUseCase>
) {
    viewModel.setDailyBlockEnabled(true)
    scheduleAffirmationUseCase.value(context)
}
