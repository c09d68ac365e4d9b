/*
 * Stores usage time in buckets keyed by day, hour, domain and browser package in the website_usage
 * table. Writes go through accumulate, which tries a plain insert and falls back to addDuration
 * when the bucket already exists, so repeated reports for one bucket grow a single row. The read
 * queries sum those rows across browsers and hours into the DomainTotal, HourTotal, DayDomainTotal
 * and DomainHourTotal shapes. deleteOlderThan prunes whole days by comparing date strings.
 */
package com.obmefen.blocker.stats_analytics.website_usage.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface WebsiteUsageDao {

    /**
     * Returns the new row id, or -1 when the unique bucket index already holds a matching row and
     * the insert is skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIgnoringConflict(entity: WebsiteUsageEntity): Long

    /**
     * REPLACE deletes the matching row and rewrites it with its old id, its old firstAccessedAt
     * and a summed durationMs. With no match, each subquery yields NULL, so firstAccessedAt falls
     * back to lastAccessedAt and a new id is generated. For example, a stored 60000 plus 5000
     * gives 65000.
     */
    @Query(
        """
        INSERT OR REPLACE INTO website_usage
            (dateString, hourOfDay, domain, browserPackage, firstAccessedAt, lastAccessedAt, durationMs, id)
        VALUES
            (
                :dateString,
                :hourOfDay,
                :domain,
                :browserPackage,
                COALESCE(
                    (
                        SELECT firstAccessedAt
                        FROM website_usage
                        WHERE dateString = :dateString
                            AND hourOfDay = :hourOfDay
                            AND domain = :domain
                            AND browserPackage = :browserPackage
                    ),
                    :lastAccessedAt
                ),
                :lastAccessedAt,
                COALESCE(
                    (
                        SELECT durationMs + :durationMs
                        FROM website_usage
                        WHERE dateString = :dateString
                            AND hourOfDay = :hourOfDay
                            AND domain = :domain
                            AND browserPackage = :browserPackage
                    ),
                    :durationMs
                ),
                (
                    SELECT id
                    FROM website_usage
                    WHERE dateString = :dateString
                        AND hourOfDay = :hourOfDay
                        AND domain = :domain
                        AND browserPackage = :browserPackage
                )
            )
    """
    )
    suspend fun addDuration(
        dateString: String,
        hourOfDay: Int,
        domain: String,
        browserPackage: String,
        durationMs: Long,
        lastAccessedAt: Long
    ): Long

    /** Inserts a new row, or adds the duration to the existing row for the same bucket. */
    @Transaction
    suspend fun accumulate(entity: WebsiteUsageEntity) {
        val inserted = insertIgnoringConflict(entity)
        // Any value other than -1 means a fresh row was written with the entity's own duration, so
        // there is nothing left to add.
        if (inserted != -1L) return
        // Runs inside the same transaction as the failed insert, so the existence check and the
        // merge are applied together.
        addDuration(
            dateString = entity.dateString,
            hourOfDay = entity.hourOfDay,
            domain = entity.domain,
            browserPackage = entity.browserPackage,
            durationMs = entity.durationMs,
            lastAccessedAt = entity.lastAccessedAt
        )
    }

    /**
     * Sums each domain over all hours and browsers of the day and keeps the earliest
     * firstAccessedAt. The alias makes the sort use the summed duration, longest first.
     */
    @Query(
        """
        SELECT domain, SUM(durationMs) as durationMs, MIN(firstAccessedAt) as firstAccessedAt
        FROM website_usage
        WHERE dateString = :dateString
        GROUP BY domain
        ORDER BY durationMs DESC
    """
    )
    suspend fun domainTotalsForDay(dateString: String): List<DomainTotal>

    /**
     * Hours without rows are left out, so the list can hold fewer than 24 entries.
     */
    @Query(
        """
        SELECT hourOfDay, SUM(durationMs) as durationMs
        FROM website_usage
        WHERE dateString = :dateString
        GROUP BY hourOfDay
        ORDER BY hourOfDay ASC
    """
    )
    suspend fun hourTotalsForDay(dateString: String): List<HourTotal>

    /**
     * Compares dates as text, so the cutoff must share the stored format for the order to be
     * chronological. Returns the number of rows removed.
     */
    @Query("DELETE FROM website_usage WHERE dateString < :cutoffDateString")
    suspend fun deleteOlderThan(cutoffDateString: String): Int

    /**
     * BETWEEN includes both endpoint dates. No ORDER BY is given, so callers should not rely on
     * row order.
     */
    @Query(
        """
        SELECT dateString, domain, SUM(durationMs) AS durationMs
        FROM website_usage
        WHERE dateString BETWEEN :startDate AND :endDate
        GROUP BY dateString, domain
    """
    )
    suspend fun dayDomainTotalsBetween(startDate: String, endDate: String): List<DayDomainTotal>

    /**
     * Merges browsers per (domain, hour) pair, sorted by domain and then by hour.
     */
    @Query(
        """
        SELECT domain, hourOfDay, SUM(durationMs) AS durationMs
        FROM website_usage
        WHERE dateString = :dateString
        GROUP BY domain, hourOfDay
        ORDER BY domain ASC, hourOfDay ASC
    """
    )
    suspend fun domainHourTotalsForDay(dateString: String): List<DomainHourTotal>
}
