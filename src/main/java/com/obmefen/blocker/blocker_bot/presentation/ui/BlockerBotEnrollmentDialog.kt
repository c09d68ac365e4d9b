/*
 * Runs a six-step enrollment flow for the blocker bot inside a transparent bottom dialog.
 * BlockerBotEnrollmentDialog hosts a ComposeView, and BlockerBotEnrollmentContent collects the
 * view model's flows and loads the Rive mascot file, then passes plain values and callbacks to the
 * stateless BlockerBotEnrollmentDialogBody. The body picks one step composable from currentStep.
 * Steps 0, 2 and 4 advance on their own after a timer, while steps 1, 3 and 5 advance only through
 * their buttons. Every path that closes the dialog first calls the EnrollmentListener, which must
 * be set on the fragment before its view is created.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.obmefen.blocker.blocker_bot.presentation.ui

import android.graphics.PathMeasure
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseInCubic
import androidx.compose.animation.core.EaseOutBack
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.rive.Fit
import app.rive.Result
import app.rive.Rive
import app.rive.RiveFile
import app.rive.RiveFileSource
import app.rive.rememberArtboard
import app.rive.rememberRiveFile
import app.rive.rememberRiveWorkerOrNull
import app.rive.rememberStateMachine
import com.blocking.sites.R
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.BlockerBotEnrollmentViewModel
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.presenter.compose_nav_bar.utils.InteractiveHighlight
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.magnetic
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Draws a tick whose visible length follows an animated progress, so it draws itself in over 1.5 s
 * when checked becomes true and retracts when it becomes false.
 */
@Composable
fun AnimatedCheckmark(
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    // Progress runs between 0 and 1. LinearOutSlowInEasing makes the stroke move fast at first and
    // slow near the tip.
    val progress by animateFloatAsState(
        targetValue = if (checked) 1f else 0f,
        animationSpec = tween(
            durationMillis = 1500,
            easing = LinearOutSlowInEasing,
        ),
        label = "checkmarkPath",
    )

    // Uses the same colour resource as the ring border in EnrollmentStepFinalConfirmation, so tick
    // and ring match.
    val checkmarkColor = colorResource(R.color.onboarding_button_color_blue)

    Canvas(modifier = modifier) {
        // Points are fractions of the canvas size, so the tick scales with the modifier. On a 54dp
        // canvas it runs from (10.8, 27) down to (24.3, 40.5) and up to (43.2, 16.2) dp.
        val checkPath = Path().apply {
            moveTo(size.width * 0.2f, size.height * 0.5f)
            lineTo(size.width * 0.45f, size.height * 0.75f)
            lineTo(size.width * 0.8f, size.height * 0.3f)
        }
        // Only the part of the path covered by the current progress is drawn
        val measure = PathMeasure()
        // forceClosed is false, so the measured length covers only the two open strokes and not a
        // closing edge back to the start.
        measure.setPath(checkPath.asAndroidPath(), false)
        val segment = Path()
        // Copies the first length × progress of the path into segment. startWithMoveTo keeps it
        // from starting with a line from the origin. At progress 0 the segment is empty and
        // nothing shows. At 0.5 exactly half of the combined stroke length is drawn, whichever
        // stroke that ends in.
        measure.getSegment(0f, measure.length * progress, segment.asAndroidPath(), true)
        // Rebuilds and measures the path on every draw pass. Each animation frame changes
        // progress, which redraws the canvas.
        drawPath(
            path = segment,
            color = checkmarkColor,
            style = Stroke(
                width = 6.dp.toPx(),
                cap = StrokeCap.Round,
                join = StrokeJoin.Round,
            ),
        )
    }
}

/**
 * Main content for the Blocker Bot enrollment dialog.
 */
@Composable
fun BlockerBotEnrollmentContent(
    model: BlockerBotEnrollmentViewModel = koinViewModel(),
    onNext: () -> Unit,
    listener: BlockerBotEnrollmentDialog.EnrollmentListener? = null,
) {
    // Each collectAsState subscribes to a view model flow and recomposes this function when it
    // emits. The five values are passed straight into the body.
    val currentStep by model.currentStep.collectAsState()
    val botName by model.botName.collectAsState()
    val selectedHours by model.selectedHours.collectAsState()
    val isSubscribed by model.isSubscribed.collectAsState()
    val isLoading by model.isLoading.collectAsState()

    // Mascot animations come from a bundled Rive file
    val riveError = remember { mutableStateOf<Throwable?>(null) }
    // riveError is handed to the worker factory. When it returns null, riveFileResult also stays
    // null and the mascot box renders empty instead of failing.
    val riveWorker = rememberRiveWorkerOrNull(riveError)
    // Holds a Result that may still be loading or may have failed. The body draws the mascot only
    // for Result.Success.
    val riveFileResult = riveWorker?.let {
        rememberRiveFile(RiveFileSource.RawRes.from(R.raw.blocky_otp_animations), it)
    }

    // onComplete asks the view model to finish enrollment, and nextStep runs only when that
    // succeeds. onDismiss and onCancel both notify the listener first and then call onNext, which
    // the fragment maps to dismiss().
    BlockerBotEnrollmentDialogBody(
        currentStep = currentStep,
        botName = botName,
        selectedHours = selectedHours,
        isSubscribed = isSubscribed,
        isLoading = isLoading,
        result = riveFileResult,
        onBotNameChange = { model.updateBotName(it) },
        onHoursChange = { model.onHoursChanged(it) },
        onNextStep = { model.nextStep() },
        onComplete = { model.completeEnrollment({ model.nextStep() }, { println(it) }) },
        onDismiss = {
            listener?.onCompleted()
            onNext()
        },
        onCancel = {
            listener?.onCancelled()
            onNext()
        },
    )
}

