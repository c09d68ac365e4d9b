/*
 * Shows the permission screen through Compose, bound to a Koin-provided view model, and asks that
 * view model to re-check permissions every time the activity resumes.
 */
package com.obmefen.blocker.permission_screen.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.no_internet.BaseActivity
import com.obmefen.blocker.permission_screen.ui.viewmodel.BlockerPermissionViewModel
import com.obmefen.blocker.utils.BlockerTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class BlockerPermissionActivity : BaseActivity() {

    private val viewModel by viewModel<BlockerPermissionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so the Compose screen must handle insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The bundle is null only on a fresh launch, so a recreated activity does not log the
        // screen view again.
        if (savedInstanceState == null) {
            BlockPAnalytics.screenViewed(
                "permissions", "app_icon")
        }
        setContent {
            BlockerTheme {
                BlockerPermissionScreen(
                    viewModel = viewModel,
                    onBackPress = { finish() }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the screen reflects
        // permission changes made while away.
        viewModel.checkPermissions(this)
    }
}
