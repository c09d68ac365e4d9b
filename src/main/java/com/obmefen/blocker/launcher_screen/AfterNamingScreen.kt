/*
 * Renders a Compose onboarding screen that asks the user to name a character, then plays a timed
 * run of title texts before moving the onboarding flow on. A Rive animation container reports when
 * the name prompt and the continue button may appear. Those reports only take effect while the
 * local override step is still NAME_DOG and no later text is showing. Pressing the button checks
 * the name, saves it trimmed, tracks it, and switches the animation to AFTER_NAMING. A coroutine
 * then flips visibility flags with fixed delays, reporting each sub-step through onSubStepChanged
 * and an analytics screen name, and finally hands step.next() to onNextStep when that is not null.
 */
package com.obmefen.blocker.launcher_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.analytics.OnboardingScreens
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.compose_components_settings.RiveAnimationContainer
import com.obmefen.blocker.compose_components_settings.ThreeDCircularButton
import com.obmefen.blocker.mix_panel_events.BlockerAnalytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import com.blankj.utilcode.util.ToastUtils

/**
 * Drives the whole sequence from local state flags; step is only read as the animation fallback
 * and to compute the next step, and onSubStepChanged defaults to a no-op so callers that ignore
 * sub-steps can omit it.
 */
@Composable
fun AfterNamingAnimScreens(
    step: OnboardingStep,
    onNextStep: (OnboardingStep) -> Unit,
    onSubStepChanged: (Int) -> Unit = {},
) {
    // Controls the name prompt and text field; it is set from the animation callback and cleared
    // when a valid name is submitted.
    var isTextVisible by remember { mutableStateOf(false) }
    // Set only by the animation callback and cleared on submit, so once the sequence starts the
    // button cannot come back.
    var isButtonVisible by remember { mutableStateOf(false) }
    var isLoveTextVisible by remember { mutableStateOf(false) }
    var isAmazingTextVisible by remember { mutableStateOf(false) }
    var isHelpTextVisible by remember { mutableStateOf(false) }
    // Starts at NAME_DOG whatever step is passed in, so the naming animation plays first even when
    // the caller passes AFTER_NAMING, as the preview does.
    var riveOverrideStep by remember { mutableStateOf<OnboardingStep?>(OnboardingStep.NAME_DOG) }
    var name by remember { mutableStateOf("") }
    // Set to true only for a non-blank name and never reset here, so after one valid submit every
    // later tap is ignored.
    var isContinuing by remember { mutableStateOf(false) }

    // Keyed on Unit so the screen report is sent once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        OnboardingScreens.report("screen_11_what_will_you_call_me")
    }

    val scope = rememberCoroutineScope()

    // The bold family is used for titles and typed text, the medium family only for the
    // placeholder.
    val boldFontFamily = FontFamily(Font(R.font.blocker_bold))
    val mediumFontFamily = FontFamily(Font(R.font.blocker_medium))
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.onboarding_screen_back_color)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this scrolling column all height left over by the bottom button column,
        // keeping the button pinned to the bottom while tall content scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(50.dp))

            // Fixed 370dp box with bottom-centre alignment keeps the animation anchored just above
            // the texts, so the layout below does not jump as the animation changes.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(370.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Once the help text is shown the animation leaves composition entirely, so its
                // callback can no longer fire.
                if (!isHelpTextVisible) {
                    // Uses the override when set and falls back to the step parameter when it is
                    // null.
                    val currentRiveStep = riveOverrideStep ?: step

                    // The animation tells when the name prompt and the button may appear;
                    // this only applies while the name step is still showing
                    RiveAnimationContainer(currentRiveStep) { showText, showButton ->
                        if (!isLoveTextVisible &&
                            !isHelpTextVisible &&
                            !isAmazingTextVisible &&
                            riveOverrideStep == OnboardingStep.NAME_DOG
                        ) {
                            // Both flags mirror the animation's values exactly, so the animation
                            // can hide the prompt again as well as show it.
                            isTextVisible = showText
                            isButtonVisible = showButton
                        }
                    }
                }
            }

            // The negative offset pulls the text block 12dp up toward the animation; the bottom
            // padding still counts in layout, while the offset only shifts drawing.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .offset(y = (-12).dp)
                    .padding(bottom = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The slide lambda returns an initial offset of 15 pixels, so the prompt rises a
                // short distance over one second while fading in over 600ms.
                AnimatedVisibility(
                    visible = isTextVisible,
                    enter = fadeIn(animationSpec = tween(durationMillis = 600)) +
                        slideInVertically(
                            animationSpec = tween(durationMillis = 1000, easing = LinearOutSlowInEasing)
                        ) { 15 },
                    exit = fadeOut(animationSpec = tween(durationMillis = 600))
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.launcher_screen_what_will_you_call_me),
                            color = colorResource(R.color.onboarding_title_text_color),
                            fontSize = 30.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = boldFontFamily,
                            textAlign = TextAlign.Center
                        )

                        Spacer(modifier = Modifier.height(24.dp))

                        BasicTextField(
                            value = name,
                            onValueChange = { value ->
                                if (value.length <= NAME_MAX_LENGTH) {
                                    name = value
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 36.dp),
                            textStyle = TextStyle(
                                color = colorResource(R.color.onboarding_title_text_color),
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = boldFontFamily,
                                textAlign = TextAlign.Center
                            ),
                            singleLine = true,
                            cursorBrush = SolidColor(colorResource(R.color.onboarding_title_text_color)),
                            decorationBox = { innerTextField ->
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = 2.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // The placeholder sits in the same centred Box as the
                                        // field, so it shows in place of empty text and disappears
                                        // on the first typed character.
                                        if (name.isEmpty()) {
                                            Text(
                                                text = stringResource(R.string.launcher_screen_type_here_placeholder),
                                                color = colorResource(R.color.onboarding_title_text_color)
                                                    .copy(alpha = 0.3f),
                                                fontSize = 20.sp,
                                                fontWeight = FontWeight.Normal,
                                                fontFamily = mediumFontFamily,
                                                textAlign = TextAlign.Center
                                            )
                                        }
                                        // Drawn after the placeholder, so the cursor and typed
                                        // text sit on top of it.
                                        innerTextField()
                                    }

                                    // Underline below the name field
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth(0.8f)
                                            .height(1.5.dp)
                                            .background(colorResource(R.color.onboarding_title_text_color))
                                    )
                                }
                            }
                        )
                    }
                }

                // Title texts
                AnimatedVisibility(
                    visible = isLoveTextVisible,
                    enter = fadeIn(animationSpec = tween(durationMillis = 600)) +
                        slideInVertically(
                            animationSpec = tween(durationMillis = 600, easing = LinearOutSlowInEasing)
                        ) { 40 },
                    exit = fadeOut(animationSpec = tween(durationMillis = 400))
                ) {
                    // First text of the post-naming sequence, shown 1200ms after submit and hidden
                    // together with the amazing text.
                    Text(
                        text = stringResource(R.string.launcher_screen_why_does_it_sound),
                        color = colorResource(R.color.onboarding_title_text_color),
                        fontSize = 32.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = boldFontFamily,
                        letterSpacing = (-0.03).em,
                        textAlign = TextAlign.Center
                    )
                }

                // This spacer stays in the layout even while both surrounding texts are hidden,
                // keeping a fixed 20dp gap.
                Spacer(modifier = Modifier.height(20.dp))

                // Shown 2000ms after the love text, so for a while both texts are on screen at
                // once, stacked.
                AnimatedVisibility(
                    visible = isAmazingTextVisible,
                    enter = fadeIn(animationSpec = tween(durationMillis = 600)) +
                        slideInVertically(
                            animationSpec = tween(durationMillis = 600, easing = LinearOutSlowInEasing)
                        ) { 40 },
                    exit = fadeOut(animationSpec = tween(durationMillis = 400))
                ) {
                    Text(
                        text = stringResource(R.string.launcher_screen_amazing),
                        color = colorResource(R.color.onboarding_title_text_color),
                        fontSize = 40.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = boldFontFamily,
                        letterSpacing = (-0.03).em,
                        textAlign = TextAlign.Center
                    )
                }

                // Final text, shown after the earlier two have faded out.
                AnimatedVisibility(
                    visible = isHelpTextVisible,
                    enter = fadeIn(animationSpec = tween(durationMillis = 600)) +
                        slideInVertically(
                            animationSpec = tween(durationMillis = 600, easing = LinearOutSlowInEasing)
                        ) { 40 },
                    exit = fadeOut(animationSpec = tween(durationMillis = 400))
                ) {
                    // The name is trimmed before formatting, so "  Rex " becomes "Rex"; a blank
                    // result falls back to the literal "blocky" as the format argument.
                    val trimmedName = name.trim()
                    Text(
                        text = stringResource(
                            R.string.launcher_screen_how_name_will_help,
                            if (trimmedName.isBlank()) "blocky" else trimmedName
                        ),
                        color = colorResource(R.color.onboarding_title_text_color),
                        fontSize = 28.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = boldFontFamily,
                        letterSpacing = (-0.03).em,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 30.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 1200ms enter delay means the button fades in well after the animation first asks
            // for it, giving the prompt time to appear first.
            AnimatedVisibility(
                visible = isButtonVisible,
                enter = fadeIn(animationSpec = tween(durationMillis = 600, delayMillis = 1200)) +
                    slideInVertically(
                        animationSpec = tween(durationMillis = 600, delayMillis = 1200)
                    ) { 40 },
                exit = fadeOut(animationSpec = tween(durationMillis = 400))
            ) {
                ThreeDCircularButton {
                    // Blocks repeated taps while a valid submit sequence is running or has
                    // finished.
                    if (isContinuing) return@ThreeDCircularButton
                    // Set before launching so a second tap in the same frame is rejected; a blank
                    // name leaves the flag false so the user can retry after the toast.
                    if (name.isNotBlank()) isContinuing = true
                    // Runs in the composition's scope, so leaving the screen cancels the remaining
                    // delays and onNextStep is never called.
                    scope.launch {
                        // 1) Validate name
                        if (name.isBlank()) {
                            // Returns before anything is saved or hidden, leaving the prompt and
                            // button in place.
                            ToastUtils.showShort(R.string.launcher_screen_enter_name_toast)
                            return@launch
                        }

                        // 2) Save name
                        AppPreferenceUseCase.setCharacterNameWhileOnBoarding(name.trim())
                        // The tracked value is the name as typed, untrimmed, unlike the saved
                        // value.
                        BlockerAnalytics.track("launcher_screen_name_dog_event") {
                            put("launcher_screen_dog_name", name)
                        }
                        // Hiding the prompt and button and leaving NAME_DOG together stops the
                        // animation callback from turning them back on.
                        isTextVisible = false
                        isButtonVisible = false
                        // Changing the override switches the Rive animation to its after-naming
                        // state.
                        riveOverrideStep = OnboardingStep.AFTER_NAMING
                        // Gives the after-naming animation time to play before text appears;
                        // summing every delay below, onNextStep runs about 9200ms after a valid
                        // tap (1200 + 2000 + 2000 + 1500 + 2500).
                        delay(1200L)

                        // 3) Step 1: after naming -> love / why sound
                        isLoveTextVisible = true
                        // Sub-step numbers 1, 2 and 3 are reported in order, each together with
                        // its analytics screen name.
                        onSubStepChanged(1)
                        OnboardingScreens.report("screen_12_why_does_it_sound")
                        delay(2000L)

                        // 4) Step 2: amazing
                        isAmazingTextVisible = true
                        onSubStepChanged(2)
                        OnboardingScreens.report("screen_13_amazing")
                        delay(2000L)

                        // Both texts fade out together over 400ms; the following 1500ms wait
                        // leaves the area empty before the help text appears.
                        isLoveTextVisible = false
                        isAmazingTextVisible = false
                        delay(1500L)

                        // 5) Step 3: how your name will help you
                        isHelpTextVisible = true
                        // Reported as the help text starts its fade-in, followed by the longest
                        // wait of the sequence.
                        onSubStepChanged(3)
                        OnboardingScreens.report("screen_14_how_it_will_help")
                        delay(2500L)

                        // 6) Move on to the next onboarding step
                        val nextStep = step.next()
                        Timber.tag("RiveLauncher").d("NextStep: $nextStep")
                        if (nextStep != null) {
                            onNextStep(nextStep)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the layout in the IDE preview with no-op callbacks; the animation still starts from
 * NAME_DOG because of the local override.
 */
@Preview(showBackground = true)
@Composable
fun AfterNamingAnimScreensPreview() {
    AfterNamingAnimScreens(
        step = OnboardingStep.AFTER_NAMING,
        onNextStep = {}
    )
}

/**
 * Upper bound on typed characters, checked in the field's change handler.
 */
private const val NAME_MAX_LENGTH = 10
