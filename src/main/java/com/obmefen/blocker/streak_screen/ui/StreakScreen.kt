/*
 * Renders the streak screen from the StreakViewModel's flows: UI state, the top leaderboard,
 * achieved badges and a newly reached day. StreakScreen picks one of three bodies: a spinner while
 * loading before a streak has started, the intro until the user starts, or MainStreakContent
 * afterwards. Two local flags layer the badge dialog and the reset page on top of that body.
 * MainStreakContent feeds the state's day, hour, minute and second values into a Rive animation
 * and stacks the streak, leaderboard and badge cards, sending leaderboard and badge taps to the
 * navigation callbacks. StreakListItem, LeaderboardRow and BadgeItem are the row and image pieces
 * those cards reuse.
 */
package com.obmefen.blocker.streak_screen.ui

import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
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
import com.obmefen.blocker.streak_screen.badge.ui.StreakBadgeDialog
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardResponse
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardResponseDto
import com.obmefen.blocker.streak_screen.leader_board.data.PaginationDto
import com.obmefen.blocker.streak_screen.ui.compose_components.StreakIntroContent
import com.obmefen.blocker.streak_screen.ui.compose_components.CurrentWeekStatus
import com.obmefen.blocker.streak_screen.ui.compose_components.StreakResetPage
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Calendar

/**
 * Each navigation callback defaults to a no-op, so a caller that leaves one out gets a control
 * that does nothing beyond its haptic feedback. onBackClick serves two places: the back icon drawn
 * over every body, and the intro's close action.
 */
