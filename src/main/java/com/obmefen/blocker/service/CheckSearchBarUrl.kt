package com.obmefen.blocker.service

import android.os.Build
import androidx.annotation.RequiresApi
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import kotlinx.coroutines.launch

/**
 * Method to process search bar captured url
 * */
@RequiresApi(Build.VERSION_CODES.R)
private suspend fun MyAccessibilityService.processUrlFromSearchBar(
    url: String,
    pkg: String
) {
    try {

        if (url.isEmpty()) return

        // There is no repeat filter here, so every non-empty URL runs the full algorithm.
        val result = appBlockingManager.processBlockPAlgorithm(
            url,
            isDistractionBlockingOn = AccessibilityServiceUtils.isMainSwitchEnabled() || AccessibilityServiceUtils.isBlockerEnabled(),
            isWebsitesListBlockingOn = AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled()
        )

        if (result.blockIt) {
            mainCoroutineScope.launch {
                showSearchBarBlockScreen(result, pkg)
            }
        } else {
            // The inline video check only runs for URLs the algorithm did not block.
            processInlineVideoPlayer(url, pkg)
        }
    } catch (e: Exception) {
        e.message
    }
}
