/*
 * Builds the streak reset screen. It is a scrolling page with a heading, a Rive streak animation
 * fed from StreakUiState and a card of bullet points, with two buttons pinned over its bottom and
 * a back arrow in the top corner. The "relapsing" button hands straight to onRelapse. The
 * "relapsed" button only sets local showDialog state, which shows ResetStreakDialogContent in an
 * animated Dialog, and only that dialog's confirm reaches onResetConfirm. The animation helper
 * loads the Rive file through a worker, picks a light or dark state machine from the app theme
 * preference, and pushes the elapsed streak time into a named view model whenever it changes.
 */
@file:JvmName("StreakResetPageKt")

package com.obmefen.blocker.streak_screen.ui.compose_components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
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
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.streak_screen.ui.StreakUiState
import timber.log.Timber

/**
 * Dialog content for resetting the streak after the user selects the "relapsed" button.
 *
 * @param onConfirm Callback invoked when the user confirms they want to reset the streak.
 * @param onCancel Callback invoked when the user cancels the dialog.
 */
@Composable
fun ResetStreakDialogContent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    val blockerMedium: FontFamily = FontFamily(Font(R.font.blocker_medium))
    val blockerBold: FontFamily = FontFamily(Font(R.font.blocker_bold))

    // The card fills whatever width its caller allows; inside StreakResetPage's dialog that is the
    // full dialog width minus 24dp on each side, since the dialog drops the platform default
    // width.
    Card(
        modifier = Modifier
            .padding(0.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(25.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.blocker_card_background_color)),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // spacedBy(6.dp) puts 6dp between every child, so each explicit Spacer adds to that
            // gap rather than replacing it; this 1dp Spacer plus one gap sets the title off from
            // the card's 16dp padding.
            Spacer(modifier = Modifier.height(1.dp))

            // Title
            Text(
                text = stringResource(R.string.streak_relapsed_reset_streak_text),
                color = colorResource(id = R.color.blocker_title_text_color),
                fontSize = 20.sp,
                fontFamily = blockerMedium,
                textAlign = TextAlign.Start,
            )

            // With the arrangement gaps, title to divider comes to 6 + 6 + 6 = 18dp, and the same
            // holds from divider to description.
            Spacer(modifier = Modifier.height(6.dp))

            // Horizontal divider
            HorizontalDivider(
                modifier = Modifier
                    .height(0.2.dp)
                    .background(colorResource(id = R.color.blocker_divider_color)),
            )

            Spacer(modifier = Modifier.height(6.dp))

            // Description text
            Text(
                text = stringResource(R.string.streak_relapsed_dialog_desc_text),
                color = colorResource(id = R.color.blocker_title_text_color),
                fontSize = 18.sp,
                lineHeight = 22.sp,
                letterSpacing = 0.5.em,
                fontFamily = blockerMedium,
                textAlign = TextAlign.Start,
            )

            // Description to confirm button works out to 6 + 8 + 6 = 20dp, while the two buttons
            // are separated by the 6dp gap alone.
            Spacer(modifier = Modifier.height(8.dp))

            // Reset Streak button
            BlockerBlueButton(
                text = stringResource(id = R.string.long_sentence_dialog_confirm_text),
                onClick = onConfirm,
            )

            // Cancel button
            BlockerBorderButton(
                text = stringResource(R.string.long_sentence_dialog_cancel_text),
                onClick = onCancel,
            )
        }
    }
}

/**
 * Centers the dialog content on a black backdrop with no-op callbacks, so only layout, fonts and
 * colours can be checked here.
 */
@Preview(name = "PageLight", showBackground = true)
@Composable
fun ResetStreakDialogPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        ResetStreakDialogContent(
            onConfirm = { },
            onCancel = { },
        )
    }
}

/**
 * Main page composable for streak reset screen.
 *
 * @param state The current UI state for the streak reset screen.
 * @param onBack Callback invoked when the back button is pressed.
 * @param onResetConfirm Callback invoked when streak reset is confirmed.
 * @param onRelapse Callback invoked when user presses the "relapsing" button.
 */
