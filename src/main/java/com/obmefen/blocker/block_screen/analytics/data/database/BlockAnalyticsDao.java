package com.obmefen.blocker.block_screen.analytics.data.database;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.obmefen.blocker.block_screen.analytics.data.model.AnalyticsBlockEventEntity;

import java.util.List;

/*
 * Data-access object for block analytics events.
 */
public interface BlockAnalyticsDao {

    /**
     * Every method here takes a continuation and returns either its result or a suspension marker.
     * Date arguments must be yyyy-MM-dd strings, because they are compared as plain text against
     * the stored dateString column. Use DateUtils so the format and zero padding match exactly.
     */
    Object insert(AnalyticsBlockEventEntity event, Continuation<? super Unit> continuation);

    // ── Reports queries ───────────────────────────────────────────────────────

    /** Total blocks on a specific date (yyyy-MM-dd). */
    Object getCountForDate(String dateString, Continuation<? super Long> continuation);

    /** Blocks for a feature on a specific date. */
    Object getCountForFeatureOnDate(String featureId, String dateString, Continuation<? super Long> continuation);

    /**
     * Blocks for a specific value (e.g. a domain, keyword, URL) + feature on a date.
     */
    Object getCountForValueOnDate(String featureId, String blockedValue, String dateString,
            Continuation<? super Long> continuation);

    /** Blocks for a specific package + feature on a date. */
    Object getCountForPackageOnDate(String featureId, String packageName, String dateString,
            Continuation<? super Long> continuation);

    /** All events on a date, newest first. */
    Object getEventsForDate(String dateString, Continuation<? super List<AnalyticsBlockEventEntity>> continuation);

    /** All events in a date range (YYYY-MM-DD strings), newest first. */
    Object getEventsBetween(String startDate, String endDate,
            Continuation<? super List<AnalyticsBlockEventEntity>> continuation);

    /** All-time total count. */
    Object getAllTimeTotal(Continuation<? super Long> continuation);

    // ── Sync queries ──────────────────────────────────────────────────────────

    /** Returns all events not yet marked as synced. */
    Object getUnsyncedEvents(Continuation<? super List<AnalyticsBlockEventEntity>> continuation);

    /** Marks given IDs as synced. */
    Object markAsSynced(List<Long> ids, Continuation<? super Unit> continuation);
}
