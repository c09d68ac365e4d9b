package com.obmefen.blocker.blocklist.blocking_options.screen_time

interface ResetDailyUsageUseCase {
    /** Clears every app's usage once a day; true when it did so now. */
    suspend fun checkAndReset(): Boolean
}
