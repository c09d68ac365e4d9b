/*
 * An app waiting in the staged cart with its blocking type, windows and minute limit; rows match
 * it by package name.
 */
package com.obmefen.blocker.presenter.dialog.apps_dialog

import com.obmefen.blocker.blocklist.domain.model.BlockingType
import com.obmefen.blocker.blocklist.domain.model.BlockingWindow
import com.obmefen.blocker.model.AppsInfo

data class StagedAppRule(
    val app: AppsInfo,
    val type: BlockingType,
    val windows: List<BlockingWindow>,
    val limitMins: Int
)
