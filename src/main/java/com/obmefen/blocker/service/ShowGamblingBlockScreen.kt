package com.obmefen.blocker.service

import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
private suspend fun MyAccessibilityService.showGamblingBlockScreen(
    matchedDomain: String,
    pkg: String
) {
    // Shows the matched domain as the header above a fixed gambling message, for the app in pkg.
    pullViewAndDismiss(
        header = matchedDomain,
        desc = "Gambling site blocked",
        packageName = pkg,
        activityRef = "block_social_media_sites",
    )
}
