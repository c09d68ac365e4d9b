package com.obmefen.blocker.service

import android.os.Build
import androidx.annotation.RequiresApi
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import kotlinx.coroutines.launch

@RequiresApi(Build.VERSION_CODES.R)
private suspend fun MyAccessibilityService.processUrlForGamblingSites(
    url: String,
    pkg: String
) {
    try {
        // Empty URLs and repeats of the last URL, compared ignoring case, are skipped.
        if (url.isEmpty() || url.equals(previousGamblingUrl,ignoreCase = true)) return
        // Stored before the lookup, so a URL that does not match is not checked again.
        previousGamblingUrl = url
        val matchedDomain = AccessibilityServiceUtils.isGamblingSite(url)
        if (matchedDomain != null) {
            mainCoroutineScope.launch {
                showGamblingBlockScreen(matchedDomain, pkg)
            }

        }

    } catch (e: Exception) {
        e.message
    }
}
