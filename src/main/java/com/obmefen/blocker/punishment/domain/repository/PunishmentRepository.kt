package com.obmefen.blocker.punishment.domain.repository

/**
 * Violation counts and their window start are kept per package name. The block end time and the
 * blocked flag take no package, so they apply to the whole device.
 */
interface PunishmentRepository {
    suspend fun checkAndResetDailyViolations(packageNames: List<String>)
    suspend fun getBlockEndTime(): Long
    suspend fun getViolationCount(packageName: String): Int
    suspend fun getViolationWindowStart(packageName: String): Long
    suspend fun incrementViolation(packageName: String): Int
    suspend fun isPhoneBlocked(): Boolean
    suspend fun resetAllViolationCounts(packageNames: List<String>)
    suspend fun resetViolationCount(packageName: String)
    suspend fun setBlockEndTime(endTime: Long)
    suspend fun setViolationWindowStart(packageName: String, timestamp: Long)
}
