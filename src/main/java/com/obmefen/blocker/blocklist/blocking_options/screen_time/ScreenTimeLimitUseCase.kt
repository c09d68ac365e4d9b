package com.obmefen.blocker.blocklist.blocking_options.screen_time

/** Saves an app under the SCREEN_TIME rule with its daily limit in minutes. */
class ScreenTimeLimitUseCase(private val screenTimeRepo: ScreenTimeRepo) {
    suspend fun save(packageName: String, id: String, limitMins: Int): Boolean =
        screenTimeRepo.saveScreenTimeRule(packageName, id, limitMins)
}