@Composable
fun StreakScreen(
    onBackClick: () -> Unit = {},
    onScoreBoardClick: () -> Unit = {},
    onTrophiesClick: () -> Unit = {},
    onHistoryClick: () -> Unit = {}
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner. Its flows, and
    // whatever they hold, outlive recomposition for as long as that owner lives, unlike the
    // remembered flags below.
    val viewModel: StreakViewModel = viewModel()

    // Each flow is collected into Compose state, so every emission recomposes the parts of this
    // function that read it.
    val state by viewModel.uiState.collectAsState()
    val leaderboard by viewModel.topLeaderboard.collectAsState()
    // achievedBadge needs an explicit initial value. It is an empty list until the flow emits, so
    // on the first frame all three badges in the badge card render locked.
    val achievedBadge by viewModel.achievedBadge.collectAsState(initial = emptyList())
    // A null dayAchieved means there is no newly reached milestone to announce. Any non-null value
    // carries the day and the days to the next achievement shown in the dialog.
    val dayAchieved by viewModel.isUserHasAchievedDay.collectAsState()

    // Both flags live only in this composition through remember. If StreakScreen leaves
    // composition, an open dialog or reset page is forgotten, even though the view model survives.
    var showBadgeDialog by remember { mutableStateOf(false) }
    var showStreakResetPage by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // The effect restarts only when dayAchieved changes, and a non-null value opens the dialog. An
    // emission equal to the current key does not restart it, so the same value arriving twice in a
    // row opens the dialog only once.
    LaunchedEffect(dayAchieved) {
        if (dayAchieved != null) {
            showBadgeDialog = true
        }
    }

    // Both conditions are checked. The flag alone could show a dialog after dayAchieved has
    // already turned null. The value alone would keep the dialog up after the user dismissed it,
    // until the view model clears it. The null fallbacks inside only satisfy the nullable type:
    // day 0 and "0" cannot appear while the guard holds.
    if (showBadgeDialog && dayAchieved != null) {
        StreakBadgeDialog(
            day = dayAchieved?.day ?: 0,
            nextAchievementDays = (dayAchieved?.nextAchievementDays ?: 0).toString(),
            onDismiss = { refresh ->
                showBadgeDialog = false
                viewModel.resetAchievedDayState()
                if (refresh) {
                    // The dialog reports through its boolean argument whether data should be
                    // reloaded. A force refresh happens only when that argument is true, and only
                    // after the dialog is hidden and the achieved-day state is reset, so the
                    // refresh does not run with the dialog still shown.
                    viewModel.refreshStreakData(forceRefresh = true)
                }
            }
        )
    }

    val isStarted = state.isStarted
    val isSeenAnim = state.isSeenAnim
    // Scope tied to this composition. startStreak is launched in it from the intro's get-started
    // action, so the launched work is cancelled if StreakScreen leaves composition before it
    // finishes.
    val scope = rememberCoroutineScope()

    // Runs on first composition and each time isStarted flips. Only the true case does work: it
    // loads the top leaderboard and force-refreshes streak data. A screen that opens with an
    // already started streak therefore fetches both right away, while the intro screen fetches
    // neither.
    LaunchedEffect(isStarted) {
        if (isStarted) {
            viewModel.getTopLeaderboard()
            viewModel.refreshStreakData(forceRefresh = true)
        }
    }

    LaunchedEffect(achievedBadge) {
        // Logging only; an empty list is skipped, so the initial value from collectAsState
        // produces no log line.
        if (achievedBadge.isNotEmpty()) Timber.tag("achievedBadges").d(achievedBadge.toString())
    }

    // The outer Box paints the dark background under the whole window. The reset page is added to
    // this Box after the inner one, so it is drawn on top of the body and the back button. Because
    // it sits outside the inner Box, it does not get the navigation-bar padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_color_dark))
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
        ) {
            // Branch order matters. The spinner appears only while loading before a streak has
            // started. A refresh during an active streak keeps MainStreakContent on screen instead
            // of blanking it.
            when {
                state.isLoading && !isStarted -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = Color.White)
                }

                // Reached when nothing is loading and no streak has started. state.isSeenAnim is
                // passed as the intro's showIntro argument, and starting goes through the
                // coroutine scope because startStreak is launched, not called directly.
                !isStarted -> {
                    StreakIntroContent(
                        showIntro = isSeenAnim,
                        onGetStarted = { scope.launch { viewModel.startStreak() } },
                        onClose = onBackClick
                    )
                }

                else -> {
                    // The reset callback only raises the local flag. No streak data changes until
                    // the reset page's confirm action runs. History navigation is not wired into
                    // this content.
                    MainStreakContent(
                        state = state,
                        leaderboard = leaderboard,
                        badges = achievedBadge,
                        onResetStreakClick = { showStreakResetPage = true },
                        onLeaderboardClick = onScoreBoardClick,
                        onBadgesClick = onTrophiesClick,
                    )
                }
            }

            // Declared after the when block inside the same Box, so it is drawn above whichever
            // body is current, the spinner and intro included. Its top-start padding keeps it
            // clear of the body's own top inset handling.
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .padding(start = 10.dp, top = 10.dp)
                    .align(Alignment.TopStart)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        }

        if (showStreakResetPage) {
            // onBack only hides the page. onResetConfirm calls resetStreak and then hides it.
            // onRelapse starts StreakUrgeModeActivity from the composition's context and leaves
            // showStreakResetPage true, so the page is still up when the user returns.
            StreakResetPage(
                state = state,
                onBack = { showStreakResetPage = false },
                onResetConfirm = {
                    viewModel.resetStreak()
                    showStreakResetPage = false
                },
                onRelapse = {
                    context.startActivity(Intent(context, StreakUrgeModeActivity::class.java))
                }
            )
        }
    }
}

/**
 * Converts a number of streak days into the corresponding badge index (1–16).
 */
private fun badgeNumberForDays(days: Int): Float {
    // Only exact day counts match a case. Any other value falls through to 16f, including 0,
    // negatives and counts between milestones: for example, 3 and 200 both give 16f, while 7 gives
    // 2f.
    return when (days) {
        2 -> 1f
        7 -> 2f
        31 -> 3f
        45 -> 4f
        55 -> 5f
        78 -> 6f
        84 -> 7f
        99 -> 8f
        105 -> 9f
        120 -> 10f
        130 -> 11f
        143 -> 12f
        155 -> 13f
        169 -> 14f
        185 -> 15f
        else -> 16f
    }
}

/**
 * badgeNumber is passed straight to painterResource, so it must be a drawable resource id such as
 * R.drawable.streak_badge_1, not a badge index or day count. When isAchieved is false the id is
 * ignored and the shared locked drawable is shown instead.
 */