/**
 * Holds no state of its own beyond animations. Every value comes in as a parameter, so previews
 * can drive it with fixed data and no Rive file.
 */
@Composable
fun BlockerBotEnrollmentDialogBody(
    currentStep: Int,
    botName: String,
    selectedHours: Int,
    isSubscribed: Boolean,
    isLoading: Boolean = false,
    result: Result<RiveFile>?,
    onBotNameChange: (String) -> Unit,
    onHoursChange: (Int) -> Unit,
    onNextStep: () -> Unit,
    onComplete: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
) {
    // Keyed on currentStep, so each step change cancels any pending timer and starts a new one.
    // The welcome and "amazing" steps wait 3.5 s and the success step waits 3 s before calling
    // onNextStep.
    LaunchedEffect(currentStep) {
        val delayTime = when (currentStep) {
            0 -> 3500L // Welcome
            2 -> 3500L // Amazing
            4 -> 3000L // Success
            else -> 0L
        }

        // The other steps advance through their own buttons
        if (delayTime > 0) {
            // If the step changes before this delay ends, for example through a backdrop tap, the
            // coroutine is cancelled and the old timer never fires onNextStep.
            delay(delayTime)
            onNextStep()
        }
    }

    // Mascot entrance animation states
    val offsetY = remember { Animatable(-600f) }
    val alpha = remember { Animatable(0f) }
    val scale = remember { Animatable(0.9f) }

    val coroutineScope = rememberCoroutineScope()
    // The highlight gets this composition's scope so it can run its own animations. Its two
    // modifiers are chained onto the card below.
    val highlight = remember { InteractiveHighlight(coroutineScope) }

    // The mascot appears on steps 0, 1, 2 and 4 only. It is hidden on the timer step (3) and the
    // final confirmation (5).
    val isMascotStep by remember(currentStep) {
        derivedStateOf { currentStep < 3 || currentStep == 4 }
    }

    // Runs next to the timer effect above, keyed on the same step, so both restart together on
    // every step change.
    LaunchedEffect(currentStep) {
        if (isMascotStep) {
            // The mascot is moved back off-screen only while it is nearly invisible. Going from
            // step 1 to 2 keeps it where it is. Coming back from step 3 to 4 replays the drop,
            // because step 3 faded alpha to 0.
            if (alpha.value < 0.1f) {
                offsetY.snapTo(-600f)
                scale.snapTo(0.85f)
            }
            // Alpha and scale run in child coroutines. The offset runs in the effect itself on a
            // bouncy spring (damping 0.5, low stiffness), so the drop overshoots and settles.
            launch { alpha.animateTo(1f) }
            launch { scale.animateTo(1f) }
            offsetY.animateTo(0f, spring(dampingRatio = 0.5f, stiffness = 80f))
        } else {
            // The mascot box is not composed on these steps, so this fade is not visible. It
            // returns the values to their starting state, and the low alpha is what lets the next
            // mascot step replay the entrance.
            launch { alpha.animateTo(0f) }
            launch { scale.animateTo(0.9f) }
            launch { offsetY.animateTo(-600f) }
        }
    }

    // imePadding shrinks the box by the keyboard height, and verticalScroll lets the
    // bottom-aligned card be scrolled while the keyboard is open.
    val scrollState = rememberScrollState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .verticalScroll(scrollState),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Tapping outside the card cancels the enrollment
        Box(
            Modifier
                .matchParentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onCancel,
                )
        )

        // Corners, margins and colour form the visible card. animateContentSize smooths height
        // changes between steps with a soft spring. The trailing clickable with an empty handler
        // takes taps that land on the card itself.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 14.dp)
                .wrapContentHeight()
                .magnetic(0.1f, 1f)
                .then(highlight.gestureModifier)
                .then(highlight.modifier)
                .animateContentSize(spring(dampingRatio = 0.75f, stiffness = 60f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {},
            shape = RoundedCornerShape(24.dp),
            color = BlockerTheme.colors.blocker_card_background_color,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 16.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Mascot area (Rive)
                if (isMascotStep) {
                    // A fixed 300dp slot for the mascot. Its translation, alpha and scale are
                    // applied as a layer, so entrance frames only redraw it.
                    Box(
                        modifier = Modifier
                            .height(300.dp)
                            .fillMaxWidth()
                            .graphicsLayer {
                                // The animatables are read inside the graphicsLayer block, so
                                // their changes update the layer without recomposing the column.
                                translationY = offsetY.value
                                this.alpha = alpha.value
                                scaleX = scale.value
                                scaleY = scale.value
                            },
                    ) {
                        // Nothing is drawn while the file is loading, when it failed, or when
                        // result is null, as in the previews.
                        if (result is Result.Success) {
                            val riveFile = result.value
                            val artboard = rememberArtboard(riveFile)

                            // Map step to the matching Rive state machine
                            val targetState = when (currentStep) {
                                0, 1 -> "NameDog"
                                2 -> "AfterNaming"
                                4 -> "Success"
                                else -> "NameDog"
                            }
                            // Gets a state machine for the chosen name on the remembered artboard,
                            // so a change of targetState on the step change selects a different
                            // machine.
                            val stateMachine = rememberStateMachine(artboard, targetState)

                            // Fit.Cover fills the 300dp box and crops whatever part of the
                            // artboard overflows it.
                            Rive(
                                riveFile,
                                Modifier.fillMaxSize(),
                                artboard = artboard,
                                stateMachine = stateMachine,
                                fit = Fit.Cover(),
                            )
                        }
                    }
                }

                // Keyed on the step. New content fades in over 1 s, slides up from 50px below on a
                // spring and grows from 0.92 scale. The old content fades out and slides 40px up
                // in 0.6 s. clip = false lets both draw outside the box while its size animates.
                AnimatedContent(
                    targetState = currentStep,
                    transitionSpec = {
                        (fadeIn(tween(1000, easing = EaseOutCubic)) +
                            slideInVertically(spring(dampingRatio = 0.75f, stiffness = 60f)) { 50 } +
                            scaleIn(tween(1000, easing = EaseOutCubic), initialScale = 0.92f))
                            .togetherWith(
                                fadeOut(tween(600)) +
                                    slideOutVertically(tween(600, easing = EaseInCubic)) { -40 }
                            )
                            .using(SizeTransform(clip = false))
                    },
                    label = "stepContent",
                ) { step ->
                    when (step) {
                        // The when covers steps 0 to 5 only. Any other value renders no step
                        // content.
                        0 -> EnrollmentStepWelcome()
                        1 -> EnrollmentStepNaming(botName, { onBotNameChange(it) }, onNextStep)
                        2 -> EnrollmentStepAmazing()
                        // The save button runs onComplete, which only moves on after enrollment
                        // succeeds. The cancel button leads to the same listener call and dismiss
                        // as a backdrop tap.
                        3 -> EnrollmentStepTimer(selectedHours, isSubscribed, isLoading, { onHoursChange(it) }, { onComplete() }, onCancel)
                        4 -> EnrollmentStepSuccess()
                        // Close is the only control that calls onDismiss, which reports
                        // onCompleted to the listener.
                        5 -> EnrollmentStepFinalConfirmation(onDismiss)
                    }
                }
            }
        }
    }
}

