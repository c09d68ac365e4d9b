/*
 * Writes affirmation settings through the repository. Toggling the daily block also reschedules
 * the morning alarm, and completing an affirmation stores a done-today flag and the completion
 * date.
 */
package com.obmefen.blocker.affirmations.domain.usecase

import com.obmefen.blocker.affirmations.domain.repo.AffirmationRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UpdateAffirmationSettingsUseCase(private val repository: AffirmationRepository) {
    
    fun setUserAffirmations(affirmations: List<String>) {
        repository.setUserAffirmations(affirmations)
    }
    
    suspend fun setDailyBlockEnabled(enabled: Boolean) {
        repository.setDailyAffirmationsBlockEnabled(enabled)
        // Runs only after the flag is saved, and passes no context.
        repository.scheduleMorningAlarm()
    }
    
    fun setRiveShown(shown: Boolean) {
        repository.setAffirmationRiveShown(shown)
    }
    
    fun completeAffirmation() {
        repository.setAffirmationsCompletedToday(true)
        // Uses the default locale and the device's time zone, so the stored day follows the device
        // clock.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        repository.setLastAffirmationCompletedDate(today)
    }
}