@Composable
fun BadgeItem(isAchieved: Boolean, badgeNumber: Int) {
    Image(
        painter = painterResource(
            id = if (isAchieved) {
                badgeNumber
            } else {
                R.drawable.streak_badge_locked
            }
        ),
        contentDescription = null,
        modifier = Modifier
            .size(100.dp)
            .padding(4.dp),
        contentScale = ContentScale.Fit
    )
}

/**
 * Stacks a semibold title over a body line in the same font. The body uses white at 60% alpha, so
 * it reads as secondary text against the dark background.
 */
@Composable
fun IntroPointCard(title: String, text: String) {
    val fontFamily = FontFamily(Font(R.font.avenir_medium))
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        Text(
            text = title,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = text,
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 14.sp,
            fontFamily = fontFamily
        )
    }
}

/**
 * Preview of the intro alone with showIntro false; its callbacks are empty.
 */
@Preview(showBackground = true)
@Composable
fun StreakIntroPreview() {
    StreakIntroContent(
        showIntro = false,
        onGetStarted = {},
        onClose = {}
    )
}

/**
 * Builds one week of seven days, a three-entry leaderboard and a StreakUiState by hand, so
 * MainStreakContent renders without the view model. In a preview LocalInspectionMode is true, so
 * the Rive block is replaced by the placeholder icon and label.
 */
@Preview(showBackground = true)
@Composable
fun MainStreakPreview() {
    val weeks = listOf(
        WeekData(
            "Week 1",
            days = listOf(
                CalendarDay("1", true, false),
                CalendarDay("2", true, false),
                CalendarDay("3", true, false),
                CalendarDay("4", true, false),
                CalendarDay("5", true, false),
                CalendarDay("6", false, false),
                CalendarDay("7", false, true)
            )
        )
    )

    // Only the data list is read by MainStreakContent. The status code and the pagination values
    // play no part in what the preview draws.
    val mockLeaderboard = LeaderboardResponse(
        200,
        LeaderboardResponseDto(
            listOf(
                LeaderboardItemDto("1", 100, "US", "Alex", "", 1),
                LeaderboardItemDto("2", 90, "CA", "Sam", "", 2),
                LeaderboardItemDto("3", 85, "UK", "Jo", "", 3)
            ),
            PaginationDto(1, 1, 3, 10, false, false)
        )
    )

    val mockState = StreakUiState(
        5,
        5,
        12,
        30,
        45,
        0.7f,
        nextMilestoneDays = "14",
        nextMilestoneText = "2 days until next badge",
        weeks = weeks,
    )

    // badges = listOf(2) lights only the first of the three badge slots, because that row checks
    // for 2, 7 and 31.
    MainStreakContent(
        state = mockState,
        leaderboard = mockLeaderboard,
        badges = listOf(2),
        onResetStreakClick = {},
    )
}

/**
 * Keeps no state of its own beyond scroll, list and effect state. Everything displayed comes from
 * state, leaderboard and badges, and each user action leaves through a callback. A null
 * leaderboard leaves the leaderboard card with only its header.
 */
