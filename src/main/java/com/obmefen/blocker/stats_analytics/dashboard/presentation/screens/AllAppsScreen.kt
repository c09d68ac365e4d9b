/*
 * Shows every app of a period through the shared UsageListScreen, with icons looked up by package
 * name and taps forwarded as package names. A null title falls back to the "this week" string
 * resource.
 */
package com.obmefen.blocker.stats_analytics.dashboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.blocking.sites.R
import com.obmefen.blocker.stats_analytics.common.UsageListScreen
import com.obmefen.blocker.stats_analytics.common.rememberAppIcon
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.UsageItemEntity

/** All apps of the period; tapping an app hands its package name to [onAppClick]. */
@Composable
fun AllAppsScreen(
    topApps: List<UsageItemEntity>,
    onBackClick: () -> Unit,
    title: String? = null,
    onAppClick: (String) -> Unit = {},
) {
    // The arguments are passed by position, so reordering them changes which slot of
    // UsageListScreen each one fills.
    UsageListScreen(
        topApps,
        title ?: stringResource(R.string.stats_all_apps_this_week),
        stringResource(R.string.stats_no_app_usage_recorded),
        onBackClick,
        { item -> rememberAppIcon(item.packageNameOrDomain) },
        { app -> onAppClick(app.packageNameOrDomain) },
    )
}
