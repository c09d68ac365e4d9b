/*
 * Holds an app name and an optional site; it counts as ready once a site is present.
 */
package com.obmefen.blocker.custom_app_browser.presentation.viewmodel

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite

data class CustomAppBlockUiState(
    val appName: String = "",
    val site: CustomAppSite? = null,
) {
    val isReady: Boolean get() = site != null
}