/**
 * The slider works on indexes into WAIT_OPTIONS rather than on the values themselves. With N
 * options the range is 0..N-1, and N-2 steps give one stop per option. For example, 5 options give
 * stops at 0, 1, 2, 3 and 4.
 */
@Composable
fun EnrollmentCustomDelaySlider(
    selectedHours: Int,
    onHoursChange: (Int) -> Unit,
    enabled: Boolean,
    isSubscribed: Boolean,
) {
    val haptic = LocalHapticFeedback.current
    // The same list is read again by the track drawing and the tick row, so all three stay in step
    // with its size.
    val options = BlockerBotEnrollmentViewModel.WAIT_OPTIONS
    // indexOf gives -1 when selectedHours is not in the list. Clamping that to 0 starts the thumb
    // at the first stop.
    val initialIndex = options.indexOf(selectedHours).coerceAtLeast(0)
    // Remembered without a key, so it is seeded once from selectedHours. A later change made
    // elsewhere does not move the thumb. It keeps the raw float so the track and ticks follow the
    // drag smoothly.
    val sliderPosition = remember { mutableFloatStateOf(initialIndex.toFloat()) }
    // Locked means not subscribed and a value other than 60. EnrollmentStepTimer applies the same
    // rule to its save button.
    val isLocked by remember(selectedHours, isSubscribed) {
        derivedStateOf { !isSubscribed && selectedHours != 60 }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        val buttonColor = BlockerTheme.colors.blocker_button_color
        val dividerColor = BlockerTheme.colors.blocker_divider_color
        Box(contentAlignment = Alignment.CenterStart) {
            // Each drag event stores the raw position and rounds it to an index, such as 1.4 to 1
            // and 1.6 to 2. The haptic tick and onHoursChange fire only when that index names a
            // different option from the current selection, so moving within one stop reports
            // nothing new.
            Slider(
                value = sliderPosition.floatValue,
                onValueChange = { value ->
                    sliderPosition.floatValue = value
                    val index = value.roundToInt()
                    if (options[index] != selectedHours) {
                        // TextHandleMove gives the light tick feedback used for fine handle
                        // movement.
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        onHoursChange(options[index])
                    }
                },
                enabled = enabled,
                colors = SliderDefaults.colors(
                    thumbColor = Color.White,
                    activeTrackColor = Color.Transparent,
                    activeTickColor = Color.Transparent,
                    inactiveTrackColor = Color.Transparent,
                    inactiveTickColor = Color.Transparent,
                ),
                steps = options.size - 2,
                thumb = {
                    Box(
                        Modifier
                            .size(24.dp)
                            .background(Color.White, CircleShape)
                    )
                },
                track = {
                    val trackColor = if (isLocked) Color.Gray else buttonColor
                    Canvas(
                        Modifier
                            .fillMaxWidth()
                            .height(12.dp)
                    ) {
                        // The bar is 15dp tall, but the canvas is 12dp, so centring it lets it
                        // spill 1.5dp above and below. Canvas drawing is not clipped to its bounds
                        // by default.
                        val trackHeight = 15.dp.toPx()
                        val centerY = size.height / 2f
                        val radius = trackHeight / 2f
                        val top = centerY - radius
                        // A full-width light grey base. A corner radius of half the height gives
                        // it rounded pill ends.
                        drawRoundRect(
                            color = Color(0xFFE0E0E0),
                            topLeft = Offset(0f, top),
                            size = Size(size.width, trackHeight),
                            cornerRadius = CornerRadius(radius, radius),
                        )
                        // The filled part grows with the thumb position. With 5 options at
                        // position 2, that is 2 / 4, so half the width. At position 0 it has no
                        // width at all.
                        val activeWidth = sliderPosition.floatValue / (options.size - 1) * size.width
                        // Grey when the slider is disabled. When enabled it is grey if locked and
                        // the theme button colour otherwise.
                        drawRoundRect(
                            color = if (enabled) trackColor else Color.Gray,
                            topLeft = Offset(0f, top),
                            size = Size(activeWidth, trackHeight),
                            cornerRadius = CornerRadius(radius, radius),
                        )
                    }
                },
                valueRange = 0f..(options.size - 1).toFloat(),
            )
        }

        // Tick marks grow and brighten near the current slider position
        Canvas(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp)
                .height(20.dp)
        ) {
            // Draws one dot per option, spaced evenly across the padded width, using the same
            // locked colour rule as the track.
            val activeColor = if (isLocked) Color.Gray else buttonColor
            val count = options.size
            // Dots sit at 0, spacing, 2 × spacing and so on. The last dot lands exactly on the
            // right edge of the padded area.
            val spacing = size.width / (count - 1)
            for (i in 0 until count) {
                val position = i.toFloat()
                val x = position * spacing
                // distance is how many stops this dot lies from the thumb. Fractional values
                // during a drag let the size and fade change smoothly.
                val distance = abs(sliderPosition.floatValue - position)
                // Scale is 2 / (0.5d + 1) + 1, clamped to 1 to 2.5. At d = 0 the formula gives 3,
                // which is clamped to 2.5. At d = 1 it is about 2.33, at d = 2 it is 2, and at d =
                // 4 it is about 1.67.
                val tickScale = (2f / (0.5f * distance + 1f) + 1f).coerceIn(1f, 2.5f)
                // Dots at or left of the thumb use the active colour, and the rest use the divider
                // colour. Alpha is 0.7 / (d + 1) + 0.3, so 1.0 at the thumb, 0.65 one stop away
                // and 0.475 three stops away.
                val tickColor = (if (sliderPosition.floatValue >= position) activeColor else dividerColor)
                    .copy(alpha = (0.7f / (distance + 1f) + 0.3f).coerceIn(0.3f, 1f))
                // The base radius of 2dp is multiplied by the scale, so the dot under the thumb is
                // 5dp and distant dots shrink toward 2dp.
                drawCircle(
                    color = tickColor,
                    radius = 2.dp.toPx() * tickScale,
                    center = Offset(x, size.height / 2f),
                )
            }
        }
    }
}

