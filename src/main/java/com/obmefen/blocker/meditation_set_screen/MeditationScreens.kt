/*
 * Builds a meditation flow in Jetpack Compose: a setup screen where the user picks hours and
 * minutes on two wrap-around wheel pickers, and a session screen that counts that time down while
 * a Rive animation plays and a text cue follows a ten-second breathing cycle. MeditationMainScreen
 * holds the chosen duration and which screen is showing, and it moves from setup to session only
 * when the total is above zero. The session runs its own 100 ms countdown and reports completion
 * through onFinish. Leaving early goes through a confirmation dialog. Previews render the dialog,
 * a 60-second session and the setup screen.
 */
package com.obmefen.blocker.meditation_set_screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.Alignment as RiveAlignment
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.PlayableInstance
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Font families built from the app's bundled font resources, used by the texts drawn below.
 */
private val BlockerMedium = FontFamily(Font(R.font.blocker_medium))
private val BlockerRegular = FontFamily(Font(R.font.blocker_regular))
private val BlockerSemiBold = FontFamily(Font(R.font.blocker_semibold))

/**
 * Full-screen confirmation overlay that draws the prompt and forwards the two button taps. The
 * caller decides what each tap does, such as hiding the dialog on onStay or ending the session on
 * onLeave. The default texts apply when the caller passes none, as the session screen does.
 */
@Composable
fun MeditationExitDialog(
    title: String = "Are you sure you want to leave?",
    message: String = "You’re about to stop meditating before the timer runs out, are you sure you want to take this action?",
    stayLabel: String = "Stay",
    leaveLabel: String = "Leave",
    onStay: () -> Unit,
    onLeave: () -> Unit
) {
    // Dimmed overlay that swallows clicks behind the dialog
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .clickable {},
        contentAlignment = Alignment.Center
    ) {
        // The card takes 85% of the overlay's width and grows only as tall as its content needs.
        Card(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .wrapContentHeight(),
            shape = RoundedCornerShape(30.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp,
                    fontFamily = BlockerMedium,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = message,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    fontFamily = BlockerMedium,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(30.dp))
                // The filled button is the stay action and sits first, and the outlined button
                // below it leaves.
                BlockerBlueButton(
                    text = stayLabel,
                    containerColor = colorResource(R.color.blocker_button_color),
                    onClick = onStay
                )
                Spacer(modifier = Modifier.height(4.dp))
                BlockerBorderButton(
                    text = leaveLabel,
                    contentColor = MaterialTheme.colorScheme.onSurface,
                    onClick = onLeave
                )
            }
        }
    }
}

/**
 * Two-step host: screen is a string key ("setup" or "session") and duration holds the chosen
 * length in seconds. Both are remembered, so they keep their values across recompositions of this
 * composable.
 */
@Composable
fun MeditationMainScreen(onFinish: () -> Unit) {
    var screen by remember { mutableStateOf("setup") }
    var duration by remember { mutableStateOf(0) } // in seconds

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // Fades between the two screens whenever screen changes, and a key other than the two
        // listed renders nothing. Begin converts hours and minutes to seconds, so 1 h 5 min gives
        // 3600 + 300 = 3900. A total of 0 leaves the user on setup, which also keeps the session's
        // progress division away from a zero total.
        AnimatedContent(
            targetState = screen,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "ScreenTransition"
        ) { targetScreen ->
            when (targetScreen) {
                "setup" -> MeditationSetupScreen(
                    onBegin = { hrs, mins ->
                        duration = hrs * 3600 + mins * 60
                        if (duration > 0) screen = "session"
                    },
                    onBack = onFinish
                )
                "session" -> MeditationSessionScreen(
                    durationSeconds = duration,
                    onFinish = onFinish
                )
            }
        }
    }
}

/**
 * Counts durationSeconds down in milliseconds and draws the Rive animation behind a phase cue, a
 * progress bar and the elapsed and total times. It calls onFinish when time runs out or when the
 * user confirms leaving.
 */
