/*
 * Delegates morning alarm scheduling to the repository, forwarding an optional context that
 * defaults to null.
 */
package com.obmefen.blocker.affirmations.domain.usecase

import android.content.Context
import com.obmefen.blocker.affirmations.domain.repo.AffirmationRepository

class ScheduleAffirmationUseCase(private val repository: AffirmationRepository) {
    suspend operator fun invoke(context: Context? = null) {
        repository.scheduleMorningAlarm(context)
    }
}
