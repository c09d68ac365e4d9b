/*
 * Shows a Compose-only guide: a centred column with a title, a description with the app name
 * filled in, and a button that opens the system's accessibility settings. The enabled check lives
 * in onResume, so it runs on first start and again on every return from the settings screen. If
 * the service is already on when the guide opens, the guide closes at once.
 */
package com.obmefen.blocker.presenter.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.no_internet.BaseActivity
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.BlockerTheme

/**
 * Guide to the accessibility permission: says what to turn on and opens the system's
 * accessibility settings. Once the service is on, the guide closes itself.
 */
class PermissionSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BlockerTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(BlockerTheme.colors.background_color_dark)
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        stringResource(R.string.permission_setting_title),
                        color = BlockerTheme.colors.blocker_title_text_color,
                        fontSize = 20.sp,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(12.dp))
                    // The description string takes the app name as its format argument, so the
                    // text names this app.
                    Text(
                        stringResource(R.string.permission_setting_desc, stringResource(R.string.app_name)),
                        color = BlockerTheme.colors.blocker_text_desc_color,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(24.dp))
                    Button(onClick = { openAccessibilitySettings() }) {
                        Text(stringResource(R.string.permission_setting_open_settings))
                    }
                }
            }
        }
    }

    /**
     * Being resumed is the moment the user comes back from settings. The guide finishes only once
     * the service reports itself enabled; otherwise it stays so the user can try again.
     */
    override fun onResume() {
        super.onResume()
        if (AccessibilityServiceUtils.isAccessibilityServiceEnabled()) finish()
    }

    private fun openAccessibilitySettings() {
        // Opens the general accessibility list rather than this service's own page. The guide
        // stays underneath in the back stack, which is what lets onResume run when the user
        // returns.
        startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }
}
