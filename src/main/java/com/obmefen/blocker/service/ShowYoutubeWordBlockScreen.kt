package com.obmefen.blocker.service

import android.os.Build
import androidx.annotation.RequiresApi
import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager

@RequiresApi(Build.VERSION_CODES.R)
private suspend fun MyAccessibilityService.showYoutubeWordBlockScreen(res: AppBlockingManager.BlockResult) {
    // Marks the screen as word-triggered. It uses the adult-content screen when no block type is
    // set.
    pullViewAndDismiss(
        header = res.wordFound,
        desc = res.reason,
        packageName = packageName,
        activityRef = res.blockType ?: "block_screen_adult_content_blocking",
        wordDetected = true,
    )
}