/**
 * Shown by EnrollmentStepTimer only while the selection is locked.
 */
@Composable
fun EnrollmentPremiumPromoBox() {
    // Pulses between full and 60% opacity, 800 ms each way, for as long as the box stays composed.
    val alphaPulse by rememberInfiniteTransition(label = "blink").animateFloat(
        initialValue = 1f,
        targetValue = 0.6f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "alphaPulse",
    )

    // alpha comes before background in the chain, so the pill, icon and text all pulse together.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(alphaPulse)
            .background(colorResource(R.color.edit_text_back_color), RoundedCornerShape(20.dp))
            .padding(horizontal = 20.dp, vertical = 12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.premium_icon),
                contentDescription = null,
                tint = BlockerTheme.colors.blocker_title_text_color,
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = stringResource(R.string.blocker_bot_delay_premium_promo),
                color = BlockerTheme.colors.blocker_title_text_color,
                fontSize = 16.sp,
                fontFamily = blocker_medium,
            )
        }
    }
}

/**
 * text holds a string resource id, with 0 meaning nothing yet. The first line appears at 0.5 s and
 * the second at 2 s. The body's 3.5 s timer then leaves the second line on screen for about 1.5 s
 * before the step changes.
 */
@Composable
fun EnrollmentStepAmazing() {
    // An int state is used because only the resource id changes. The string itself is resolved
    // inside AnimatedContent for each id.
    var text by remember { mutableIntStateOf(0) }
    LaunchedEffect(Unit) {
        delay(500)
        text = R.string.launcher_screen_why_does_it_sound
        delay(1500)
        text = R.string.blocker_bot_enroll_amazing_title
        delay(2000)
    }

    Column(
        modifier = Modifier.fillMaxWidth().height(60.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Keyed on the resource id. The new line rises 30px while fading in, and the old one
        // leaves 30px upward. The fixed 60dp column keeps these swaps from resizing the card.
        AnimatedContent(
            targetState = text,
            transitionSpec = {
                (fadeIn(tween(600)) + slideInVertically(tween(600)) { 30 })
                    .togetherWith(fadeOut(tween(400)) + slideOutVertically(tween(400)) { -30 })
            },
            label = "textSwap",
        ) { textRes ->
            if (textRes != 0) {
                Text(
                    text = stringResource(textRes),
                )
            }
        }
    }
}

/**
 * Flips checkedState 300 ms after first composition. That starts the 1.5 s checkmark draw and the
 * 600 ms text entrance together. The Close button calls onClose, which the body maps to onDismiss.
 */
@Composable
fun EnrollmentStepFinalConfirmation(onClose: () -> Unit) {
    var checkedState by remember { mutableStateOf(false) }
    // The short delay lets the step's own enter transition begin before the tick starts drawing,
    // so the tick animates instead of appearing already complete.
    LaunchedEffect(Unit) {
        delay(300)
        checkedState = true
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 110dp ring around a 54dp tick canvas, both in the same blue resource.
        Box(
            modifier = Modifier
                .size(110.dp)
                .border(3.dp, colorResource(R.color.onboarding_button_color_blue), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            AnimatedCheckmark(
                checked = checkedState,
                modifier = Modifier.size(54.dp),
            )
        }

        Spacer(Modifier.height(32.dp))

        // Shares the visible flag with the checkmark, so the message fades in as the tick starts.
        WavyText(
            text = stringResource(R.string.blocker_bot_time_delay_success_text),
            style = TextStyle(
                color = BlockerTheme.colors.blocker_title_text_color,
                fontSize = 22.sp,
                fontFamily = blocker_bold,
                textAlign = TextAlign.Center,
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            visible = checkedState,
        )

        Spacer(Modifier.height(40.dp))

        // Closing from here reports completion, unlike the backdrop and cancel paths.
        BlockerBlueButton(
            text = stringResource(R.string.close),
            onClick = onClose,
        )
    }
}

/**
 * Reveals the title at 0.6 s and the input field 0.5 s later. It then focuses the field and
 * scrolls it into view. The name lives in the caller, and this composable only filters edits and
 * decides when the user may continue.
 */
@Composable
fun EnrollmentStepNaming(name: String, onNameChange: (String) -> Unit, onNext: () -> Unit) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    // 0 shows nothing, 1 shows the title, and 2 also shows the text field. The later checks
    // compare against these numbers.
    var transitionStatus by remember { mutableStateOf(0) }
    LaunchedEffect(Unit) {
        delay(600)
        transitionStatus = 1
        delay(500)
        transitionStatus = 2
    }

    // Derived on each recomposition from transitionStatus, so the effect below restarts only when
    // the value flips from false to true.
    val fieldVisible = transitionStatus >= 2
    // Runs once the field has been composed. The 100 ms delay gives the new field time to attach
    // its focusRequester before focus is requested.
    LaunchedEffect(fieldVisible) {
        if (fieldVisible) {
            delay(100)
            focusRequester.requestFocus()
            // bringIntoView asks the enclosing verticalScroll in the body to scroll the field
            // above the keyboard.
            coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth().heightIn(min = 180.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        WavyText(
            text = parseHtml(stringResource(R.string.blocker_bot_enroll_naming_title)),
            style = TextStyle(
                color = BlockerTheme.colors.blocker_title_text_color,
                fontSize = 24.sp,
                fontFamily = blocker_bold,
                textAlign = TextAlign.Center,
            ),
            visible = transitionStatus >= 1,
        )

        Spacer(Modifier.height(32.dp))

        // Input field logic
        if (fieldVisible) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .padding(bottom = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The field renders only the inner text, centred, with no underline or border
                    // of its own.
                    BasicTextField(
                        value = name,
                        onValueChange = {
                            if (it.length <= 15) {
                                // An edit longer than 15 characters is dropped whole, so a paste
                                // that would overflow leaves the name unchanged. For example, 14
                                // characters plus a 3-character paste comes to 17 and is rejected.
                                onNameChange(it)
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .bringIntoViewRequester(bringIntoViewRequester)
                            .onFocusChanged { focusState ->
                                if (focusState.isFocused) {
                                    // Scrolls again on every later focus gain, for example after
                                    // the user taps back into the field.
                                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                                }
                            },
                        textStyle = TextStyle(
                            color = BlockerTheme.colors.blocker_title_text_color,
                            fontSize = 22.sp,
                            fontFamily = blocker_bold,
                            textAlign = TextAlign.Center,
                        ),
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.None,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                if (name.isNotBlank()) {
                                    // The Done key moves on only when the name has a
                                    // non-whitespace character. Otherwise the key does nothing and
                                    // the keyboard stays open.
                                    keyboardController?.hide()
                                    onNext()
                                }
                            },
                        ),
                        cursorBrush = SolidColor(BlockerTheme.colors.blocker_button_color),
                        decorationBox = { innerTextField ->
                            Box(contentAlignment = Alignment.Center) {
                                innerTextField()
                            }
                        },
                    )
                }

                // The continue button uses the same non-blank rule as the Done key, so a blank
                // name can't move the flow on.
                AnimatedVisibility(
                    visible = name.isNotBlank(),
                    enter = fadeIn() + expandVertically() + scaleIn(),
                    exit = fadeOut() + shrinkVertically() + scaleOut(),
                ) {
                    Column {
                        Spacer(Modifier.height(24.dp))
                        BlockerBlueButton(
                            text = stringResource(R.string.blocker_bot_enroll_continue),
                            onClick = {
                                keyboardController?.hide()
                                onNext()
                            },
                        )
                    }
                }
            }
        } else {
            // Keeps part of the height in place before the field appears. Together with the 180dp
            // minimum, this limits how much the card grows when the field shows up.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

/**
 * Reveals the title at 0.4 s and the description at 1.0 s. The body's 3 s timer on step 4 then
 * leaves both visible for about 2 s. The fixed 110dp height keeps the reveals from resizing the
 * card.
 */
@Composable
fun EnrollmentStepSuccess() {
    // Counts how many of the two texts are revealed. Each WavyText compares against this count.
    var revealedTexts by remember { mutableStateOf(0) }
    LaunchedEffect(Unit) {
        delay(400)
        revealedTexts = 1
        delay(600)
        revealedTexts = 2
        delay(4500)
    }

    // The column has a fixed height, so the hidden texts still take their space and the layout
    // doesn't jump as they fade in.
    Column(
        modifier = Modifier.fillMaxWidth().height(110.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        WavyText(
            text = parseHtml(stringResource(R.string.blocker_bot_enroll_success_title)),
            style = TextStyle(
                color = BlockerTheme.colors.blocker_title_text_color,
                fontSize = 28.sp,
                fontFamily = blocker_bold,
                textAlign = TextAlign.Center,
            ),
            visible = revealedTexts >= 1,
        )

        Spacer(Modifier.height(10.dp))

        WavyText(
            text = parseHtml(stringResource(R.string.blocker_bot_enroll_success_desc)),
            style = TextStyle(
                color = BlockerTheme.colors.blocker_title_text_color,
                fontSize = 20.sp,
                fontFamily = blocker_medium,
                textAlign = TextAlign.Center,
            ),
            visible = revealedTexts >= 2,
        )
    }
}

/**
 * Lets the user pick a wait with the slider and then save or cancel. While locked, the save button
 * fades to half opacity, blurs by 4dp over 300 ms and is disabled, and the promo box appears.
 */
@Composable
fun EnrollmentStepTimer(
    selectedHours: Int,
    isSubscribed: Boolean,
    isLoading: Boolean = false,
    onHoursChange: (Int) -> Unit,
    onNext: () -> Unit,
    onCancel: () -> Unit,
) {
    // Recomputed only when the value or the subscription state changes.
    val isLocked by remember(selectedHours, isSubscribed) {
        derivedStateOf { !isSubscribed && selectedHours != 60 }
    }
    // Both the fade and the blur animate, so locking and unlocking changes the button gradually
    // instead of snapping.
    val buttonAlpha by animateFloatAsState(
        targetValue = if (isLocked) 0.5f else 1f,
        animationSpec = tween(300),
        label = "buttonAlpha",
    )
    // Blur is in dp. It runs from 0 to 4 while locked and back to 0 when unlocked.
    val buttonBlur by animateFloatAsState(
        targetValue = if (isLocked) 4f else 0f,
        animationSpec = tween(300),
        label = "buttonBlur",
    )

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.blocker_bot_delay_title),
            modifier = Modifier.fillMaxWidth(),
            color = BlockerTheme.colors.blocker_title_text_color,
            fontSize = 18.sp,
            fontFamily = blocker_medium,
            textAlign = TextAlign.Start,
        )

        Spacer(Modifier.height(14.dp))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.5.dp,
            color = BlockerTheme.colors.blocker_divider_color.copy(alpha = 0.5f),
        )
        Spacer(Modifier.height(22.dp))

        // The wait duration inside the label is shown enlarged and bold
        val laterText = buildAnnotatedString {
            // Formats the value, puts it into the label resource, and finds where it first
            // appears. Only that stretch is styled at 32sp bold. If the formatted text can't be
            // found in the result, the whole label is appended unstyled.
            val waitLabel = formatWaitLabel(selectedHours)
            val fullText = stringResource(R.string.blocker_bot_later_label, waitLabel)
            // For a value of 120, formatWaitLabel gives "2" followed by the hours unit. start is
            // where that text begins inside the filled-in label.
            val start = fullText.indexOf(waitLabel)
            if (start != -1) {
                append(fullText.substring(0, start))
                withStyle(SpanStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold, fontFamily = blocker_bold)) {
                    append(waitLabel)
                }
                // Appends everything after the styled part, starting right after the wait text.
                append(fullText.substring(waitLabel.length + start))
            } else {
                append(fullText)
            }
        }

        Text(
            text = laterText,
            color = BlockerTheme.colors.blocker_title_text_color,
        )

        Spacer(Modifier.height(16.dp))

        // enabled is always true. The lock changes only colours and the save button, so the slider
        // still moves for users who are not subscribed.
        EnrollmentCustomDelaySlider(
            selectedHours,
            onHoursChange,
            true,
            isSubscribed,
        )

        Spacer(Modifier.height(24.dp))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.5.dp,
            color = BlockerTheme.colors.blocker_divider_color.copy(alpha = 0.5f),
        )
        Spacer(Modifier.height(20.dp))

        // Fades the promo in while locked. The unlocked branch renders nothing, so the area
        // collapses.
        AnimatedContent(
            targetState = isLocked,
            transitionSpec = { fadeIn(tween(300)) togetherWith fadeOut(tween(300)) },
            label = "messageContent",
        ) { locked ->
            if (locked) {
                EnrollmentPremiumPromoBox()
            }
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // While loading, the label is emptied and a spinner is drawn over the button, and the
            // 0.7 alpha replaces the lock fade. The button stays disabled while loading or locked,
            // so a second tap can't start another completion.
            BlockerBlueButton(
                Modifier
                    .alpha(if (isLoading) 0.7f else buttonAlpha)
                    .blur(buttonBlur.dp),
                if (isLoading) "" else stringResource(R.string.blocker_bot_delay_save),
                BlockerTheme.colors.blocker_button_color,
                onClick = onNext,
                enabled = !isLocked && !isLoading,
            )

            // The spinner is overlaid in the centre of the same box, where the button label would
            // be.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color.White,
                    strokeWidth = 2.dp,
                )
            }
        }

        // Leads to the same listener cancel and dismiss as tapping the backdrop.
        BlockerBorderButton(
            text = stringResource(R.string.blocker_bot_delay_cancel),
            onClick = onCancel,
        )
    }
}

