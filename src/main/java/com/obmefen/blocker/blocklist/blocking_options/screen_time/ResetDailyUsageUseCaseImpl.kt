/*
 * Resets tracked app usage once per calendar day: checkAndReset compares today's date, formatted
 * in the default locale, with the last reset date kept in shared preferences, and when they differ
 * it clears usage in the repository and stores the new date.
 */
package com.obmefen.blocker.blocklist.blocking_options.screen_time

import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ResetDailyUsageUseCaseImpl(
    private val screenTimeRepo: ScreenTimeRepo,
    private val sharedPrefs: SharedPreferenceUseCases
) : ResetDailyUsageUseCase {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val KEY_LAST_USAGE_RESET_DATE = "last_usage_reset_date"

    override suspend fun checkAndReset(): Boolean {
        val todayDate = dateFormat.format(Date())
        val lastReset = sharedPrefs.getString(KEY_LAST_USAGE_RESET_DATE, "")

        // Returns true only when a reset ran, so several calls on the same day reset once.
        if (todayDate != lastReset) {
            screenTimeRepo.resetAllUsage(todayDate)
            // The date is saved after the reset, so if resetAllUsage throws the date stays
            // unchanged and the next call tries again.
            sharedPrefs.saveString(KEY_LAST_USAGE_RESET_DATE, todayDate)
            return true
        }
        return false
    }
}
