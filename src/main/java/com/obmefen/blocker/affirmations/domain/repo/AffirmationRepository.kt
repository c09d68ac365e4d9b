/*
 * Declares the affirmation feature's data contract: suspend getters read state such as enablement,
 * today's completion and the user's affirmations, while plain setters write it, and
 * scheduleMorningAlarm arms the window's alarms.
 */
package com.obmefen.blocker.affirmations.domain.repo

import android.content.Context

interface AffirmationRepository {
    suspend fun isDailyAffirmationsBlockEnabled(): Boolean
    suspend fun scheduleMorningAlarm(context: Context? = null)
    suspend fun isAffirmationsDoneToday(): Boolean
    suspend fun getUserAffirmations(): List<String>
    suspend fun isAffirmationFeatureEnabled(): Boolean
    suspend fun isAffirmationRiveShown(): Boolean
    fun setAffirmationRiveShown(shown: Boolean)
    fun setUserAffirmations(affirmations: List<String>)
    fun setDailyAffirmationsBlockEnabled(enabled: Boolean)
    fun setAffirmationsCompletedToday(completed: Boolean)
    fun setLastAffirmationCompletedDate(date: String)
}
