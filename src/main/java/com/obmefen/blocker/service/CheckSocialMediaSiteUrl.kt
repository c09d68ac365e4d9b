package com.obmefen.blocker.service

import android.os.Build
import androidx.annotation.RequiresApi
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import kotlinx.coroutines.launch

/**
 * Method to process social site url
 * */
@RequiresApi(Build.VERSION_CODES.R)
private suspend fun MyAccessibilityService.processUrlForSocialMediaSites(
    url: String,
    pkg: String
) {
    try {
        if (url.isEmpty()) return

        val doesUrlContainAnyWebsite = lastSocialUrl

        // Only a URL that differs from the last one, ignoring case, is checked. Repeats are
        // dropped.
        if (!url.equals(doesUrlContainAnyWebsite, ignoreCase = true)) {
            // Updated before matching, so a URL that does not match is not checked again next
            // time.
            lastSocialUrl = url
            val currentMatchedWebsite = AccessibilityServiceUtils.isExactDomainMatch(url)
            if (currentMatchedWebsite != null) {
                mainCoroutineScope.launch {
                    showSocialMediaBlockScreen(currentMatchedWebsite, pkg)
                }
            }
        }
    } catch (e: Exception) {
        e.message
    }
}
