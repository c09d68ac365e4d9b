package com.obmefen.blocker.service

import android.os.Build
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
private suspend fun MyAccessibilityService.reportXiomiSecondSpaceEvent(nodeInfo: AccessibilityNodeInfo) {
    // A node with no package name is reported with an empty package string.
    preventUninstallBlockScreenView(isForPlayStoreBuild, nodeInfo.packageName?.toString() ?: "", 21)
}
