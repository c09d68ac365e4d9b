/*
 * Suspend-style contract for storing website sessions and reading usage aggregates. Each method
 * takes a Continuation2 and returns either its result or the suspension marker, which is how
 * RecordWebsiteUsageUseCase treats the value from record. Dates are passed as strings, and the
 * interface does not fix their format. Pruning takes an age in days.
 */
package com.obmefen.blocker.stats_analytics.website_usage.domain.repository;

import com.obmefen.blocker.stats_analytics.website_usage.domain.model.WebsiteDailyUsage;
import com.obmefen.blocker.stats_analytics.website_usage.domain.model.WebsiteDayUsage;
import com.obmefen.blocker.stats_analytics.website_usage.domain.model.WebsiteSession;

import java.util.List;
import java.util.Map;

import unnamed.Continuation2;
import unnamed.Unit;

public interface WebsiteUsageRepository {
    Object dailyUsage(String dateString, Continuation2<? super List<WebsiteDailyUsage>> continuation);

    Object hourlyUsageByDomain(String dateString, Continuation2<? super Map<String, ? extends List<Float>>> continuation);

    Object hourlyUsageMinutes(String dateString, Continuation2<? super List<Float>> continuation);

    Object pruneOlderThan(int days, Continuation2<? super Unit> continuation);

    Object record(WebsiteSession session, Continuation2<? super Unit> continuation);

    Object usageBetween(String fromDate, String toDate, Continuation2<? super List<WebsiteDayUsage>> continuation);
}