/**
 * Reveals the title at 0.6 s and the description at 1.1 s. The body's timer moves on to naming at
 * 3.5 s. The fixed 130dp height keeps the layout still as the texts appear.
 */
@Composable
fun EnrollmentStepWelcome() {
    // 0 hides both texts, 1 shows the title and 2 shows both.
    var revealedTexts by remember { mutableStateOf(0) }
    LaunchedEffect(Unit) {
        delay(600)
        revealedTexts = 1
        delay(500)
        revealedTexts = 2
    }

    Column(
        modifier = Modifier.fillMaxWidth().height(130.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        WavyText(
            text = parseHtml(stringResource(R.string.blocker_bot_enroll_welcome_title)),
            style = TextStyle(
                color = BlockerTheme.colors.blocker_title_text_color,
                fontSize = 32.sp,
                fontFamily = blocker_bold,
                textAlign = TextAlign.Center,
            ),
            visible = revealedTexts >= 1,
        )

        Spacer(Modifier.height(12.dp))

        WavyText(
            text = parseHtml(stringResource(R.string.blocker_bot_enroll_welcome_desc)),
            style = TextStyle(
                color = BlockerTheme.colors.blocker_title_text_color,
                fontSize = 20.sp,
                fontFamily = blocker_medium,
                textAlign = TextAlign.Center,
            ),
            visible = revealedTexts >= 2,
        )
    }
}

/**
 * Only String and AnnotatedString render. Any other value draws nothing. The text bobs forever
 * between 0 and 5px, 1.4 s each way. visible fades it in or out over 600 ms and drops it from 30px
 * above.
 */
@Composable
fun WavyText(
    text: Any,
    style: TextStyle,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
) {
    // The infinite transition keeps running while the text is hidden, so the bob is already in
    // motion when the text fades in.
    val waveOffset by rememberInfiniteTransition(label = "wave").animateFloat(
        initialValue = 0f,
        targetValue = 5f,
        animationSpec = infiniteRepeatable(tween(1400, easing = LinearEasing), RepeatMode.Reverse),
        label = "waveOffset",
    )
    // Animates between 0 and 1, so toggling visible reverses smoothly from wherever it is.
    val wavyAlpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(600),
        label = "wavyAlpha",
    )
    // EaseOutBack overshoots slightly below 0 before settling, which gives the entrance a small
    // bounce.
    val entranceOffset by animateFloatAsState(
        targetValue = if (visible) 0f else -30f,
        animationSpec = tween(600, easing = EaseOutBack),
        label = "wavyEntrance",
    )

    // Adds both offsets into one translation on a graphics layer. Wave and entrance then combine
    // without a relayout, and hidden text keeps its space.
    val animatedModifier = modifier.graphicsLayer {
        alpha = wavyAlpha
        translationY = waveOffset + entranceOffset
    }

    // A when on the runtime type, because Text has separate overloads for String and
    // AnnotatedString.
    when (text) {
        is AnnotatedString -> {
            Text(
                text = text,
                modifier = animatedModifier,
                style = style,
            )
        }

        is String -> {
            Text(
                text = text,
                modifier = animatedModifier,
                style = style,
            )
        }
    }
}

