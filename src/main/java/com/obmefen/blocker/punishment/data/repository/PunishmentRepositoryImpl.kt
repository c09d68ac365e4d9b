/*
 * Keeps punishment state in shared preferences: a violation count and a window start per package,
 * under keys suffixed with the package name, plus one device-wide block end time and one
 * last-violation date. incrementViolation stamps that date, and checkAndResetDailyViolations
 * compares it with today, zeroing the listed packages' counts when the day has changed.
 */
package com.obmefen.blocker.punishment.data.repository

import com.obmefen.blocker.punishment.domain.repository.PunishmentRepository
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implementation of PunishmentRepository using SharedPreferenceUseCases. Writes are synchronous, so
 * a reset or an increment is seen by the very next read of the same violation.
 * Handles per-app violation tracking and device-wide phone blocking.
 *
 * Violation counts are reset for all given apps once the calendar date changes.
 *
 * Phone blocking checks device-wide block end time.
 */
class PunishmentRepositoryImpl(
    private val sharedPrefs: SharedPreferenceUseCases
) : PunishmentRepository {

    private val KEY_BLOCK_END_TIME = "punishment_block_end_time"
    private val KEY_LAST_VIOLATION_DATE = "punishment_last_date"
    /**
     * Dates are formatted in the device's default time zone, so a new day begins at local
     * midnight.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Example: package a.b is counted under punishment_violation_count_a.b.
     */
    private fun countKey(packageName: String) = "punishment_violation_count_$packageName"
    private fun windowKey(packageName: String) = "punishment_window_start_$packageName"

    /**
     * Read, then write: with 2 stored this saves and returns 3; with nothing stored it returns 1.
     */
    override suspend fun incrementViolation(packageName: String): Int {
        val key = countKey(packageName)
        val currentCount = sharedPrefs.getInt(key, 0)
        val newCount = currentCount + 1
        sharedPrefs.saveIntSync(key, newCount)
        sharedPrefs.saveStringSync(KEY_LAST_VIOLATION_DATE, dateFormat.format(Date()))
        return newCount
    }

    override suspend fun getViolationCount(packageName: String): Int {
        return sharedPrefs.getInt(countKey(packageName), 0)
    }

    override suspend fun resetViolationCount(packageName: String) {
        sharedPrefs.saveIntSync(countKey(packageName), 0)
    }

    override suspend fun resetAllViolationCounts(packageNames: List<String>) {
    packageNames.forEach { resetViolationCount(it) }
}

    /**
     * Returns 0 when no window start has been saved for the package.
     */
    override suspend fun getViolationWindowStart(packageName: String): Long {
        return sharedPrefs.getLong(windowKey(packageName), 0L)
    }

    override suspend fun setViolationWindowStart(packageName: String, timestamp: Long) {
        sharedPrefs.saveLongSync(windowKey(packageName), timestamp)
    }

    override suspend fun setBlockEndTime(endTime: Long) {
        sharedPrefs.saveLongSync(KEY_BLOCK_END_TIME, endTime)
    }

    override suspend fun getBlockEndTime(): Long {
        return sharedPrefs.getLong(KEY_BLOCK_END_TIME, 0L)
    }

    /**
     * Blocked only while now is strictly before the stored end; with no end saved the default 0
     * means not blocked, and an end equal to now counts as over.
     */
    override suspend fun isPhoneBlocked(): Boolean {
        val currentTime = System.currentTimeMillis()
        val blockEndTime = getBlockEndTime()
        return currentTime < blockEndTime
    }

    /**
     * Only the packages passed in are zeroed; counts for unlisted packages survive, even though
     * the saved date moves to today.
     */
    override suspend fun checkAndResetDailyViolations(packageNames: List<String>) {
        val currentDate = dateFormat.format(Date())
        val lastViolationDate = sharedPrefs.getString(KEY_LAST_VIOLATION_DATE, "")

        if (currentDate != lastViolationDate) {
            resetAllViolationCounts(packageNames)
            sharedPrefs.saveStringSync(KEY_LAST_VIOLATION_DATE, currentDate)
        }
    }
}
