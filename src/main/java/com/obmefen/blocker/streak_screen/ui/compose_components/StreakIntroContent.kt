/*
 * Builds the full-screen streak intro in Compose. An outer Box holds a scrollable Column with the
 * title, a fixed-height animation area and a card of three IntroBulletPoint rows. A separate Box
 * pinned to its bottom holds the button that calls onGetStarted. In previews the animation area
 * shows a grey play icon and label. Otherwise it gets a Rive worker, loads the raw animation file
 * through it, and picks a light or dark state machine from the app theme setting, falling back to
 * the system theme.
 */
package com.obmefen.blocker.streak_screen.ui.compose_components

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.rive.Alignment as RiveAlignment
import app.rive.Fit
import app.rive.Result
import app.rive.Rive
import app.rive.RiveFileSource
import app.rive.ViewModelSource
import app.rive.rememberArtboard
import app.rive.rememberRiveFile
import app.rive.rememberRiveWorkerOrNull
import app.rive.rememberStateMachine
import app.rive.rememberViewModelInstance
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import timber.log.Timber

/**
 * Full-screen streak intro: a title, a 280dp Rive animation area, a card with three bullet
 * points, and a bottom "get started" button.
 */
@Composable
fun StreakIntroContent(showIntro: Boolean, onGetStarted: () -> Unit, onClose: () -> Unit) {
    // Two weights of the app font, reused by the headings and card text below.
    val mediumFont = FontFamily(Font(R.font.blocker_medium))
    val boldFont = FontFamily(Font(R.font.blocker_bold))
    // safeDrawing insets keep both the column and the pinned button clear of system bars and
    // cutouts.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_color_dark))
            .windowInsetsPadding(WindowInsets.safeDrawing),
        contentAlignment = Alignment.TopStart
    ) {
        // Only this column scrolls; the button Box is its sibling and does not move.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(70.dp))
            Text(
                stringResource(R.string.streak_intro_title),
                modifier = Modifier.padding(horizontal = 40.dp),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 24.sp,
                fontFamily = boldFont,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The fixed height keeps the card in place whether the animation is loading, shown or
            // failed, and in previews.
            Box(modifier = Modifier.fillMaxWidth().height(280.dp), contentAlignment = Alignment.TopStart) {
                // True in Android Studio previews, which then skip the Rive worker and file
                // entirely.
                if (LocalInspectionMode.current) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(Icons.Filled.PlayArrow, null, Modifier.size(100.dp), tint = Color.Gray)
                        Text(stringResource(R.string.streak_intro_rive_placeholder), color = Color.Gray, fontFamily = boldFont)
                    }
                } else {
                    // Remembered across recompositions and passed to the worker call; its value is
                    // what the log line prints when no worker comes back.
                    val workerError = remember { mutableStateOf<Throwable?>(null) }
                    val worker = rememberRiveWorkerOrNull(workerError)
                    // With no worker the area stays empty, and only the log line records why.
                    if (worker == null) {
                        Timber.e("Rive worker unavailable: ${workerError.value}")
                    } else {
                        // The result starts as Loading and the when recomposes into Success or
                        // Error. On Error only a warning is logged and the area stays empty.
                        when (val result = rememberRiveFile(RiveFileSource.RawRes.from(R.raw.blocky_dog_streak_anim), worker)) {
                            is Result.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                // A 36dp spinner is centred in the area while the file loads.
                                CircularProgressIndicator(Modifier.size(36.dp))
                            }
                            is Result.Error -> Timber.w("Failed to load rive file: ${result.throwable}")
                            is Result.Success -> {
                                val riveFile = result.value
                                val artboard = rememberArtboard(riveFile)
                                // Starts from the system setting and may be overridden just below.
                                var darkTheme = isSystemInDarkTheme()
                                // An explicitly chosen app theme overrides the system setting.
                                when (AppPreferenceUseCase.appTheme) {
                                    // 1 forces light and 2 forces dark; any other value keeps the
                                    // system setting. Example: a dark system with appTheme 1 still
                                    // gets the light machine.
                                    1 -> darkTheme = false
                                    2 -> darkTheme = true
                                }
                                // One name serves both the state machine and the view model, so
                                // the theme switches both together.
                                val stateMachineName = if (darkTheme) "StreaksDark" else "Streaks"
                                val machine = rememberStateMachine(artboard, stateMachineName)
                                val instance = rememberViewModelInstance(riveFile, ViewModelSource.Named(stateMachineName).defaultInstance())
                                // FitWidth scales the artboard to the area's width and centres it
                                // in the 280dp height.
                                Rive(
                                    riveFile,
                                    Modifier.fillMaxSize(),
                                    artboard = artboard,
                                    stateMachine = machine,
                                    viewModelInstance = instance,
                                    fit = Fit.FitWidth(RiveAlignment.Center)
                                )
                                // The intro always shows 0 days, 0 hours, 0 mins and 0 sec.
                                instance.setNumber("days", 0f)
                                instance.setNumber("hours", 0f)
                                instance.setNumber("mins", 0f)
                                instance.setNumber("sec", 0f)
                            }
                        }
                    }
                }
            }
            // Full width less 20dp on each side, with a height that grows to fit the three rows.
            Surface(
                modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth().wrapContentHeight(),
                shape = RoundedCornerShape(25.dp),
                color = colorResource(R.color.blocker_card_background_color)
            ) {
                Column(modifier = Modifier.padding(20.dp).wrapContentHeight()) {
                    Text(
                        stringResource(R.string.streak_intro_keys_to_success),
                        color = colorResource(R.color.blocker_title_text_color),
                        fontSize = 20.sp,
                        fontFamily = mediumFont
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    HorizontalDivider(
                        modifier = Modifier.height(0.2.dp).background(colorResource(R.color.blocker_divider_color))
                    )
                    Spacer(modifier = Modifier.height(14.dp))
                    // Three rows in fixed order, 12dp apart, each a heading resource followed by
                    // its description resource.
                    IntroBulletPoint(stringResource(R.string.streak_screen_achievable_goal_text), stringResource(R.string.streak_screen_achievable_goal_desc_text))
                    Spacer(modifier = Modifier.height(12.dp))
                    IntroBulletPoint(stringResource(R.string.streak_screen_stay_mindful_text), stringResource(R.string.streak_screen_stay_mindful_text_desc))
                    Spacer(modifier = Modifier.height(12.dp))
                    IntroBulletPoint(stringResource(R.string.streak_screen_success_journey_text), stringResource(R.string.streak_screen_success_journey_text_desc))
                }
            }
            // Bottom space that lets the card scroll up past the pinned button, which sits 40dp
            // above the bottom edge.
            Spacer(modifier = Modifier.height(120.dp))
        }
        // Aligned to the outer Box's bottom centre, outside the scroll, so it stays put and
        // overlaps content scrolled beneath it.
        Box(
            modifier = Modifier.fillMaxWidth().padding(bottom = 40.dp).align(Alignment.BottomCenter),
            contentAlignment = Alignment.BottomCenter
        ) {
            // A tap only calls onGetStarted; what happens next is up to the caller.
            BlockerBlueButton(text = stringResource(R.string.streak_intro_get_started), onClick = onGetStarted)
        }
    }
}

/** One bullet row: a bullet glyph, a 10dp gap, then the title with its description below. */
@Composable
fun IntroBulletPoint(bulletText: String, description: String) {
    val mediumFont = FontFamily(Font(R.font.blocker_medium))
    // The bullet is centred against the two-line column, not the title; the 2dp top padding nudges
    // it down.
    Row(modifier = Modifier.padding(start = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("\u2022", modifier = Modifier.padding(top = 2.dp), color = colorResource(R.color.blocker_title_text_color), fontSize = 18.sp, fontFamily = mediumFont)
        Spacer(modifier = Modifier.width(10.dp))
        Column {
            // Start alignment follows layout direction, so both texts align right in right-to-left
            // locales.
            Text(bulletText, color = colorResource(R.color.blocker_title_text_color), fontSize = 16.sp, fontFamily = mediumFont, textAlign = TextAlign.Start)
            Text(description, color = colorResource(R.color.blocker_text_desc_color), fontSize = 14.sp, fontFamily = mediumFont, textAlign = TextAlign.Start)
        }
    }
}
