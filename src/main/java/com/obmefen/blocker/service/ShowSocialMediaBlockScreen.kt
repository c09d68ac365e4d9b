package com.obmefen.blocker.service

import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
private suspend fun MyAccessibilityService.showSocialMediaBlockScreen(
    matchedDomain: String,
    pkg: String
) {
    // Shows the matched domain as the header above a fixed social media message.
    pullViewAndDismiss(
        header = matchedDomain,
        desc = "Social media site blocked",
        packageName = pkg,
        activityRef = "block_social_media_sites",
    )
}