@Composable
fun MeditationSessionScreen(durationSeconds: Int, onFinish: () -> Unit) {
    val configuration = LocalConfiguration.current
    // The first locale of the current configuration, used to format the time strings for the
    // user's locale.
    val locale = configuration.locales[0]

    // Remaining time in ms, seeded once from durationSeconds. Because remember has no key, a later
    // change to durationSeconds does not reset it.
    var timeLeft by remember { mutableLongStateOf(durationSeconds * 1000L) }
    var showExitDialog by remember { mutableStateOf(false) }
    // Elapsed ms at the moment the animation first entered its breathing loop; it stays null until
    // then and is set at most once.
    var loopStartedTime by remember { mutableStateOf<Long?>(null) }

    val totalTime = durationSeconds * 1000L
    val timeElapsed = totalTime - timeLeft

    val startTime = loopStartedTime
    // The cue follows a 10 s cycle measured from loopStartedTime: 0–4 s is breathe in, 4–6 s is
    // hold and 6–10 s is breathe out. For example, 27 500 ms elapsed with the loop started at 3
    // 000 ms gives 24 500 % 10 000 = 4 500, so the cue shows Hold.
    val derivedPhase = if (startTime == null) {
        "" // No text until the breathing loop has started
    } else {
        val loopTime = (timeElapsed - startTime) % 10000L
        when {
            loopTime < 4000L -> "Breathe in"
            loopTime < 6000L -> "Hold"
            else -> "Breathe out"
        }
    }

    // Treats the theme as dark when the background colour's luminance is under 0.5, which selects
    // one of two backdrop colours.
    val isDarkTheme = MaterialTheme.colorScheme.background.luminance() < 0.5f

    // Tick loop: each decrement changes the key, which cancels and relaunches this effect, so the
    // block runs once per 100 ms step. A 60 s session takes 600 steps. When timeLeft reaches 0,
    // onFinish is called and no further step is scheduled. Leaving the composition cancels the
    // pending delay.
    LaunchedEffect(timeLeft) {
        if (timeLeft <= 0) {
            onFinish()
        } else {
            delay(100)
            timeLeft -= 100
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (isDarkTheme) colorResource(R.color.background_color_dark_synth)
                    else colorResource(R.color.onboarding_screen_back_color)
                )
        )

        // The factory creates the Rive view once, and with no update block, later recompositions
        // do not touch the view.
        AndroidView(
            factory = { ctx ->
                RiveAnimationView(ctx).apply {
                    setRiveResource(
                        resId = R.raw.meditation,
                        stateMachineName = "Meditation",
                        autoplay = true,
                        fit = Fit.COVER,
                        alignment = RiveAlignment.CENTER
                    )
                    // Only state changes drive the screen; the other callbacks just log the
                    // animation name.
                    registerListener(object : RiveFileController.Listener {
                        override fun notifyStateChanged(stateMachineName: String, stateName: String) {
                            Timber.tag("RiveEventListener").d("StateChanged: $stateName")
                            // The first entry into this state records how much session time had
                            // elapsed, which anchors the breathing cue to the animation. The null
                            // check ignores later visits to the same state.
                            if (stateName == "Breath guide 2" && loopStartedTime == null) {
                                loopStartedTime = totalTime - timeLeft
                            }
                        }
                        override fun notifyLoop(animation: PlayableInstance) {
                            Timber.tag("RiveEventListener").d(animation.name)
                        }
                        override fun notifyPause(animation: PlayableInstance) {
                            Timber.tag("RiveEventListener").d(animation.name)
                        }
                        override fun notifyPlay(animation: PlayableInstance) {
                            Timber.tag("RiveEventListener").d(animation.name)
                        }
                        override fun notifyStop(animation: PlayableInstance) {
                            Timber.tag("RiveEventListener").d(animation.name)
                        }
                    })
                }
            },
            modifier = Modifier.fillMaxSize()
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                // Close does not end the session itself; it opens the confirmation dialog, and the
                // countdown keeps running meanwhile.
                IconButton(onClick = { showExitDialog = true }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }

            // Equal weights above and below the text centre the phase cue vertically between the
            // top bar and the footer.
            Spacer(modifier = Modifier.weight(1f))

            Box(
                modifier = Modifier.size(300.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = derivedPhase,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BlockerMedium
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // Time Footer
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 32.dp, bottom = 48.dp)
            ) {
                // Fraction of the session already elapsed, running from 0 to 1. When the screen is
                // reached through MeditationMainScreen, totalTime is above zero.
                LinearProgressIndicator(
                    progress = { timeElapsed.toFloat() / totalTime },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp)),
                    color = colorResource(R.color.blocker_button_color),
                    trackColor = colorResource(R.color.white_default_both_theme),
                    strokeCap = StrokeCap.Butt,
                    gapSize = 0.dp,
                    drawStopIndicator = {}
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Both labels show minutes:seconds and do not split minutes into hours, so a 1
                    // h 30 min session shows a total of 90:00. The elapsed time is truncated to
                    // whole seconds, so 61 900 ms shows 1:01.
                    val remSecTotal = timeElapsed / 1000
                    val elapsedMinutes = (remSecTotal / 60).toInt()
                    val elapsedSeconds = (remSecTotal % 60).toInt()
                    val totalMinutes = (totalTime / 60000).toInt()
                    val totalSeconds = (totalTime % 60000 / 1000).toInt()

                    Text(
                        text = String.format(locale, "%d:%02d", elapsedMinutes, elapsedSeconds),
                        color = colorResource(R.color.white_default_both_theme),
                        fontSize = 14.sp,
                        fontFamily = BlockerMedium
                    )
                    Text(
                        text = String.format(locale, "%d:%02d", totalMinutes, totalSeconds),
                        color = colorResource(R.color.white_default_both_theme),
                        fontSize = 14.sp,
                        fontFamily = BlockerMedium
                    )
                }
            }
        }

        // Drawn last inside the outer Box, so the overlay sits above the animation and the
        // controls.
        if (showExitDialog) {
            MeditationExitDialog(
                onStay = { showExitDialog = false },
                onLeave = onFinish
            )
        }
    }
}