/**
 * Reads its argument as minutes. Below 60 it shows the number with the minutes unit. From 60 up it
 * shows whole hours by integer division, so 60 and 90 both give 1 with the singular unit and 150
 * gives 2 with the plural.
 */
@Composable
private fun formatWaitLabel(minutes: Int): String {
    // For example, 30 becomes "30" plus the minutes unit.
    if (minutes < 60) return "$minutes ${stringResource(R.string.blocker_bot_unit_min)}"
    // Any remainder of minutes is dropped from the label.
    val hours = minutes / 60
    val unit = if (hours > 1) R.string.blocker_bot_unit_hours else R.string.blocker_bot_unit_hour
    return "$hours ${stringResource(unit)}"
}

/**
 * Passes null as the Rive result, so the mascot area stays empty. All callbacks are no-ops, so the
 * step timer fires without effect in interactive mode.
 */
@Preview(name = "Step 0 - Welcome", showBackground = true)
@Composable
fun BlockerBotEnrollmentPreview_Step0() {
    BlockerTheme {
        BlockerBotEnrollmentDialogBody(
            currentStep = 0,
            botName = "",
            selectedHours = 0,
            isSubscribed = false,
            isLoading = false,
            result = null,
            onBotNameChange = {},
            onHoursChange = {},
            onNextStep = {},
            onComplete = {},
            onDismiss = {},
            onCancel = {},
        )
    }
}

