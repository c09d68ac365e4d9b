/*
 * Builds the affirmations screen state in one suspending call from the repository: the user's
 * affirmation list plus the daily block, Rive and done-today flags.
 */
package com.obmefen.blocker.affirmations.domain.usecase

import com.obmefen.blocker.affirmations.domain.repo.AffirmationRepository
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsUiState

class GetAffirmationsDataUseCase(private val repository: AffirmationRepository) {
    suspend operator fun invoke(): AffirmationsUiState {
        val affirmations = repository.getUserAffirmations()
        
        // The three flags come from separate repository calls made after the list is read, not
        // from one combined read.
        return AffirmationsUiState(
            userAffirmations = affirmations,
            isDailyBlockEnabled = repository.isDailyAffirmationsBlockEnabled(),
            isRiveShown = repository.isAffirmationRiveShown(),
            isDoneToday = repository.isAffirmationsDoneToday()
        )
    }
}