/**
 * Lets the user pick hours (0–23) and minutes (0–59) and passes both raw values to onBegin when
 * Begin is tapped. It does not check for a zero total and leaves that to the caller.
 */
@Composable
fun MeditationSetupScreen(onBegin: (Int, Int) -> Unit, onBack: () -> Unit) {
    var hours by remember { mutableIntStateOf(0) }
    var minutes by remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = "Meditate",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                fontFamily = BlockerMedium
            )
        }
        Spacer(modifier = Modifier.height(40.dp))
        Image(
            painter = painterResource(R.drawable.meditation_icon),
            contentDescription = null,
            modifier = Modifier.size(280.dp)
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = "Remember to follow the vibration\npattern to guide your breathing.",
            modifier = Modifier.padding(horizontal = 32.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 16.sp,
            fontFamily = BlockerMedium,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(40.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = "Hours",
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontFamily = BlockerMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                TimePicker(range = 0..23, value = hours, onValueChange = { hours = it })
            }
            Text(
                text = ":",
                modifier = Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 24.sp,
                fontFamily = BlockerMedium
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = "Minutes",
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontFamily = BlockerMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                TimePicker(range = 0..59, value = minutes, onValueChange = { minutes = it })
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        BlockerBlueButton(text = "Begin", onClick = { onBegin(hours, minutes) })
        Spacer(modifier = Modifier.height(44.dp))
    }
}

/**
 * Wheel picker that looks endless: the range is repeated 200 times in a LazyColumn, the list
 * starts in the middle, and the row just below the top visible row counts as selected. The value
 * parameter only sets the starting position, and later picks are reported through onValueChange.
 */
@Composable
fun TimePicker(range: IntRange, value: Int, onValueChange: (Int) -> Unit) {
    val configuration = LocalConfiguration.current
    val locale = configuration.locales[0]
    val items = range.toList()
    // The list repeats the range many times so it can scroll both ways; the row below the first visible one is selected
    val state = rememberLazyListState(initialFirstVisibleItemIndex = items.size * 100 + value - 1)
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = state)

    // Runs when scrolling starts or stops, and also once on first composition. When the list is
    // idle, the selected row's value is reported, and then the list is animated so firstIndex is
    // aligned at the top, which settles the selected row into place.
    LaunchedEffect(state.isScrollInProgress) {
        if (!state.isScrollInProgress) {
            val firstIndex = state.firstVisibleItemIndex
            onValueChange(items[(firstIndex + 1) % items.size])
            state.animateScrollToItem(firstIndex)
        }
    }
    Box(
        modifier = Modifier
            .height(145.dp)
            .width(60.dp),
        contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            flingBehavior = flingBehavior
        ) {
            // Row count is 200 copies of the range, and the modulo maps any row index back to its
            // value.
            items(count = items.size * 200) { index ->
                val itemValue = items[index % items.size]
                // The highlight uses the same rule as the effect above: the row one below the
                // first visible row.
                val isSelected = index == state.firstVisibleItemIndex + 1
                Text(
                    text = String.format(locale, "%02d", itemValue),
                    modifier = Modifier.fillMaxWidth(),
                    color = if (isSelected) {
                        MaterialTheme.colorScheme.onBackground
                    } else {
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                    },
                    fontSize = 38.sp,
                    fontFamily = BlockerSemiBold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

// --- Previews ---

@Preview
@Composable
fun PreviewMeditationExitDialog() {
    MeditationExitDialog(
        onStay = {},
        onLeave = {}
    )
}

@Preview
@Composable
fun PreviewMeditationSessionScreen() {
    // A 60 s session gives the progress bar and the time labels a non-zero total.
    MeditationSessionScreen(durationSeconds = 60, onFinish = {})
}

@Preview
@Composable
fun PreviewMeditationSetupScreen() {
    // No-op callbacks, so tapping Begin or back does nothing in the preview.
    MeditationSetupScreen(onBegin = { _, _ -> }, onBack = {})
}
