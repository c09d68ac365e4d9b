/*
 * Runs the whole launcher and onboarding flow as one composable state machine keyed by
 * `currentStep`, an `OnboardingStep` whose ordinal picks the branch that draws the screen. Each
 * branch hosts a `RiveAnimationContainer` that reports through `onVisibilityChange` when titles
 * and buttons may appear. A tap hides them, waits 400 ms for the fade-outs, then moves
 * `currentStep` with `adjacent`. Effects keyed on the step reset visibility, sync the feature
 * pager, track steps and feed the animated top-bar progress. When onboarding is already done, the
 * splash instead waits for both the animation loop and the sync before playing the end animation
 * and calling `onSplashFinished`.
 */
package com.obmefen.blocker.launcher_screen

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.analytics.OnboardingPartTracker
import com.obmefen.blocker.analytics.OnboardingScreens
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.compose_components_settings.OnboardingPagerIndicator
import com.obmefen.blocker.compose_components_settings.OnboardingTopBarProgress
import com.obmefen.blocker.compose_components_settings.RiveAnimationContainer
import com.obmefen.blocker.compose_components_settings.ThreeDButton
import com.obmefen.blocker.compose_components_settings.ThreeDCircularButton
import com.obmefen.blocker.experiments.AlreadyUserExperiment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.absoluteValue

/**
 * Every input has a default, so the screen can be composed with no arguments.
 * `isOnboardingCompleted` switches the SPLASH step to a text-free returning-user splash that waits
 * on `isSyncComplete` and offers `onRetry` when `isInternetAvailable` is false. `shouldStart`
 * decides whether NAME_DOG continues the flow or ends it through `onFinish`. `onSignUp` is bound
 * to the last feature page. `onOnboardingStarted` runs from the step-change effect on every move
 * to a non-SPLASH step while onboarding is not completed, so it can fire more than once.
 */