/**
 * Shows the naming step alone, outside the card and its step transitions.
 */
@Preview(name = "Step 1 - Naming", showBackground = true)
@Composable
fun BlockerBotEnrollmentPreview_Step1() {
    BlockerTheme {
        EnrollmentStepNaming(
            name = "",
            onNameChange = {},
            onNext = {},
        )
    }
}

/**
 * Uses 60 with no subscription, which is the one value that stays unlocked, so the save button
 * shows at full strength.
 */
@Preview(name = "Step 3 - Timer", showBackground = true)
@Composable
fun BlockerBotEnrollmentPreview_Step3() {
    BlockerTheme {
        EnrollmentStepTimer(
            selectedHours = 60,
            isSubscribed = false,
            isLoading = false,
            onHoursChange = {},
            onNext = {},
            onCancel = {},
        )
    }
}

/**
 * Previews the success texts alone, without the card, mascot or timer.
 */
@Preview(name = "Step 4 - Success", showBackground = true)
@Composable
fun BlockerBotEnrollmentPreview_Step4() {
    BlockerTheme {
        EnrollmentStepSuccess()
    }
}

/**
 * Hosts the Compose flow in a DialogFragment. It forwards its listener into the content and closes
 * itself through dismiss() whenever the content calls onNext.
 */
