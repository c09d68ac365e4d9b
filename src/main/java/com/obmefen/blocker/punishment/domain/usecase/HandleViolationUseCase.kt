/*
 * Decides how to respond each time a blocking feature fires. It counts violations per feature in a
 * rolling window stored in the repository. The fourth hit in a window returns a warning with the
 * time left, and the fifth or later locks the phone for a fixed period and clears every count.
 */
package com.obmefen.blocker.punishment.domain.usecase

import com.obmefen.blocker.block_screen.BlockScreenType
import com.obmefen.blocker.punishment.domain.repository.PunishmentRepository

class HandleViolationUseCase(private val repository: PunishmentRepository) {

    private val TAG = "PunishmentLogic"

    companion object {
        const val VIOLATION_WINDOW_MS = 2 * 60 * 1000L   // rolling 2-min window
        const val PHONE_LOCK_MS = 5 * 60 * 1000L // 5-min block
        const val WARNING_AT = 4
        const val LOCK_AT = 5
        val RESTRICTED_FEATURES = listOf(
            BlockScreenType.AI_BLOCKING,
            BlockScreenType.SEMI_NUDE_AI_BLOCKING,
            BlockScreenType.APP_IN_BLOCK_LIST_BLOCKING,
            BlockScreenType.KEYWORD_IN_BLOCK_LIST_BLOCKING,
            BlockScreenType.BLOCK_SCREEN_PREVENT_UNINSTALL,
            BlockScreenType.WEBSITE_IN_BLOCK_LIST_BLOCKING,
        )
        /**
         * Enum names serve as the per-feature keys passed to the repository.
         */
        val RESTRICTED_FEATURE_KEYS = RESTRICTED_FEATURES.map { it.name }
    }

    sealed class ViolationAction {
        data class Warn(
            val feature: BlockScreenType,
            val count: Int,
            val elapsedMs: Long,
            val remainingMs: Long
        ) : ViolationAction()

        object BlockPhone : ViolationAction()
        object None : ViolationAction()
    }

    /**
     * The lock check comes before any counting, so hits during an active lock never add to a
     * count.
     */
    suspend fun execute(featureId: BlockScreenType): ViolationAction {
        if (featureId !in RESTRICTED_FEATURES) {
            return ViolationAction.None
        }

        if (repository.isPhoneBlocked()) {
            return ViolationAction.BlockPhone
        }

        repository.checkAndResetDailyViolations(RESTRICTED_FEATURE_KEYS)

        val now = System.currentTimeMillis()
        var windowStart = repository.getViolationWindowStart(featureId.name)

        // An expired window starts the count over
        if (windowStart != 0L && (now - windowStart) > VIOLATION_WINDOW_MS) {
            // For example, if the window began at 0 s and this hit comes at 150 s, 150 s is past
            // 120 s, so the count drops to zero.
            repository.resetViolationCount(featureId.name)
        }

        val updatedCount = repository.incrementViolation(featureId.name)

        // A count of 1 means the window was just reset or is new, so it restarts at now. A stored
        // start of zero means no window has been recorded yet.
        if (updatedCount == 1 || windowStart == 0L) {
            windowStart = now
            repository.setViolationWindowStart(featureId.name, now)
        }

        return when {
            updatedCount == WARNING_AT -> {
                val elapsedMs = (now - windowStart).coerceAtLeast(0L)
                // For example, 90 s elapsed gives 30 s remaining. The one-second floor keeps the
                // warning from showing zero.
                val remainingMs = (VIOLATION_WINDOW_MS - elapsedMs).coerceAtLeast(1000L)
                ViolationAction.Warn(
                    feature = featureId,
                    count = updatedCount,
                    elapsedMs = elapsedMs,
                    remainingMs = remainingMs
                )
            }

            updatedCount >= LOCK_AT -> {
                val endTime = now + PHONE_LOCK_MS
                repository.setBlockEndTime(endTime)
                // Counts for all features are cleared, so counting starts fresh once the lock
                // ends.
                repository.resetAllViolationCounts(RESTRICTED_FEATURE_KEYS)
                ViolationAction.BlockPhone
            }

            else -> ViolationAction.None
        }
    }
}
