package com.obmefen.blocker.custom_app_browser.presentation.viewmodel

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppReplaceStep

/**
 * Host state for the CustomizeSocialMedia screen.
 *
 * @param sites      The user's site list.
 * @param settings   Map of configured app settings keyed by string id.
 * @param editing    Site currently being configured.
 * @param replacing  Site being replaced.
 * @param replaceStep Which inner step of the replace flow is visible; [CustomAppReplaceStep.Replace]
 *                   by default.
 * @param openDirectly Site whose open-directly view is showing.
 * @param clearing   Site being cleared.
 * @param setUp      Ids of the sites that are already set up.
 */
data class CustomizeSocialMediaUiState(
    val sites: List<CustomAppSite> = emptyList(),
    val settings: Map<String, CustomAppSettings> = emptyMap(),
    val editing: CustomAppSite? = null,
    val replacing: CustomAppSite? = null,
    val replaceStep: CustomAppReplaceStep = CustomAppReplaceStep.Replace,
    val openDirectly: CustomAppSite? = null,
    val clearing: CustomAppSite? = null,
    val setUp: Set<String> = emptySet(),
)
