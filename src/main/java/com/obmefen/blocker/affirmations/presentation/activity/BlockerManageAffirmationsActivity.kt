/*
 * Runs the affirmations feature as a Compose screen flow inside one activity. The activity draws
 * edge to edge, applies the app theme and hosts MainAffirmationFlow, which reads uiState from an
 * AffirmationsViewModel obtained through Koin and keeps the current screen in remembered local
 * state. Once loading ends, one effect chooses the first screen and another logs a screen view on
 * each change, while a Crossfade shows the matching screen. That screen's callbacks either change
 * the current screen or call onExit. IosSwitchWrapper embeds the IosSwitch view so Compose values
 * drive its colors and checked state.
 */
package com.obmefen.blocker.affirmations.presentation.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import com.blocking.sites.R
import com.obmefen.blocker.affirmations.presentation.screens.AffirmationIntroScreen
import com.obmefen.blocker.affirmations.presentation.screens.AffirmationPermissionScreen
import com.obmefen.blocker.affirmations.presentation.screens.AffirmationsEnabledSettingsScreen
import com.obmefen.blocker.affirmations.presentation.screens.ManageAffirmationsScreen
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsViewModel
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.IosSwitch
import org.koin.androidx.compose.koinViewModel

class BlockerManageAffirmationsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false lets the Compose content be laid out under the system bars instead of
        // being inset from them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            BlockerTheme {
                // The flow closes the screen by calling this callback.
                MainAffirmationFlow(onExit = { finish() })
            }
        }
    }
}

@Composable
fun IosSwitchWrapper(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Colors are resolved during composition and turned into ARGB ints because the view setters
    // take plain color ints; update applies them again to the existing view.
    val onColor = colorResource(id = R.color.switch_on_color).toArgb()
    val offColor = colorResource(id = R.color.switch_off_color).toArgb()
    val thumbColor = Color.White.toArgb()

    // factory builds the view once, while update runs after creation and again on recompositions
    // where the values it reads change, pushing the current checked flag into the view.
    AndroidView(
        factory = { context ->
            IosSwitch(context).apply {
                setOnColor(onColor)
                setOffColor(offColor)
                setThumbColor(thumbColor)
                setOnCheckedChangeListener { _, isChecked ->
                    onCheckedChange(isChecked)
                }
            }
        },
        update = { view ->
            view.setOnColor(onColor)
            view.setOffColor(offColor)
            view.setThumbColor(thumbColor)
            view.setCheckedProgrammatically(checked)
        },
        modifier = modifier.size(43.dp, 25.dp)
    )
}


@Composable
fun MainAffirmationFlow(
    onExit: () -> Unit
) {

    val viewModel: AffirmationsViewModel = koinViewModel()
    val uiState by viewModel.uiState.collectAsState()

    // Uses remember rather than rememberSaveable, so after a configuration change the flow starts
    // again at Loading and picks its first screen anew.
    var currentScreen by remember {
        mutableStateOf(AffirmationScreen.Loading)
    }

    // Picks the first screen once the state has finished loading.
    LaunchedEffect(uiState.isLoading) {

        if (!uiState.isLoading) {

            // Only the initial Loading screen is replaced, so isLoading changing again later does
            // not pull the user off a screen they navigated to.
            if (currentScreen == AffirmationScreen.Loading) {

                // For example, a user with isRiveShown false and no saved affirmations gets Intro,
                // while having one affirmation or isRiveShown true leads to Settings.
                currentScreen = if (!uiState.isRiveShown &&
                    uiState.userAffirmations.isEmpty()
                ) {
                    AffirmationScreen.Intro
                } else {
                    AffirmationScreen.Settings
                }
            }
        }
    }
    // Keyed on currentScreen, so each transition logs one screen view with the source "app_icon";
    // Loading maps to null, which ?.let skips.
    LaunchedEffect(currentScreen) {
        when (currentScreen) {
            AffirmationScreen.Loading -> null
            AffirmationScreen.Intro -> "daily_affirmations_intro"
            AffirmationScreen.Permissions -> "daily_affirmations_permissions"
            AffirmationScreen.Manage -> "daily_affirmations_list"
            AffirmationScreen.Settings -> "daily_affirmations_settings"
            AffirmationScreen.TryItOut -> "daily_affirmations_speak"
        }?.let { screenName ->
            BlockPAnalytics.screenViewed(screenName, "app_icon")
        }
    }


    // The content lambda switches on its screen parameter, not currentScreen, so the outgoing
    // screen keeps rendering its own content while the fade runs.
    Crossfade(targetState = currentScreen, label = "screenTransition") { screen ->

        when (screen) {

            AffirmationScreen.Loading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.background_color_dark)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = Color.White)
                }
            }

            AffirmationScreen.Intro -> {

                AffirmationIntroScreen(
                    onContinue = {

                        if (uiState.isRiveShown) {

                            // Both branches lead to Manage; the viewModel flag is written only
                            // when uiState reports it unset.
                            currentScreen = AffirmationScreen.Manage

                        } else {

                            viewModel.setRiveShown(true)

                            currentScreen = AffirmationScreen.Manage
                        }
                    },
                    onTryItOut = { currentScreen = AffirmationScreen.TryItOut }
                )
            }

            AffirmationScreen.Permissions -> {
                AffirmationPermissionScreen(
                    onContinueClick = { currentScreen = AffirmationScreen.Settings },
                    onBackClick = { currentScreen = AffirmationScreen.Manage }
                )
            }

            AffirmationScreen.Manage -> {
                ManageAffirmationsScreen(
                    onBack = {
                        if (uiState.userAffirmations.isNotEmpty() && uiState.isDailyBlockEnabled) {
                            currentScreen = AffirmationScreen.Settings
                        } else {
                            onExit()
                        }
                    },
                    onSave = { currentScreen = AffirmationScreen.Settings }
                )
            }

            AffirmationScreen.Settings -> {
                AffirmationsEnabledSettingsScreen(
                    onBack = onExit,
                    onManage = { currentScreen = AffirmationScreen.Manage },
                    onTryItOut = { currentScreen = AffirmationScreen.TryItOut },
                    onRequestPermissions = { currentScreen = AffirmationScreen.Permissions }
                )
            }

            AffirmationScreen.TryItOut -> {
                // Back target is Settings when the daily block is on and affirmations exist, else
                // Manage if isRiveShown, else Intro; a new user who opens this from Intro without
                // continuing returns to Intro, because onTryItOut there does not set isRiveShown.
                AffirmationSpeakingScreen(true, onBack = {
                    currentScreen =
                        if (uiState.isDailyBlockEnabled &&
                            uiState.userAffirmations.isNotEmpty()) {

                            AffirmationScreen.Settings

                        } else if (uiState.isRiveShown) {

                            AffirmationScreen.Manage

                        } else {
                            AffirmationScreen.Intro
                        }
                })
            }
        }
    }
}