@Composable
fun LauncherScreen(
    isOnboardingCompleted: Boolean = false,
    isSyncComplete: Boolean = false,
    isInternetAvailable: Boolean = true,
    onRetry: () -> Unit = {},
    onSignUp: () -> Unit = {},
    onAlreadyUser: () -> Unit = {},
    onSplashFinished: () -> Unit = {},
    onOnboardingStarted: () -> Unit = {},
    shouldStart: Boolean = false,
    onFinish: () -> Unit = {}
) {
    // The step is kept both as a `State` holder and as a delegated var, because
    // `runRiveBrainSequence` must receive the holder to read and write the step from its
    // coroutine. A Kotlin function cannot take a `by` delegate.
    val currentStepState = remember { mutableStateOf(OnboardingStep.SPLASH) }
    var currentStep by currentStepState
    // Held as a `State` object for the same reason as the step: the brain sequence coroutine
    // receives `textVisibleState` and flips it after its own delays.
    val textVisibleState = remember { mutableStateOf(false) }
    var isTextVisible by textVisibleState
    // Description visibility is separate from the title only so the brain step can hide its
    // description while keeping the shared title of sub-steps 2 and 3 on screen. The other
    // branches leave it unused.
    val descVisibleState = remember { mutableStateOf(false) }
    var isDescVisible by descVisibleState
    // Only a delegate is needed here, because every write to the button flag happens inside this
    // composable's own lambdas.
    var isButtonVisible by remember { mutableStateOf(false) }
    // The experiment is read once and remembered. A later change in its answer therefore doesn't
    // show or hide the already-user link while this screen stays composed.
    val showAlreadyUserButton = remember { AlreadyUserExperiment.showsButton() }
    // 1 = quit adult content, 2 = quit social media
    var selectedPurpose by remember { mutableStateOf(0) }
    // Unlike the other state here, this survives configuration changes and process recreation.
    // `HeardFromScreen` receives it back as the preselected answer after a rotation.
    var selectedHeardFromSource by rememberSaveable { mutableStateOf<String?>(null) }
    // The purpose buttons set this to BRAIN before jumping to HEARD_FROM. The circular button of
    // the "let's get started" branch then goes to `pendingStep` in place of the next ordinal.
    var pendingStep by remember { mutableStateOf<OnboardingStep?>(null) }
    // A one-shot command for the splash animation. It is set to "endScreen" when the sync finishes
    // and cleared to null once the container reports it consumed.
    var riveDataBindTrigger by remember { mutableStateOf<String?>(null) }
    // Stays true once set by the sync effect. It is handed to the splash `RiveAnimationContainer`
    // together with the data-bind trigger.
    var endDogAnimShouldTrigger by remember { mutableStateOf(false) }
    // The brain branch's trigger, held as a `State` so `runRiveBrainSequence` can set it from a
    // coroutine. The container's consume callback resets it to null.
    val brainTriggerState = remember { mutableStateOf<String?>(null) }
    var brainRiveDataBindTrigger by brainTriggerState
    // Index of the brain screen currently shown. It selects the brain title and description, and
    // feeds `OnboardingScreens.nameFor` for analytics and progress. It is reset to 0 whenever the
    // step is anything other than BRAIN.
    val brainSubStepState = remember { mutableIntStateOf(0) }
    var brainSubStep by brainSubStepState
    // Set by `AfterNamingAnimScreens` through its third callback, and added to the catalogue
    // position to advance the top-bar progress on those screens. It is reset to 0 on any other
    // step.
    var afterNamingSubStep by remember { mutableIntStateOf(0) }
    // Guards the returning-user splash. It is 0 while waiting, 1 once the end-screen trigger has
    // been sent, and 2 after the end animation finished and `onSplashFinished` was called. Each
    // transition can therefore happen only once.
    var splashStage by remember { mutableIntStateOf(0) }
    // Set only by the splash container's `onLoopStarted` callback, and only on the returning-user
    // splash. It holds back the end-screen trigger until the idle loop is actually running.
    var isLoopStarted by remember { mutableStateOf(false) }

    // When the sync completes, transition the Rive animation to its end screen.
    LaunchedEffect(isLoopStarted, isSyncComplete) {
        // Both flags are keys, so whichever becomes true last reruns the effect. For example, if
        // the sync finishes before the loop starts, nothing happens until `isLoopStarted` flips.
        // `splashStage` is not a key, but checking it for 0 keeps a later re-run from resending
        // "endScreen".
        if (isLoopStarted && isSyncComplete && splashStage == 0) {
            splashStage = 1
            endDogAnimShouldTrigger = true
            riveDataBindTrigger = "endScreen"
        }
    }

    // These fonts are shared by every title (bold) and every description or label (medium) across
    // the branches.
    val boldFont = FontFamily(Font(R.font.blocker_bold))
    val mediumFont = FontFamily(Font(R.font.blocker_medium))
    // Every delayed step change below is launched in this composition-bound scope. Leaving
    // LauncherScreen cancels a pending 400 ms delay before it can write the step.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The list order is the pager's page order, and membership in it decides whether a step is
    // drawn by the pager branch. `indexOf` in this list maps a step to its page in both
    // directions.
    val paginatedSteps = remember {
        listOf(
            OnboardingStep.AI_BLOCKING,
            OnboardingStep.ACC_PARTNER,
            OnboardingStep.SOCIAL_MEDIA,
            OnboardingStep.STREAKS,
            OnboardingStep.PRIVACY
        )
    }
    // For a step outside the list, such as SPLASH, `indexOf` returns -1. The pager therefore
    // starts on page 0, that is AI_BLOCKING. The page count is the list size, five pages.
    val pagerState = rememberPagerState(
        initialPage = paginatedSteps.indexOf(currentStep).coerceAtLeast(0),
        pageCount = { paginatedSteps.size }
    )

    // True only while the returning-user splash is showing. Moving to any other step flips it and
    // reruns the status-bar effect.
    val isNewSplash = currentStep == OnboardingStep.SPLASH && isOnboardingCompleted

    // Apply the status bar color for the new splash or for the rest of the flow.
    LaunchedEffect(isNewSplash) {
        // `enableEdgeToEdge` is an extension on `ComponentActivity`. If `LocalContext` is some
        // other context, the status bar is left untouched.
        if (context is ComponentActivity) {
            // The main button color is looked up on every run but only applied in the branch for
            // the rest of the flow.
            val mainButtonColor = context.getColor(R.color.blocker_button_color)
            if (isNewSplash) {
                val statusBarColor = context.getColor(R.color.blocker_launcher_status_bar_color)
                // `SystemBarStyle.dark` gives light status-bar icons over the given color. The
                // returning-user splash gets its own launcher color.
                context.enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(statusBarColor))
            } else {
                context.enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(mainButtonColor))
            }
        }
    }

    // Follow the pager when the user swipes between the paginated steps.
    LaunchedEffect(pagerState) {
        // `settledPage` only emits after a swipe or scroll comes to rest. The step is overwritten
        // only while it is already a pager step. Without that check, the initial settled page 0
        // would pull the flow from SPLASH straight to AI_BLOCKING. When the step itself scrolled
        // the pager, the write sets the same step again and changes nothing.
        snapshotFlow { pagerState.settledPage }.collect { page ->
            if (currentStep in paginatedSteps) {
                currentStep = paginatedSteps[page]
            }
        }
    }

    // Reset animation state and scroll to the correct page whenever the step changes.
    LaunchedEffect(currentStep) {
        // Lowercasing with `Locale.ROOT` keeps the tracked step names identical whatever the
        // device language, for example under Turkish casing rules.
        val stepName = currentStep.name.lowercase(Locale.ROOT)
        // Skipped on the splash and for users who already finished onboarding. Every other step
        // change calls it again.
        if (!isOnboardingCompleted && currentStep != OnboardingStep.SPLASH) {
            onOnboardingStarted()
        }
        // Unlike the screen report below, the step is tracked even when onboarding is already
        // completed, including the splash.
        OnboardingPartTracker.step("intro", stepName)
        // Clearing the flags on every step means each screen starts hidden. Its Rive container's
        // `onVisibilityChange` then reveals the texts and buttons. Without this, a screen could
        // flash the previous screen's visibility.
        isTextVisible = false
        isDescVisible = false
        isButtonVisible = false
        // A step reached through the top bar or by a button may be a pager step the pager isn't
        // showing. Jumping with `scrollToPage` (no animation) keeps the two in sync. The -1 case
        // covers the non-paginated steps, and the page check avoids a redundant scroll after a
        // swipe.
        val targetPage = paginatedSteps.indexOf(currentStep)
        if (targetPage != -1 && targetPage != pagerState.currentPage) {
            pagerState.scrollToPage(targetPage)
        }
        // Because the sub-step resets whenever the step is not BRAIN, coming back to BRAIN from
        // AFTER_NAMING starts again at sub-step 0.
        if (currentStep != OnboardingStep.BRAIN) brainSubStep = 0
        if (currentStep != OnboardingStep.AFTER_NAMING) afterNamingSubStep = 0
    }

    // Report each onboarding screen change.
    LaunchedEffect(currentStep, brainSubStep) {
        // Keyed on both values, so each brain sub-step is reported as its own screen. `nameFor`
        // returning null reports nothing, and completed users report nothing at all.
        if (!isOnboardingCompleted) {
            OnboardingScreens.nameFor(currentStep, brainSubStep)?.let { OnboardingScreens.report(it) }
        }
    }

    // Top-bar progress: the rename screens count on from the "What will you call me?" screen;
    // everything else uses the screen catalogue's position, falling back to the step order.
    val screenPosition = if (currentStep == OnboardingStep.AFTER_NAMING) {
        // The after-naming screens count on from the naming question's catalogue position. For
        // example, if that position were 11 and `afterNamingSubStep` were 2, `screenPosition`
        // would be 13. If the catalogue has no such name, the step-order fallback below is used.
        OnboardingScreens.positionOf("screen_11_what_will_you_call_me")?.let { it + afterNamingSubStep }
    } else {
        // Other steps use their own catalogue name, with BRAIN split per sub-step. A null name or
        // position leaves `screenPosition` null.
        OnboardingScreens.nameFor(currentStep, brainSubStep)?.let { OnboardingScreens.positionOf(it) }
    }
    // A known position of 13 gives 13 / 19 ≈ 0.684. Without a position, the step's ordinal plus
    // one is used, so ordinal 4 gives 5 / 19 ≈ 0.263.
    val targetProgress = (screenPosition ?: (currentStep.ordinal + 1)) / 19f
    // Each new target restarts a 1000 ms linear animation from the value currently shown. The bar
    // therefore glides between screens instead of jumping.
    val progress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = tween(1000, easing = LinearEasing),
        label = "onboardingProgress"
    )

    // `systemBarsPadding` keeps all content, including the top bar drawn after the Column, clear
    // of the status and navigation bars under edge-to-edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_color_onboarding_dark))
            .systemBarsPadding()
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The branches are chosen by ordinal, not by step name. Reordering or inserting
            // `OnboardingStep` entries changes which screen each step draws, and also which step
            // `adjacent` lands on.
            when (currentStep.ordinal) {
                // Purpose choice
                2 -> {
                    // Each branch wraps its content in a vertical scroll so small screens can
                    // still reach the buttons.
                    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                        // The weighted box fills the space left in the column. The animation takes
                        // its lower 70 %, with the question and choices centred over it.
                        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(0.7f)
                                    .align(Alignment.BottomCenter),
                                contentAlignment = Alignment.BottomCenter
                            ) {
                                // No data-bind trigger is passed here. The container only reports
                                // when the title and buttons may appear.
                                RiveAnimationContainer(
                                    step = currentStep,
                                    isOnboardingCompleted = isOnboardingCompleted,
                                    onVisibilityChange = { textVisible, buttonVisible ->
                                        isTextVisible = textVisible
                                        isButtonVisible = buttonVisible
                                    }
                                )
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.Center)
                                    .padding(horizontal = 20.dp)
                                    .padding(bottom = 40.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The title fades in over 600 ms while sliding up from 40 px
                                // below. It fades out in 400 ms, the same length as the delay used
                                // before changing step.
                                AnimatedVisibility(
                                    visible = isTextVisible,
                                    enter = fadeIn(tween(600)) +
                                        slideInVertically(tween(600, easing = LinearOutSlowInEasing)) { 40 },
                                    exit = fadeOut(tween(400))
                                ) {
                                    Text(
                                        text = stringResource(R.string.laucher_screen_how_can_i_help_text),
                                        color = colorResource(R.color.onboarding_title_text_color),
                                        fontSize = 32.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = boldFont,
                                        letterSpacing = (-0.03).em,
                                        textAlign = TextAlign.Center
                                    )
                                }
                                Spacer(modifier = Modifier.height(24.dp))
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // In `tween(600, 800)` the second argument is the start delay.
                                    // The two choices appear one after the other at 800 ms and
                                    // 1400 ms after becoming visible.
                                    AnimatedVisibility(
                                        visible = isButtonVisible,
                                        enter = fadeIn(tween(600, 800)) + slideInVertically(tween(600, 800)) { 40 },
                                        exit = fadeOut(tween(400))
                                    ) {
                                        ThreeDButton(
                                            stringResource(R.string.laucher_screen_quit_adult_content_text),
                                            Modifier,
                                            colorResource(R.color.onboarding_screen_back_color),
                                            colorResource(R.color.onboarding_title_text_color),
                                            colorResource(R.color.blocker_title_text_color),
                                            true
                                        ) {
                                            // Hiding both flags starts the 400 ms fade-outs. The
                                            // coroutine below waits just as long, so the branch is
                                            // swapped only after they finish.
                                            isTextVisible = false
                                            isButtonVisible = false
                                            selectedPurpose = 1
                                            OnboardingScreens.rememberPurpose("quit_adult_content")
                                            // The purpose choice does not lead straight to BRAIN.
                                            // It goes to HEARD_FROM now, and BRAIN is parked in
                                            // `pendingStep` for the "let's get started" button to
                                            // pick up.
                                            pendingStep = OnboardingStep.BRAIN
                                            coroutineScope.launch {
                                                delay(400)
                                                currentStep = OnboardingStep.HEARD_FROM
                                            }
                                        }
                                    }
                                    AnimatedVisibility(
                                        visible = isButtonVisible,
                                        enter = fadeIn(tween(600, 1400)) + slideInVertically(tween(600, 1400)) { 40 },
                                        exit = fadeOut(tween(400))
                                    ) {
                                        ThreeDButton(
                                            stringResource(R.string.laucher_screen_quit_social_media_text),
                                            Modifier,
                                            colorResource(R.color.onboarding_screen_back_color),
                                            colorResource(R.color.onboarding_title_text_color),
                                            colorResource(R.color.blocker_title_text_color),
                                            true
                                        ) {
                                            // Same sequence as the first choice, except the
                                            // purpose recorded locally and in `OnboardingScreens`
                                            // is the social media one (2).
                                            isTextVisible = false
                                            isButtonVisible = false
                                            selectedPurpose = 2
                                            OnboardingScreens.rememberPurpose("quit_social_media")
                                            pendingStep = OnboardingStep.BRAIN
                                            coroutineScope.launch {
                                                delay(400)
                                                currentStep = OnboardingStep.HEARD_FROM
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Where the user heard about the app
                3 -> {
                    // The callback receives the chosen source and an optional free-text detail.
                    // The saved selection is passed in so the choice reappears after recreation.
                    HeardFromScreen(selectedHeardFromSource) { source, detail ->
                        selectedHeardFromSource = source
                        // The source is always stored in preferences. A null or blank detail is
                        // not written, which leaves any earlier stored detail as it was.
                        AppPreferenceUseCase.heardFromSource = source
                        detail?.takeIf { it.isNotBlank() }?.let { AppPreferenceUseCase.heardFromDetail = it }

                        // The purpose is sent as the same strings used by `rememberPurpose`, or
                        // null when no purpose was picked. The detail uses the same blank filter
                        // as the stored value.
                        BlockPAnalytics.onboardingHeardAboutUs(
                            source,
                            when (selectedPurpose) {
                                1 -> "quit_adult_content"
                                2 -> "quit_social_media"
                                else -> null
                            },
                            detail?.takeIf { it.isNotBlank() }
                        )

                        // No fade-out flag is cleared here, but the same 400 ms pause comes before
                        // moving to the next step by ordinal.
                        coroutineScope.launch {
                            delay(400)
                            currentStep = currentStep.adjacent(1)
                        }
                    }
                }

                // "Great, let's get started" with social proof
                4 -> {
                    // The outer Box lets the circular continue button float at the bottom, over
                    // the scrolling content.
                    Box(modifier = Modifier.fillMaxSize()) {
                        Column(
                            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(modifier = Modifier.height(36.dp))
                            // The fixed 410 dp box holds the animation. The title is laid over its
                            // top, starting 50 dp down.
                            Box(modifier = Modifier.fillMaxWidth().height(410.dp)) {
                                RiveAnimationContainer(
                                    step = currentStep,
                                    modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                                    isOnboardingCompleted = isOnboardingCompleted,
                                    onVisibilityChange = { textVisible, buttonVisible ->
                                        isTextVisible = textVisible
                                        isButtonVisible = buttonVisible
                                    }
                                )
                                Column(
                                    modifier = Modifier.fillMaxWidth().padding(top = 50.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // This title slides in from 20 px above, while the blocks
                                    // below slide up from 20 px under their final place.
                                    AnimatedVisibility(
                                        visible = isTextVisible,
                                        enter = fadeIn(tween(600)) + slideInVertically(tween(600)) { -20 },
                                        exit = fadeOut(tween(600))
                                    ) {
                                        Text(
                                            text = stringResource(R.string.laucher_screen_great_get_started_text),
                                            color = colorResource(R.color.onboarding_title_text_color),
                                            fontSize = 30.sp,
                                            fontWeight = FontWeight.SemiBold,
                                            fontFamily = boldFont,
                                            textAlign = TextAlign.Center,
                                            lineHeight = 34.sp
                                        )
                                    }
                                }
                            }
                            // Four blocks are staggered under the animation: the "as seen on"
                            // label, two spaced slots, and the stats panel, with start delays of
                            // 800, 1000, 1200 and 1500 ms.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(horizontal = 24.dp)
                                    .padding(bottom = 24.dp),
                                verticalArrangement = Arrangement.SpaceEvenly,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    AnimatedVisibility(
                                        visible = isTextVisible,
                                        enter = fadeIn(tween(600, 800)) + slideInVertically(tween(600, 800)) { 20 },
                                        exit = fadeOut(tween(400))
                                    ) {
                                        Text(
                                            text = stringResource(R.string.as_seen_on),
                                            color = colorResource(R.color.blocker_text_desc_color),
                                            fontSize = 16.sp,
                                            fontFamily = boldFont
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(14.dp))
                                    AnimatedVisibility(
                                        visible = isTextVisible,
                                        enter = fadeIn(tween(600, 1000)) + slideInVertically(tween(600, 1000)) { 20 },
                                        exit = fadeOut(tween(400))
                                    ) {
                                    }
                                    Spacer(modifier = Modifier.height(16.dp))
                                    AnimatedVisibility(
                                        visible = isTextVisible,
                                        enter = fadeIn(tween(600, 1200)) + slideInVertically(tween(600, 1200)) { 20 },
                                        exit = fadeOut(tween(400))
                                    ) {
                                    }
                                    Spacer(modifier = Modifier.height(24.dp))
                                    AnimatedVisibility(
                                        visible = isTextVisible,
                                        enter = fadeIn(tween(800, 1500)) + slideInVertically(tween(800, 1500)) { 20 },
                                        exit = fadeOut(tween(400))
                                    ) {
                                        // The panel frames three statistics between two thin
                                        // dividers. Each one pairs a fixed figure with a localized
                                        // label.
                                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                            HorizontalDivider(
                                                thickness = 1.dp,
                                                color = colorResource(R.color.blocker_divider_color)
                                            )
                                            Spacer(modifier = Modifier.height(16.dp))
                                            Row(
                                                modifier = Modifier.fillMaxWidth(),
                                                horizontalArrangement = Arrangement.SpaceEvenly,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                // The figures are literal strings, so they stay the
                                                // same in every language. Only the labels come from
                                                // resources.
                                                StatItem(
                                                    "1M+",
                                                    stringResource(R.string.premium_fragment_downloads_text),
                                                    boldFont,
                                                    mediumFont
                                                )
                                                StatItem(
                                                    "20K+",
                                                    stringResource(R.string.premium_fragment_reviews_text),
                                                    boldFont,
                                                    mediumFont
                                                )
                                                StatItem(
                                                    "4.8+",
                                                    stringResource(R.string.premium_free_trail_avg_rating_text),
                                                    boldFont,
                                                    mediumFont
                                                )
                                            }
                                            Spacer(modifier = Modifier.height(16.dp))
                                            HorizontalDivider(
                                                thickness = 1.dp,
                                                color = colorResource(R.color.blocker_divider_color)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Aligned to the bottom of the outer Box, the button stays in place while
                        // the column above scrolls.
                        Column(modifier = Modifier.align(Alignment.BottomCenter).padding(30.dp)) {
                            AnimatedVisibility(
                                visible = isButtonVisible,
                                enter = fadeIn(tween(600, 2000)),
                                exit = fadeOut(tween(400))
                            ) {
                                // The button fades in last, 2000 ms after becoming visible, so it
                                // appears after the stats panel.
                                ThreeDCircularButton {
                                    isTextVisible = false
                                    isButtonVisible = false
                                    coroutineScope.launch {
                                        delay(400)
                                        // After a purpose choice this goes to BRAIN. With
                                        // `pendingStep` still null, it moves to the next step by
                                        // ordinal.
                                        currentStep = pendingStep ?: currentStep.adjacent(1)
                                    }
                                }
                            }
                        }
                    }
                }

                // Brain explanation, shown in several sub-steps
                5 -> {
                    Column(
                        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The brain screen splits the height evenly: the animation sits at the
                        // bottom of the upper half and the texts at the bottom of the lower half.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(0.5f)
                                .padding(horizontal = 24.dp),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            // With data binding enabled, each brain sub-step plays through a named
                            // trigger. Clearing the trigger to null on consumption matters because
                            // `mutableStateOf` ignores a write of an equal value. Sending the same
                            // trigger name twice in a row would otherwise never reach the
                            // container.
                            RiveAnimationContainer(
                                step = currentStep,
                                isOnboardingCompleted = isOnboardingCompleted,
                                riveDataBindTrigger = brainRiveDataBindTrigger,
                                isDataBindEnabled = true,
                                onDataBindTriggerConsumed = { brainRiveDataBindTrigger = null },
                                onVisibilityChange = { textVisible, buttonVisible ->
                                    isTextVisible = textVisible
                                    isDescVisible = textVisible
                                    isButtonVisible = buttonVisible
                                }
                            )
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(0.5f)
                                .padding(horizontal = 32.dp)
                                .padding(bottom = 30.dp),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // Staggered reveal: the button comes back after 500 ms, the title
                                // after 1400 ms and the description after 2200 ms.
                                AnimatedVisibility(
                                    visible = isTextVisible,
                                    enter = fadeIn(tween(600, 1400)),
                                    exit = fadeOut(tween(400))
                                ) {
                                    // Sub-steps 0 and 1 have fixed titles, and 2 and 3 share one
                                    // that depends on purpose. Sub-step 4 and any higher value
                                    // fall to the last title, whose closing phrase is coloured
                                    // blue.
                                    val title = when (brainSubStep) {
                                        0 -> buildAnnotatedString {
                                            append(stringResource(R.string.launcher_screen_brain_title_one))
                                        }
                                        1 -> buildAnnotatedString {
                                            append(stringResource(R.string.launcher_screen_brain_title_two))
                                        }
                                        2, 3 -> buildAnnotatedString {
                                            // Only purpose 1 gets the adult content title. Purpose
                                            // 2 and the unset 0 both get the social media title.
                                            if (selectedPurpose == 1) {
                                                append(stringResource(R.string.launcher_screen_brain_title_three))
                                            } else {
                                                append(stringResource(R.string.launcher_screen_brain_title_four))
                                            }
                                        }
                                        else -> buildAnnotatedString {
                                            append(stringResource(R.string.launcher_screen_brain_title_five_text) + " ")
                                            withStyle(SpanStyle(color = colorResource(R.color.onboarding_button_color_blue))) {
                                                append(stringResource(R.string.launcher_screen_brain_title_five_text_3_months))
                                            }
                                        }
                                    }
                                    Text(
                                        text = title,
                                        color = colorResource(R.color.onboarding_title_text_color),
                                        fontSize = 30.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = boldFont,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 34.sp
                                    )
                                }
                                Spacer(modifier = Modifier.height(16.dp))
                                AnimatedVisibility(
                                    visible = isDescVisible,
                                    enter = fadeIn(tween(600, 2200)),
                                    exit = fadeOut(tween(400))
                                ) {
                                    // One bold semibold style, reused so the key word of each
                                    // description stands out in the same way.
                                    val emphasis = SpanStyle(fontWeight = FontWeight.SemiBold, fontFamily = boldFont)
                                    val description = when (brainSubStep) {
                                        0 -> buildAnnotatedString {
                                            append(stringResource(R.string.launcher_screen_brain_desc_text_one))
                                        }
                                        1 -> buildAnnotatedString {
                                            append(stringResource(R.string.launcher_screen_brain_desc_text_two))
                                        }
                                        // For purpose 1 the three resource parts are joined as
                                        // they are. The other variant adds single spaces around
                                        // the emphasized middle word itself.
                                        2 -> buildAnnotatedString {
                                            if (selectedPurpose == 1) {
                                                append(stringResource(R.string.launcher_screen_brain_desc_text_two_first_half))
                                                withStyle(emphasis) {
                                                    append(stringResource(R.string.launcher_screen_brain_desc_text_two_dopamine))
                                                }
                                                append(stringResource(R.string.launcher_screen_brain_desc_text_two_sec_half))
                                            } else {
                                                append(stringResource(R.string.launcher_screen_brain_desc_text_three) + " ")
                                                withStyle(emphasis) {
                                                    append(stringResource(R.string.launcher_screen_brain_desc_text_two_dopamine))
                                                }
                                                append(" " + stringResource(R.string.launcher_screen_brain_desc_text_three_sec))
                                            }
                                        }
                                        // Sub-step 3 is one plain lead-in followed by a bold
                                        // closing phrase, again chosen by whether the purpose is
                                        // 1.
                                        3 -> buildAnnotatedString {
                                            if (selectedPurpose == 1) {
                                                append(stringResource(R.string.launcher_screen_brain_desc_text_four) + " ")
                                                withStyle(emphasis) {
                                                    append(stringResource(R.string.launcher_screen_brain_desc_text_three_first_half))
                                                }
                                            } else {
                                                append(stringResource(R.string.launcher_screen_brain_desc_text_three_sec_half) + " ")
                                                withStyle(emphasis) {
                                                    append(stringResource(R.string.launcher_screen_brain_desc_text_three_last))
                                                }
                                            }
                                        }
                                        else -> buildAnnotatedString {
                                            withStyle(emphasis) {
                                                append(stringResource(R.string.launcher_screen_brain_desc_text_five_1))
                                            }
                                            append(stringResource(R.string.launcher_screen_brain_desc_text_five_2))
                                            withStyle(emphasis) {
                                                append(stringResource(R.string.launcher_screen_brain_desc_text_five_3))
                                            }
                                            append(stringResource(R.string.launcher_screen_brain_desc_text_five_4))
                                            append(stringResource(R.string.launcher_screen_brain_desc_text_five_5))
                                        }
                                    }
                                    Text(
                                        text = description,
                                        color = colorResource(R.color.onboarding_title_text_color),
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = mediumFont,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 24.sp
                                    )
                                }
                            }
                            AnimatedVisibility(
                                visible = isButtonVisible,
                                enter = fadeIn(tween(600, 500)),
                                exit = fadeOut(tween(400))
                            ) {
                                // The flags are cleared at once so the current texts fade out
                                // while the animation moves on.
                                ThreeDCircularButton {
                                    // Sub-steps 2 and 3 share the same title, so it stays on screen.
                                    if (brainSubStep != 2) {
                                        isTextVisible = false
                                    }
                                    // The description and button always hide. The title stays only
                                    // when going from sub-step 2 to 3, where it would be
                                    // unchanged.
                                    isDescVisible = false
                                    isButtonVisible = false
                                    // Sub-steps run from 0 to 4, five screens in all. Each tap plays
                                    // the next brain trigger, whose consumption shows the texts and
                                    // the button again; on 4 the step advances to AFTER_NAMING.
                                    coroutineScope.launch {
                                        // The holders are passed, not their current values, so the
                                        // sequence can change the sub-step, visibility, trigger
                                        // and step after its own suspensions.
                                        runRiveBrainSequence(
                                            brainSubStepState,
                                            textVisibleState,
                                            descVisibleState,
                                            brainTriggerState,
                                            currentStepState
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Screens after the dog has been named
                6 -> {
                    // The after-naming screens are drawn elsewhere. They receive the current step,
                    // a setter to move it, and a setter for the sub-step used by the top-bar
                    // progress.
                    AfterNamingAnimScreens(
                        currentStep,
                        { step -> currentStep = step },
                        { subStep -> afterNamingSubStep = subStep }
                    )
                }

                // Splash and dog naming
                0, 1 -> {
                    // When onboarding is completed, the animation box takes the full height and
                    // the text column below is not composed.
                    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(if (!isOnboardingCompleted) 0.6f else 1f),
                            contentAlignment = if (!isOnboardingCompleted) Alignment.BottomCenter else Alignment.Center
                        ) {
                            // The container gets both the end-animation flag and the one-shot
                            // "endScreen" trigger prepared by the sync effect. Its callbacks drive
                            // `splashStage` forward.
                            RiveAnimationContainer(
                                step = currentStep,
                                animationVersion = "4.2.23",
                                isOnboardingCompleted = isOnboardingCompleted,
                                endDogAnimShouldTrigger = endDogAnimShouldTrigger,
                                riveDataBindTrigger = riveDataBindTrigger,
                                onDataBindTriggerConsumed = { riveDataBindTrigger = null },
                                onLoopStarted = {
                                    if (currentStep == OnboardingStep.SPLASH && isOnboardingCompleted) {
                                        isLoopStarted = true
                                    }
                                },
                                onEndAnimationFinished = {
                                    if (currentStep == OnboardingStep.SPLASH && isOnboardingCompleted && splashStage == 1) {
                                        splashStage = 2
                                        onSplashFinished()
                                    }
                                },
                                onVisibilityChange = { textVisible, buttonVisible ->
                                    if (currentStep != OnboardingStep.SPLASH || !isOnboardingCompleted) {
                                        isTextVisible = textVisible
                                        isButtonVisible = buttonVisible
                                    }
                                }
                            )
                            // The offline notice and retry button appear only for returning users.
                            // It is the caller's job to change `isInternetAvailable` after
                            // `onRetry`.
                            if (isOnboardingCompleted && !isInternetAvailable) {
                                Column(
                                    modifier = Modifier.align(Alignment.BottomCenter).padding(32.dp),
                                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = stringResource(R.string.launcher_screen_no_internet_connection),
                                        color = Color.White,
                                        fontSize = 16.sp,
                                        fontFamily = mediumFont,
                                        textAlign = TextAlign.Center
                                    )
                                    ThreeDButton(
                                        stringResource(R.string.launcher_screen_retry_button),
                                        Modifier,
                                        colorResource(R.color.onboarding_screen_back_color),
                                        colorResource(R.color.onboarding_title_text_color),
                                        colorResource(R.color.blocker_title_text_color),
                                        true
                                    ) {
                                        onRetry()
                                    }
                                }
                            }
                        }
                        // First-run users get the 40 % text column with title, description and
                        // buttons. Returning users see only the animation.
                        if (!isOnboardingCompleted) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(0.4f)
                                    .padding(horizontal = 40.dp)
                                    .padding(bottom = 30.dp),
                                verticalArrangement = Arrangement.Bottom,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    AnimatedVisibility(
                                        visible = isTextVisible,
                                        enter = fadeIn(tween(600)) +
                                            slideInVertically(tween(600, easing = LinearOutSlowInEasing)) { 40 },
                                        exit = fadeOut(tween(400))
                                    ) {
                                        // The title is picked by step within this branch. Any
                                        // other step gives an empty string.
                                        val title = when (currentStep) {
                                            OnboardingStep.SPLASH -> stringResource(R.string.launcher_screen_welcome_title)
                                            OnboardingStep.NAME_DOG -> stringResource(R.string.launcher_screen_hii)
                                            else -> ""
                                        }
                                        Text(
                                            text = title,
                                            color = colorResource(R.color.onboarding_title_text_color),
                                            fontSize = 32.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = boldFont,
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(10.dp))
                                    AnimatedVisibility(
                                        visible = isTextVisible,
                                        enter = fadeIn(tween(600, 600)) +
                                            slideInVertically(tween(600, 600, LinearOutSlowInEasing)) { 40 },
                                        exit = fadeOut(tween(400))
                                    ) {
                                        val description = when (currentStep) {
                                            OnboardingStep.SPLASH -> stringResource(R.string.launcher_screen_splash_desc)
                                            OnboardingStep.NAME_DOG -> stringResource(R.string.launcher_screen_name_dog_desc)
                                            else -> ""
                                        }
                                        Text(
                                            text = description,
                                            color = colorResource(R.color.onboarding_title_text_color),
                                            fontSize = 20.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = mediumFont,
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                }
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // SPLASH shows "get started" plus the optional already-user
                                    // link. NAME_DOG shows the circular continue button.
                                    if (currentStep == OnboardingStep.SPLASH) {
                                        AnimatedVisibility(
                                            visible = isButtonVisible,
                                            enter = fadeIn(tween(600, 1200)) + slideInVertically(tween(600, 1200)) { 40 },
                                            exit = fadeOut(tween(400))
                                        ) {
                                            ThreeDButton(
                                                stringResource(R.string.launcher_screen_get_started),
                                                Modifier,
                                                colorResource(R.color.onboarding_screen_back_color),
                                                colorResource(R.color.onboarding_title_text_color),
                                                colorResource(R.color.blocker_title_text_color),
                                                true
                                            ) {
                                                isTextVisible = false
                                                isButtonVisible = false
                                                // From SPLASH this moves to the next entry by
                                                // ordinal after the usual 400 ms fade-out wait.
                                                coroutineScope.launch {
                                                    delay(400)
                                                    currentStep = currentStep.adjacent(1)
                                                }
                                            }
                                        }
                                        Spacer(modifier = Modifier.height(20.dp))
                                        // The link needs both the button reveal and the experiment
                                        // flag, and fades in last, 1800 ms after the reveal.
                                        AnimatedVisibility(
                                            visible = isButtonVisible && showAlreadyUserButton,
                                            enter = fadeIn(tween(600, 1800)) + slideInVertically(tween(600, 1800)) { 40 },
                                            exit = fadeOut(tween(400))
                                        ) {
                                            Text(
                                                text = stringResource(R.string.launcher_screen_already_user_question),
                                                modifier = Modifier.clickable {
                                                    BlockPAnalytics.alreadyUser()
                                                    onAlreadyUser()
                                                },
                                                color = colorResource(R.color.onboarding_title_text_color),
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.Light,
                                                fontFamily = mediumFont
                                            )
                                        }
                                    } else if (currentStep == OnboardingStep.NAME_DOG) {
                                        AnimatedVisibility(
                                            visible = isButtonVisible,
                                            enter = fadeIn(tween(600, 1200)) + slideInVertically(tween(600, 1200)) { 40 },
                                            exit = fadeOut(tween(400))
                                        ) {
                                            ThreeDCircularButton {
                                                isTextVisible = false
                                                isButtonVisible = false
                                                coroutineScope.launch {
                                                    delay(400)
                                                    // The value of `shouldStart` is read after the
                                                    // delay. With it set, the flow goes on to the next
                                                    // step. Otherwise naming ends the flow through
                                                    // `onFinish`.
                                                    if (shouldStart) {
                                                        currentStep = currentStep.adjacent(1)
                                                    } else {
                                                        onFinish()
                                                    }
                                                }
                                            }
                                        }
                                        Spacer(modifier = Modifier.height(20.dp))
                                    }
                                }
                            }
                        }
                    }
                }

                // Feature pages
                else -> {
                    // This branch is the fallback for every ordinal not listed above. It is
                    // expected to cover the five pager steps.
                    Box(modifier = Modifier.fillMaxSize()) {
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.fillMaxSize()
                        ) { page ->
                            val step = paginatedSteps[page]
                            // Each page keeps its own reveal flag. It becomes true when that page
                            // is current and false when another page takes over, so swiping away
                            // fades texts out and swiping back replays their entry.
                            var isPageTextVisible by remember { mutableStateOf(false) }
                            LaunchedEffect(pagerState.currentPage) {
                                isPageTextVisible = pagerState.currentPage == page
                            }
                            Column(
                                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Box(
                                    modifier = Modifier.fillMaxWidth(1f).weight(0.6f),
                                    contentAlignment = Alignment.BottomCenter
                                ) {
                                    // `isActive` is true only on the current page, so the
                                    // neighbouring pages' animations know they are off screen.
                                    RiveAnimationContainer(
                                        step = step,
                                        isOnboardingCompleted = isOnboardingCompleted,
                                        isActive = pagerState.currentPage == page
                                    )
                                }
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .weight(0.4f)
                                        .padding(horizontal = 40.dp)
                                        .padding(bottom = 30.dp)
                                        .graphicsLayer {
                                            // Fade and slide the texts with the swipe offset.
                                            val pageOffset = (pagerState.currentPage - page) +
                                                pagerState.currentPageOffsetFraction
                                            // The clamp keeps alpha between 0 and 1 even when a
                                            // page is more than one page away from the swipe.
                                            alpha = 1f - pageOffset.absoluteValue.coerceIn(0f, 1f)
                                            translationX = size.width * pageOffset * 0.7f
                                        },
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                        AnimatedVisibility(
                                            visible = isPageTextVisible,
                                            enter = fadeIn(tween(1000)) +
                                                slideInVertically(tween(1000, easing = LinearOutSlowInEasing)) { 40 },
                                            exit = fadeOut(tween(400))
                                        ) {
                                            // Each page's texts are chosen by the step of that
                                            // page, not by `currentStep`, so neighbouring pages
                                            // render their own copy during a swipe.
                                            val title = when (step) {
                                                OnboardingStep.AI_BLOCKING -> stringResource(R.string.launcher_screen_ai_blocking_title_onboarding)
                                                OnboardingStep.ACC_PARTNER -> stringResource(R.string.launcher_screen_acc_partner_title_onboarding)
                                                OnboardingStep.SOCIAL_MEDIA -> stringResource(R.string.launcher_screen_social_media_title_onboarding)
                                                OnboardingStep.STREAKS -> stringResource(R.string.launcher_screen_streaks_title_onboarding)
                                                OnboardingStep.PRIVACY -> stringResource(R.string.launcher_screen_privacy_title_onboarding)
                                                else -> ""
                                            }
                                            Text(
                                                text = title,
                                                color = colorResource(R.color.onboarding_title_text_color),
                                                fontSize = 32.sp,
                                                fontWeight = FontWeight.Normal,
                                                fontFamily = boldFont,
                                                textAlign = TextAlign.Center
                                            )
                                        }
                                        Spacer(modifier = Modifier.height(10.dp))
                                        AnimatedVisibility(
                                            visible = isPageTextVisible,
                                            enter = fadeIn(tween(1000, 1000)) +
                                                slideInVertically(tween(1000, 1000, LinearOutSlowInEasing)) { 40 },
                                            exit = fadeOut(tween(400))
                                        ) {
                                            val description = when (step) {
                                                OnboardingStep.AI_BLOCKING -> stringResource(R.string.launcher_screen_ai_blocking_desc_onboarding)
                                                OnboardingStep.ACC_PARTNER -> stringResource(R.string.launcher_screen_acc_partner_desc_onboarding)
                                                OnboardingStep.SOCIAL_MEDIA -> stringResource(R.string.launcher_screen_social_media_desc_onboarding)
                                                OnboardingStep.STREAKS -> stringResource(R.string.launcher_screen_streaks_desc_onboarding)
                                                OnboardingStep.PRIVACY -> stringResource(R.string.launcher_screen_privacy_desc_onboarding)
                                                else -> ""
                                            }
                                            Text(
                                                text = description,
                                                color = colorResource(R.color.onboarding_title_text_color),
                                                fontSize = 20.sp,
                                                fontWeight = FontWeight.Normal,
                                                fontFamily = mediumFont,
                                                textAlign = TextAlign.Center
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        Column(
                            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // With five pages, the last page is index 4. Reaching it swaps the dot
                            // indicator for the sign-up button.
                            val isLastPage = pagerState.currentPage == paginatedSteps.size - 1
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.BottomCenter
                            ) {
                                // The fully qualified name selects the plain `AnimatedVisibility`.
                                // Written unqualified inside this Box, the ColumnScope extension
                                // from the outer Column would be picked up through an outer
                                // receiver, and the layout-scope DSL marker rejects that.
                                androidx.compose.animation.AnimatedVisibility(
                                    visible = !isLastPage,
                                    enter = fadeIn(tween(200, 700)),
                                    exit = fadeOut()
                                ) {
                                    // The indicator is driven by the shared pager state, so it
                                    // follows swipes and programmatic scrolls alike.
                                    OnboardingPagerIndicator(paginatedSteps.size, pagerState)
                                }
                                androidx.compose.animation.AnimatedVisibility(
                                    visible = isLastPage,
                                    enter = fadeIn(tween(200, 800)),
                                    exit = fadeOut()
                                ) {
                                    // The sign-up button is the only way forward from the last
                                    // feature page. It hands control to the caller without
                                    // changing the step.
                                    Box(modifier = Modifier.padding(horizontal = 32.dp)) {
                                        ThreeDButton(
                                            stringResource(R.string.launcher_screen_sign_up),
                                            Modifier,
                                            colorResource(R.color.onboarding_screen_back_color),
                                            colorResource(R.color.onboarding_title_text_color),
                                            colorResource(R.color.blocker_title_text_color),
                                            true
                                        ) {
                                            onSignUp()
                                        }
                                    }
                                }
                            }
                            Spacer(modifier = Modifier.height(32.dp))
                        }
                    }
                }
            }
        }

        // The top bar is drawn after the step Column inside the same Box, so it sits on top of
        // every screen except SPLASH and NAME_DOG.
        if (currentStep != OnboardingStep.SPLASH && currentStep != OnboardingStep.NAME_DOG) {
            // The arguments are the step, the animated progress, a back action, a flag that is
            // true only on HEARD_FROM, and a forward action.
            OnboardingTopBarProgress(
                currentStep,
                progress,
                {
                    // Back hides the current content and, after the 400 ms fade-out, moves to the
                    // previous entry by ordinal. For a pager step, the step effect then scrolls
                    // the pager to match.
                    isTextVisible = false
                    isButtonVisible = false
                    coroutineScope.launch {
                        delay(400)
                        currentStep = currentStep.adjacent(-1)
                    }
                },
                currentStep == OnboardingStep.HEARD_FROM,
                {
                    // Forward moves to the next ordinal without any purpose or heard-from answer
                    // being recorded, and it ignores `pendingStep`.
                    isTextVisible = false
                    isButtonVisible = false
                    coroutineScope.launch {
                        delay(400)
                        currentStep = currentStep.adjacent(1)
                    }
                }
            )
        }
    }
}

/**
 * Moves by `offset` in declaration order and returns the step itself when the result is out of
 * range. With five entries, `adjacent(1)` on the last one, or `adjacent(-1)` on ordinal 0, returns
 * the same step, so the flow stays put at both ends.
 */
private fun OnboardingStep.adjacent(offset: Int): OnboardingStep =
    OnboardingStep.entries.getOrElse(ordinal + offset) { this }