@Composable
fun StreakResetPage(
    state: StreakUiState,
    onBack: () -> Unit,
    onResetConfirm: () -> Unit,
    onRelapse: () -> Unit,
) {
    val blockerMedium: FontFamily = FontFamily(Font(R.font.blocker_medium))
    val blockerBold: FontFamily = FontFamily(Font(R.font.blocker_bold))
    // Held with plain remember rather than a saved state, so a configuration change that recreates
    // the composition closes an open dialog.
    var showDialog by remember { mutableStateOf(false) }

    BackHandler(enabled = false, onBack = onBack)

    // Reset streak confirmation dialog
    if (showDialog) {
        // Composed only while showDialog is true. Tapping outside or pressing back calls
        // onDismissRequest, which clears the flag and removes the dialog. usePlatformDefaultWidth
        // = false lets the content width come from the 24dp padding below instead of the
        // platform's dialog width.
        Dialog(
            onDismissRequest = { showDialog = false },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            // animateIn starts false and is flipped to true by the effect after the first
            // composition, so AnimatedVisibility sees a false-to-true change and plays its enter
            // transition; starting it at true would show the card at once with no fade or scale.
            var animateIn by remember { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                animateIn = true
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Entering fades in while scaling from 0.8 to full size, both over 300ms.
                AnimatedVisibility(
                    visible = animateIn,
                    enter = fadeIn(tween(300)) + scaleIn(tween(300), initialScale = 0.8f),
                    exit = fadeOut(tween(300)) + scaleOut(tween(300), targetScale = 0.8f),
                ) {
                    // Confirm clears showDialog before calling onResetConfirm, so the dialog
                    // leaves composition whatever the callback does; cancel only closes it and
                    // resets nothing.
                    ResetStreakDialogContent(
                        onConfirm = {
                            showDialog = false
                            onResetConfirm()
                        },
                        onCancel = { showDialog = false },
                    )
                }
            }
        }
    }

    // The outer Box stacks three layers in order: the scrolling column, the pinned button block,
    // then the back arrow, each drawn over the ones before it. systemBarsPadding keeps all three
    // clear of the status and navigation bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_color_dark))
            .systemBarsPadding(),
    ) {
        // Only this column scrolls; the button block below lies outside it, so content moves
        // underneath while the buttons stay fixed.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(70.dp))

            Text(
                text = stringResource(R.string.you_re_stronger_than_this_urge),
                modifier = Modifier.padding(horizontal = 40.dp),
                color = colorResource(id = R.color.blocker_title_text_color),
                fontSize = 24.sp,
                fontFamily = blockerBold,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // A fixed 280dp height gives the animation helper a bounded area. The same area holds
            // the Rive view, the loading spinner or the preview placeholder, and stays blank when
            // no worker is available or the file fails to load.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .height(280.dp),
            ) {
                riveStreakAnimation(
                    state = state,
                    fontFamily = blockerBold,
                )
            }

            // wrapContentHeight lets the card grow with its three bullet rows, and the surrounding
            // column scrolls if they overflow the screen.
            Card(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(25.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.blocker_card_background_color)),
            ) {
                Column(
                    modifier = Modifier
                        .padding(20.dp)
                        .wrapContentSize(),
                ) {
                    Text(
                        text = stringResource(R.string.streak_panic_dialog_side_effect_title_text),
                        color = colorResource(R.color.blocker_title_text_color),
                        fontSize = 20.sp,
                        fontFamily = blockerMedium,
                        textAlign = TextAlign.Start,
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    HorizontalDivider(
                        modifier = Modifier
                            .height(0.2.dp)
                            .background(colorResource(R.color.blocker_divider_color)),
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // Each bullet is a Row with one Text whose string starts with a bullet and two
                    // spaces, indented 6dp, so wrapped lines begin under the bullet rather than
                    // under the text.
                    Row(modifier = Modifier.padding(start = 6.dp)) {
                        Text(
                            text = "•  " + stringResource(R.string.streak_panic_dialog_side_effect_one_text),
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 16.sp,
                            fontFamily = blockerMedium,
                            textAlign = TextAlign.Start,
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))

                    Row(modifier = Modifier.padding(start = 6.dp)) {
                        Text(
                            text = "•  " + stringResource(R.string.streak_panic_dialog_side_effect_two_text),
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 16.sp,
                            fontFamily = blockerMedium,
                            textAlign = TextAlign.Start,
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))

                    Row(modifier = Modifier.padding(start = 6.dp)) {
                        Text(
                            text = "•  " + stringResource(R.string.streak_panic_dialog_side_effect_three_text),
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 16.sp,
                            fontFamily = blockerMedium,
                            textAlign = TextAlign.Start,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(40.dp))
        }

        // Aligned to the bottom of the outer Box, this block overlays the scroll content instead
        // of taking space in it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // onRelapse is passed through untouched; this page changes no state of its own for
                // it.
                BlockerBlueButton(
                    text = stringResource(R.string.streak_panic_dialog_relapsing_text),
                    onClick = onRelapse,
                )

                // Unlike the relapsing button, this one only opens the local confirmation dialog;
                // the reset itself waits for that dialog's confirm.
                BlockerBorderButton(
                    text = stringResource(R.string.streak_panic_dialog_relapsed_text),
                    onClick = { showDialog = true },
                )

                Spacer(modifier = Modifier.height(40.dp))
            }
        }

        // Declared last in the Box, so it draws above the scrolling content and stays in place
        // while the page scrolls; it calls onBack directly.
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp)
                .align(Alignment.TopStart),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_left_arrow),
                tint = colorResource(id = R.color.blocker_title_text_color),
                contentDescription = ""
            )
        }
    }
}

