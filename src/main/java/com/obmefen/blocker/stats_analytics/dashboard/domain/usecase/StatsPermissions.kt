package com.obmefen.blocker.stats_analytics.dashboard.domain.usecase

import androidx.compose.runtime.Stable

/** Platform permission state for stats/tracking */
@Stable
data class StatsPermissions(
    val hasAppUsageAccess: Boolean,
    val hasWebsiteTracking: Boolean
)