class BlockerBotEnrollmentDialog : androidx.fragment.app.DialogFragment() {

    companion object {
        const val TAG = "BlockerBotEnrollmentDialog"

        fun newInstance(): BlockerBotEnrollmentDialog = BlockerBotEnrollmentDialog()
    }

    /**
     * onCancelled is called from the backdrop tap and the timer step's cancel button. onCompleted
     * is called only from the final Close button. Each call comes just before the dialog
     * dismisses.
     */
    interface EnrollmentListener {
        fun onCancelled()

        fun onCompleted()
    }

    /**
     * A plain field, not saved in the fragment's arguments or state. A fragment that Android
     * recreates starts with no listener until one is set again.
     */
    private var onEnrollmentListener: EnrollmentListener? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the transparent theme before the dialog is built, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    /**
     * The listener is read when the content first composes. The field is not Compose state, so a
     * later setOnEnrollmentListener call does not reach content that is already composed.
     */
    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View = androidx.compose.ui.platform.ComposeView(requireContext()).apply {
        // Wraps the content in BlockerTheme, because the theme colours used throughout are read
        // from it.
        setContent {
            BlockerTheme {
                // Dismissing does not call onCancelled or onCompleted; the content does.
                BlockerBotEnrollmentContent(onNext = { dismiss() }, listener = onEnrollmentListener)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog. The safe call then skips all
        // window setup.
        dialog?.window?.apply {
            // A full-screen transparent window anchored at the bottom with a half-strength dim,
            // resized to stay above the keyboard.
            setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(android.view.Gravity.BOTTOM)
            setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setDimAmount(0.5f)
        }
    }

    /**
     * Call this before the dialog is shown, so the value is in place when onCreateView composes
     * the content.
     */
    fun setOnEnrollmentListener(listener: EnrollmentListener?) {
        onEnrollmentListener = listener
    }
}