@Preview(name = "PageLight", showBackground = true)
@Composable
fun StreakResetPagePreview() {
    // Only days, hours, minutes and seconds are read, and only by the animation helper. In a
    // preview that helper stops at its placeholder, so none of these sample values shows.
    val state = StreakUiState(
        days = 5,
        hours = 5,
        minutes = 12,
        seconds = 30,
        nextMilestoneDays = "45",
        progress = 0.70f,
        nextMilestoneText = "2 days until next badge",
    )

    StreakResetPage(
        state = state,
        onBack = {},
        onResetConfirm = {},
        onRelapse = {},
    )
}

/**
 * Renders the streak animation into whatever space its parent gives. It shows a static star and
 * label in previews, nothing when no Rive worker can be obtained, and a spinner while the file
 * loads. A failed load logs an error and draws nothing; otherwise the Rive view appears. Each
 * early return skips everything below it, so the file, artboard, state machine and view model are
 * only remembered once a worker exists.
 */
@Composable
private fun riveStreakAnimation(
    state: StreakUiState,
    fontFamily: FontFamily,
) {
    // Static placeholder shown in previews instead of the Rive animation
    if (LocalInspectionMode.current) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector = Icons.Default.Star,
                contentDescription = null,
                modifier = Modifier.size(100.dp),
                tint = Color.Gray,
            )
            Text(
                text = stringResource(R.string.streak_intro_rive_placeholder),
                color = Color.Gray,
                fontFamily = fontFamily,
            )
        }
        // Returning here keeps previews from reaching the worker and file loading below.
        return
    }

    // Receives the failure when a worker cannot be created; the warning below reads the same
    // state, so it has to be the object handed to rememberRiveWorkerOrNull.
    val rememberRiveWorker = remember { mutableStateOf<Throwable?>(null) }
    var riveWorker = rememberRiveWorkerOrNull(rememberRiveWorker)

    // With no worker, nothing is loaded and the 280dp area stays empty apart from the log entry.
    if (riveWorker == null) {
        Timber.w("Rive worker unavailable: ${rememberRiveWorker.value}")
        return
    }

    // The file is read from a raw resource on the worker and arrives as a Result; the when below
    // picks what to draw for its current case.
    val riveFileResult = rememberRiveFile(
        RiveFileSource.RawRes.from(R.raw.blocky_dog_streak_anim),
        riveWorker,
    )

    when (riveFileResult) {
        is Result.Loading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(modifier = Modifier.size(36.dp))
            }
        }

        is Result.Error -> {
            // Errors are only logged; nothing is drawn in their place.
            Timber.e("Failed to load Rive file: ${riveFileResult.throwable}")
        }

        is Result.Success -> {
            val riveFile = riveFileResult.value

            val artboard = rememberArtboard(riveFile)
            // The app preference decides the theme: 1 picks the light state machine, 2 the dark
            // one, and any other value follows isSystemInDarkTheme.
            val isDark = when (AppPreferenceUseCase.appTheme) {
                1 -> false
                2 -> true
                else -> isSystemInDarkTheme()
            }
            // Only the state machine name depends on the theme; the view model below is bound
            // under the one name "Streaks" whichever machine runs.
            val stateMachineName = if (isDark) "StreaksDark" else "Streaks"
            val stateMachine =  rememberStateMachine(artboard, stateMachineName)
            // The default instance of the "Streaks" view model is handed to the Rive view and is
            // also the object the effect below writes numbers into.
            val viewModel = rememberViewModelInstance(
                riveFile,
                ViewModelSource.Named("Streaks").defaultInstance(),
            )

            // FitWidth scales the artboard to the full width of the 280dp box, centered, so how
            // much vertical space it uses depends on the artboard's aspect ratio.
            Rive(
                file = riveFile,
                modifier = Modifier.fillMaxSize(),
                artboard = artboard,
                stateMachine = stateMachine,
                viewModelInstance = viewModel,
                fit = Fit.FitWidth(RiveAlignment.Center),
            )

            // Push the elapsed streak time into the Rive view model
            LaunchedEffect(state.days, state.hours, state.minutes, state.seconds, viewModel) {
                // Any change to one of the four time fields or to viewModel restarts the effect,
                // which rewrites all four numbers, so a one-second tick also resends days, hours
                // and minutes. Properties are looked up by string, and minutes and seconds go in
                // under "mins" and "sec". Example: 5 days, 5 hours, 12 minutes and 30 seconds sets
                // 5f, 5f, 12f and 30f.
                viewModel.setNumber("days", (state.days).toFloat())
                viewModel.setNumber("hours", (state.hours).toFloat())
                viewModel.setNumber("mins", (state.minutes).toFloat())
                viewModel.setNumber("sec", (state.seconds).toFloat())
            }
        }
    }

}
