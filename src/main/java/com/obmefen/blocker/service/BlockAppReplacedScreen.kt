/*
 * Shows a block screen headed by the display name that AppPackageUtils finds for pkgToCheck.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R
import com.obmefen.blocker.block_screen.BlockScreenUtil
import com.obmefen.blocker.utils.AppPackageUtils

fun MyAccessibilityService.blockAppReplacedScreen(pkgToCheck:String){
    val appName = AppPackageUtils.getAppName(pkgToCheck)
    // The same name is formatted into the description, and the screen is raised with
    // BlockScreenUtil.pullView directly, not pullViewAndDismiss.
    BlockScreenUtil.pullView(appName, getString(R.string.custom_app_replaced_block_desc, appName), pkgToCheck, "block_screen_app_replaced")
}