@Composable
fun MainStreakContent(
    state: StreakUiState,
    leaderboard: LeaderboardResponse? = null,
    badges: List<Int> = emptyList(),
    onResetStreakClick: () -> Unit,
    onLeaderboardClick: () -> Unit = {},
    onBadgesClick: () -> Unit = {},
) {
    // Read once here and captured by the reset button and the card tap handlers for their
    // long-press haptic.
    val haptic = LocalHapticFeedback.current
    val mediumFont = FontFamily(Font(R.font.blocker_medium))
    val boldFont = FontFamily(Font(R.font.blocker_bold))
    Calendar.getInstance()
    // Only the status-bar inset is applied here, as top padding, because StreakScreen pads the
    // navigation bar. The padding comes before background in the modifier chain, so the inset
    // strip is painted by StreakScreen's outer Box, not by this Column.
    val topInset = WindowInsets.statusBars.asPaddingValues()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = topInset.calculateTopPadding())
            .background(colorResource(R.color.background_color_dark))
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        /* ---------- ANIMATION ---------- */
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp)
                .height(280.dp)
        ) {
            if (LocalInspectionMode.current) {
                // Placeholder shown in previews instead of the Rive animation
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = Icons.Filled.PlayArrow,
                        contentDescription = null,
                        modifier = Modifier.size(100.dp),
                        tint = Color.White
                    )
                    Text("Rive Animation", color = Color.White, fontFamily = boldFont)
                }
            } else {
                // The error holder is remembered and passed to rememberRiveWorkerOrNull. When no
                // worker comes back, its value is logged and the 280dp box stays empty, with no
                // placeholder drawn.
                val riveWorkerError = remember { mutableStateOf<Throwable?>(null) }
                val riveWorker = rememberRiveWorkerOrNull(riveWorkerError)
                if (riveWorker == null) {
                    Timber.e("Rive worker unavailable: ${riveWorkerError.value}")
                } else {
                    // Loads the animation from a raw resource through the worker. The result goes
                    // through three cases: loading shows a small spinner, an error is logged and
                    // leaves the box empty, and success builds the artboard and the rest.
                    val riveFile = rememberRiveFile(
                        RiveFileSource.RawRes.from(R.raw.blocky_dog_streak_anim),
                        riveWorker
                    )
                    when (riveFile) {
                        is Result.Loading -> {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(Modifier.size(36.dp))
                            }
                        }

                        is Result.Error -> {
                            Timber.e("Failed to load rive file: ${riveFile.throwable}")
                        }

                        is Result.Success -> {
                            val file = riveFile.value
                            val artboard = rememberArtboard(file)
                            var isDarkTheme = isSystemInDarkTheme()
                            // The app theme setting overrides the system theme: 1 = light, 2 = dark
                            when (AppPreferenceUseCase.appTheme) {
                                1 -> isDarkTheme = false
                                2 -> isDarkTheme = true
                            }
                            // The state machine is picked by name, with the dark variant used when
                            // the resolved theme is dark. The theme resolves from the system
                            // setting unless the app preference forces light or dark.
                            val stateMachine = rememberStateMachine(
                                artboard,
                                if (isDarkTheme) "StreaksDark" else "Streaks"
                            )
                            // Binds the default instance of the view model named Streaks in the
                            // loaded file. The numbers set in the effect below are written into
                            // this instance, which is handed to the Rive composable with the same
                            // artboard and state machine.
                            val viewModelInstance = rememberViewModelInstance(
                                file,
                                ViewModelSource.Named("Streaks").defaultInstance()
                            )
                            Rive(
                                file,
                                Modifier.fillMaxSize(),
                                artboard = artboard,
                                stateMachine = stateMachine,
                                viewModelInstance = viewModelInstance,
                                fit = Fit.FitWidth(RiveAlignment.Center)
                            )
                            // Keyed on the four time fields and the instance, so the numbers are
                            // pushed again when any of them changes or a new instance is created.
                            // For example, days = 12 and minutes = 30 set "days" to 12f and "mins"
                            // to 30f. The Rive property names "mins" and "sec" differ from the
                            // Kotlin field names.
                            LaunchedEffect(
                                state.days,
                                state.hours,
                                state.minutes,
                                state.seconds,
                                viewModelInstance
                            ) {
                                viewModelInstance.setNumber("days", state.days.toFloat())
                                viewModelInstance.setNumber("hours", state.hours.toFloat())
                                viewModelInstance.setNumber("mins", state.minutes.toFloat())
                                viewModelInstance.setNumber("sec", state.seconds.toFloat())
                            }
                        }
                    }
                }
            }
        }

        /* ---------- STREAK CARD ---------- */
        Card(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(25.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.blocker_card_background_color)
            )
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(R.drawable.streak_icon),
                        contentDescription = null,
                        modifier = Modifier.wrapContentSize(),
                        tint = colorResource(R.color.blocker_title_text_color)
                    )
                    Spacer(Modifier.width(12.dp))
                    Column {
                        // Built from completedDays with fixed English text. For example,
                        // completedDays = 5 reads "5-Day Streak!", while the line under it comes
                        // from a string resource.
                        Text(
                            "${state.completedDays}-Day Streak!",
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 16.sp,
                            fontFamily = mediumFont
                        )
                        Text(
                            stringResource(R.string.stay_strong_you_re_doing_great_text),
                            color = colorResource(R.color.blocker_text_desc_color),
                            fontSize = 16.sp,
                            fontFamily = mediumFont
                        )
                    }
                }

                Spacer(Modifier.height(24.dp))

                val weekListState = rememberLazyListState()
                // Week containing today, or the first week if none does
                val currentWeekIndex = state.weeks
                    .indexOfFirst { week -> week.days.any { it.isToday } }
                    .coerceAtLeast(0)
                // Keyed on state.weeks, so the row jumps to the current week when the list first
                // arrives or changes, not on every recomposition. scrollToItem moves without
                // animation. For example, if today falls in the third week, currentWeekIndex is 2
                // and that item is brought into view.
                LaunchedEffect(state.weeks) {
                    weekListState.scrollToItem(currentWeekIndex)
                }
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = weekListState,
                    contentPadding = PaddingValues(horizontal = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally)
                ) {
                    // The index is ignored and no key is given, so items are tracked by position.
                    // Each week is drawn by CurrentWeekStatus.
                    itemsIndexed(state.weeks) { _, week ->
                        CurrentWeekStatus(weekData = week)
                    }
                }

                Spacer(Modifier.height(14.dp))
                // The milestone row opens the same destination as tapping the badge card, since
                // both call onBadgesClick.
                StreakListItem(
                    icon = R.drawable.streak_milestone_icon,
                    title = stringResource(R.string.badge_screen_my_badges_text),
                    description = state.nextMilestoneText,
                    onClick = { onBadgesClick() }
                )

                HorizontalDivider(
                    thickness = 0.3.dp,
                    color = colorResource(R.color.blocker_divider_color)
                )
                // longestStreak is passed as the format argument of the string resource. No
                // description is given, so only the title line renders, and its onClick is empty.
                StreakListItem(
                    icon = R.drawable.streak_icon_two,
                    title = stringResource(R.string.streak_screen_longest_streak_days_text, state.longestStreak),
                    onClick = {}
                )

                // The reset button below calls onResetStreakClick. StreakScreen passes a lambda there that
                // opens StreakResetPage instead of leaving the screen.
                Spacer(Modifier.height(10.dp))

                /* ---------- RESET STREAK BUTTON ---------- */
                OutlinedButton(
                    onClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onResetStreakClick()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(25.dp),
                    border = BorderStroke(1.dp, colorResource(R.color.blocker_title_text_color))
                ) {
                    Text(
                        stringResource(R.string.streak_relapsed_reset_streak_text),
                        color = colorResource(R.color.blocker_title_text_color),
                        fontSize = 16.sp,
                        fontFamily = mediumFont
                    )
                }
            }
        }

        Spacer(Modifier.height(15.dp))

        /* ---------- LEADERBOARD ---------- */
        Card(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(25.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.blocker_card_background_color)
            )
        ) {
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .pointerInput(Unit) {
                            // The pointerInput key is Unit, so the gesture block is not restarted
                            // on recomposition. It keeps the onLeaderboardClick captured when it was first
                            // set up.
                            detectTapGestures(onTap = {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                onLeaderboardClick()
                            })
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.leader_board_icon),
                        contentDescription = null,
                        modifier = Modifier.wrapContentSize()
                    )
                    Spacer(Modifier.width(10.dp))
                    Text(
                        stringResource(R.string.leader_board_screen_leader_board_title_text),
                        modifier = Modifier.weight(1f),
                        color = colorResource(R.color.blocker_title_text_color),
                        fontSize = 20.sp,
                        fontFamily = mediumFont
                    )
                    Image(
                        painter = painterResource(id = R.drawable.streak_right_arrow_icon),
                        contentDescription = null
                    )
                }
                Spacer(Modifier.height(12.dp))
                // Shows at most six entries in the order the response lists them. A null
                // leaderboard, data or list renders no rows. Each LeaderboardRow draws its own
                // divider above itself, so the first divider separates the rows from the header.
                leaderboard?.data?.leaderboard?.take(6)?.forEach {
                    LeaderboardRow(
                        it
                    )
                }
            }
        }

        Spacer(Modifier.height(15.dp))

        /* ---------- BADGES ---------- */
        Card(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(25.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.blocker_card_background_color)
            )
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 14.dp)
                    .pointerInput(Unit) {
                        // Same Unit key: the tap handler keeps the onBadgesClick from first composition.
                        // A tap anywhere in the badge card, the header included, triggers it.
                        detectTapGestures(onTap = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            onBadgesClick()
                        })
                    }
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.streak_milestone_icon),
                        contentDescription = null,
                        modifier = Modifier.wrapContentSize(),
                        tint = colorResource(R.color.blocker_title_text_color)
                    )
                    Spacer(Modifier.width(10.dp))
                    Text(
                        stringResource(R.string.badge_screen_my_badges_text),
                        modifier = Modifier.weight(1f),
                        color = colorResource(R.color.blocker_title_text_color),
                        fontSize = 20.sp,
                        fontFamily = mediumFont
                    )
                    Icon(
                        painter = painterResource(R.drawable.streak_right_arrow_icon),
                        contentDescription = null,
                        tint = colorResource(R.color.blocker_title_text_color)
                    )
                }
                Spacer(Modifier.height(18.dp))
                HorizontalDivider(
                    thickness = 0.3.dp,
                    color = colorResource(R.color.blocker_divider_color)
                )
                Spacer(Modifier.height(10.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp),
                    horizontalArrangement = Arrangement.SpaceAround
                ) {
                    // Each slot is lit when badges contains its day count: 2, 7 and 31 use the
                    // first three badge drawables. For example, badges = [2, 7] shows two earned
                    // badges and one locked. Any other day counts in the list do not show up in
                    // this row.
                    BadgeItem(badges.contains(2), R.drawable.streak_badge_1)
                    BadgeItem(badges.contains(7), R.drawable.streak_badge_2)
                    BadgeItem(badges.contains(31), R.drawable.streak_badge_3)
                }
            }
        }

        Spacer(Modifier.height(80.dp))
    }
}

