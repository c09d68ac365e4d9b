package com.obmefen.blocker.service

import android.os.Build
import androidx.annotation.RequiresApi
import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager

@RequiresApi(Build.VERSION_CODES.R)
private suspend fun MyAccessibilityService.showSearchBarBlockScreen(
    res: AppBlockingManager.BlockResult,
    pkg: String
) {
    pullViewAndDismiss(
        header = res.wordFound,
        desc = res.reason,
        packageName = pkg,
        activityRef = res.blockType ?: "website_in_block_list_blocking",
    )
}
