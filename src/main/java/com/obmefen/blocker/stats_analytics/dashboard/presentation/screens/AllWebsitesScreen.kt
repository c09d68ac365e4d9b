/*
 * Shows every website of a period through the shared UsageListScreen, with icons looked up by
 * domain. A null title falls back to the "this week" string resource.
 */
package com.obmefen.blocker.stats_analytics.dashboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.blocking.sites.R
import com.obmefen.blocker.stats_analytics.common.UsageListScreen
import com.obmefen.blocker.stats_analytics.common.rememberWebsiteIcon
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.UsageItemEntity

/** All websites of the period; read-only. */
@Composable
fun AllWebsitesScreen(
    topWebsites: List<UsageItemEntity>,
    onBackClick: () -> Unit,
    title: String? = null,
) {
    // The last argument is null where AllAppsScreen passes its tap handler.
    UsageListScreen(
        topWebsites,
        title ?: stringResource(R.string.stats_all_websites_this_week),
        stringResource(R.string.stats_no_website_usage_recorded),
        onBackClick,
        { item -> rememberWebsiteIcon(item.packageNameOrDomain) },
        null,
    )
}