/**
 * The whole row is tappable and gives long-press haptic feedback before calling onClick. The
 * description line is dropped when null, and the trailing arrow is always drawn whether or not
 * onClick does anything.
 */
@Composable
fun StreakListItem(
    icon: Int,
    title: String,
    description: String? = null,
    onClick: () -> Unit
) {
    val haptic = LocalHapticFeedback.current
    val fontFamily = FontFamily(Font(R.font.blocker_medium))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .pointerInput(Unit) {
                detectTapGestures(onTap = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick()
                })
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(30.dp),
            tint = colorResource(R.color.blocker_title_text_color)
        )
        Spacer(Modifier.width(16.dp))
        // Weight 1 lets the text column take all the width the icon and arrow leave, so a long
        // title wraps instead of pushing the arrow off the row.
        Column(Modifier.weight(1f)) {
            Text(
                title,
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily
            )
            if (description != null) {
                Text(
                    description,
                    color = colorResource(R.color.blocker_text_desc_color),
                    fontSize = 16.sp,
                    fontFamily = fontFamily
                )
            }
        }
        Image(
            painter = painterResource(id = R.drawable.streak_right_arrow_icon),
            contentDescription = null,
            modifier = Modifier.wrapContentSize()
        )
    }
}

/**
 * Draws a divider, then a row holding the rank with a trailing dot in a fixed 25dp column, the
 * display name in the remaining width, and the count. For example, rank 1, displayName Alex and
 * count 100 render "1.", "Alex" and "100 Day streak". The suffix is fixed English text.
 */
@Composable
fun LeaderboardRow(dto: LeaderboardItemDto) {
    val fontFamily = FontFamily(Font(R.font.blocker_medium))
    Column {
        HorizontalDivider(
            thickness = 0.3.dp,
            color = colorResource(R.color.blocker_divider_color)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "${dto.rank}.",
                modifier = Modifier.width(25.dp),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 16.sp,
                fontFamily = fontFamily
            )
            Text(
                dto.displayName,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 16.sp,
                fontFamily = fontFamily
            )
            Text(
                "${dto.count} Day streak",
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 14.sp,
                fontFamily = fontFamily
            )
        }
    }
}
