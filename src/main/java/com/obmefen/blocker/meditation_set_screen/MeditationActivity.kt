/*
 * Hosts the meditation screen as an edge-to-edge Compose activity, logs its use once per fresh
 * launch, and closes itself when the screen reports it is finished.
 */
package com.obmefen.blocker.meditation_set_screen

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.utils.BlockerTheme
import androidx.core.view.WindowCompat

class MeditationActivity : ComponentActivity() {

    @Composable
    private fun renderThemedContent() = BlockerTheme { renderMainScreen() }

    @Composable
    private fun renderMainScreen() = MeditationMainScreen(
        onFinish = { closeActivity() }
    )

    private fun closeActivity() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The saved state is null only on a fresh start, so recreating the activity after a
        // rotation does not log the feature twice.
        if (savedInstanceState == null) {
            BlockPAnalytics.featureUsed("meditation")
        }

        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent { renderThemedContent() }
    }
}
