/*
 * Draws a dimmed full-screen overlay with a bottom card holding a title, a subtitle and two action
 * buttons, all brought in by staggered entrance animations. PremiumPaymentCancelledScreen holds a
 * single isVisible flag and sets it true after a short delay. That flag drives the card's slide
 * and fade, the word-by-word wave of both texts in HeartbreakWordWaveText, and the delayed rise of
 * each button through CancelWaveItem. Behind the text card, CancelledRiveContainer loads and plays
 * a Rive animation from a raw resource. It does so only outside inspection mode and while the
 * lifecycle is at least RESUMED.
 */
package com.obmefen.blocker.premium_screen

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.rive.Alignment as RiveAlignment
import app.rive.Fit
import app.rive.Result
import app.rive.Rive
import app.rive.RiveFileSource
import app.rive.rememberArtboard
import app.rive.rememberRiveFile
import app.rive.rememberRiveWorkerOrNull
import app.rive.rememberStateMachine
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Font families shared by the default parameter of HeartbreakWordWaveText and by the explicit
 * arguments in the screen below.
 */
private val blockerBold = FontFamily(Font(R.font.blocker_bold))
private val blockerMedium = FontFamily(Font(R.font.blocker_medium))

/**
 * Splits text into lines and words and animates each word on its own. A word's fade starts after
 * globalIndex * delayPerWord + initialDelay ms; for example, with 200 and 110 the third word
 * (index 2) starts fading at 420 ms. Only the fade is delayed. The offset and scale springs carry
 * no delay, so every word starts moving at once. Setting isVisible back to false runs the same
 * delays in reverse toward the hidden values.
 */
@Composable
fun HeartbreakWordWaveText(
    text: String,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    color: Color = Color(0xFF0F2537),
    fontSize: TextUnit = 24.sp,
    fontFamily: FontFamily = blockerBold,
    fontWeight: FontWeight = FontWeight.Bold,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = 32.sp,
    initialDelay: Int = 0,
    delayPerWord: Int = 110,
) {
    // Each word keeps its line index and its index across the whole text
    val words = remember(text) {
        // Each Triple holds the word, its line index and its index across the whole text.
        val result = ArrayList<Triple<String, Int, Int>>()
        // The index keeps counting across lines, so the wave continues instead of restarting. For
        // "Oh no\nTry again" the indices are Oh 0, no 1, Try 2, again 3.
        var globalIndex = 0
        // Splitting on single spaces and dropping empty pieces collapses repeated spaces. A blank
        // line yields no words but still counts as a line.
        text.split("\n").forEachIndexed { lineIndex, lineText ->
            lineText.split(" ").filter { it.isNotEmpty() }.forEach { word ->
                result.add(Triple(word, lineIndex, globalIndex))
                globalIndex++
            }
        }
        result
    }
    // Uses the same newline split, so a blank or trailing line becomes an empty Row. Empty text
    // gives one line with no words.
    val lineCount = remember(text) { text.split("\n").size }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (lineIndex in 0 until lineCount) {
            // Picks this line's words out of the flat list on every recomposition.
            val lineWords = words.filter { it.second == lineIndex }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The number of animateFloatAsState calls follows the word count, so each word's
                // animation state is tied to its position in this loop.
                for ((word, _, currentGlobalIndex) in lineWords) {
                    val waveDelay = currentGlobalIndex * delayPerWord + initialDelay

                    // 450 ms fade, held back by this word's wave delay.
                    val alpha by animateFloatAsState(
                        targetValue = if (isVisible) 1f else 0f,
                        animationSpec = tween(450, delayMillis = waveDelay, easing = FastOutSlowInEasing),
                        label = "cancelWordAlpha_$currentGlobalIndex"
                    )

                    // Starts 18 px above the resting place and bounces down with a medium-bouncy,
                    // low-stiffness spring.
                    val offsetY by animateFloatAsState(
                        targetValue = if (isVisible) 0f else -18f,
                        animationSpec = spring(
                            dampingRatio = Spring.DampingRatioMediumBouncy,
                            stiffness = Spring.StiffnessLow
                        ),
                        label = "cancelWordOffsetY_$currentGlobalIndex"
                    )

                    val scale by animateFloatAsState(
                        targetValue = if (isVisible) 1f else 0.85f,
                        animationSpec = spring(
                            dampingRatio = Spring.DampingRatioMediumBouncy,
                            stiffness = Spring.StiffnessLow
                        ),
                        label = "cancelWordScale_$currentGlobalIndex"
                    )

                    // The appended space restores the gap that splitting removed, since each word
                    // is its own Text in a Row.
                    Text(
                        text = "$word ",
                        modifier = Modifier
                            .graphicsLayer {
                                this.alpha = alpha
                                this.translationY = offsetY
                                this.scaleX = scale
                                this.scaleY = scale
                            },
                        color = color,
                        fontSize = fontSize,
                        fontWeight = fontWeight,
                        fontFamily = fontFamily,
                        textAlign = textAlign,
                        lineHeight = lineHeight
                    )
                }
            }
        }
    }
}

/**
 * Plays the "Cancelled" state machine of a raw Rive asset. It draws nothing in inspection mode,
 * while the lifecycle is below RESUMED, when no worker is available, or after a load error.
 */
@Composable
fun CancelledRiveContainer(
    modifier: Modifier = Modifier
) {
    // In previews and inspection mode the animation area stays empty.
    if (LocalInspectionMode.current) return

    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts true, so the first composition tries to load before any lifecycle event arrives.
    var animationsEnabled by remember { mutableStateOf(true) }

    // Keyed on the owner, so a new owner registers a fresh observer and the old one is removed on
    // dispose.
    DisposableEffect(lifecycleOwner) {
        // ON_RESUME targets RESUMED and enables the animation; ON_PAUSE targets STARTED and
        // disables it. Adding the observer replays events up to the current state, so the flag is
        // corrected right after registration.
        val observer = LifecycleEventObserver { _, event ->
            animationsEnabled = event.targetState.isAtLeast(Lifecycle.State.RESUMED)
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Returning early drops the Rive composables and their remembered file. Resuming composes and
    // loads them again.
    if (!animationsEnabled) return

    // If no worker can be obtained, the area stays empty.
    val riveWorker = rememberRiveWorkerOrNull(remember { mutableStateOf(null) }) ?: return
    // Loads the animation asset from raw resources on the worker. The result passes through
    // Loading before it becomes Success or Error.
    val result = rememberRiveFile(
        RiveFileSource.RawRes.from(R.raw.blocker_payment_cancelled_anim),
        riveWorker
    )

    when (val file = result) {
        is Result.Loading -> {
            // While loading, a 36 dp white spinner is centered across the full width.
            Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(36.dp), color = Color.White)
            }
        }

        is Result.Error -> {
            // On an error the throwable is only logged, and nothing is drawn in its place.
            Timber.e(file.throwable)
        }

        is Result.Success -> {
            val riveFile = file.value
            val artboard = rememberArtboard(riveFile)
            // The state machine name must match one defined in the asset's artboard.
            val stateMachine = rememberStateMachine(artboard, "Cancelled")

            // Contain fit keeps the whole artboard visible, pinned to the top center of the given
            // bounds.
            Rive(
                file = riveFile,
                modifier = modifier,
                artboard = artboard,
                stateMachine = stateMachine,
                fit = Fit.Contain(RiveAlignment.TopCenter),
            )
        }
    }
}

/**
 * Wraps any content in a staggered entrance. The fade starts after index * waveDelayStep +
 * waveDelay ms, so with 850 and 130, index 0 starts at 850 ms and index 1 at 980 ms. The offset
 * and scale springs run without delay.
 */
@Composable
fun CancelWaveItem(
    isVisible: Boolean,
    index: Int,
    waveDelay: Int = 0,
    waveDelayStep: Int = 130,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val alpha by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(500, delayMillis = index * waveDelayStep + waveDelay, easing = FastOutSlowInEasing),
        label = "cancelWaveAlpha_$index"
    )
    // Rises from 35 px below with a low-bouncy spring.
    val offsetY by animateFloatAsState(
        targetValue = if (isVisible) 0f else 35f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy,
            stiffness = Spring.StiffnessLow
        ),
        label = "cancelWaveOffsetY_$index"
    )
    // Grows from 92% size with the same spring as the offset.
    val scale by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0.92f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy,
            stiffness = Spring.StiffnessLow
        ),
        label = "cancelWaveScale_$index"
    )
    // Applied as a graphics layer, so the content keeps its layout size while it animates.
    Box(
        modifier = modifier.graphicsLayer {
            this.alpha = alpha
            this.translationY = offsetY
            this.scaleX = scale
            this.scaleY = scale
        }
    ) {
        content()
    }
}

/**
 * Null texts fall back to string resources, and the default callbacks do nothing.
 */
@Composable
fun PremiumPaymentCancelledScreen(
    title: String? = null,
    subtitle: String? = null,
    primaryActionText: String? = null,
    secondaryActionText: String? = null,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {}
) {
    val resolvedTitle = title ?: stringResource(id = R.string.premium_cancel_title)
    val resolvedSubtitle = subtitle ?: stringResource(id = R.string.premium_cancel_subtitle)
    val resolvedPrimaryAction = primaryActionText ?: stringResource(id = R.string.premium_cancel_get_premium)
    val resolvedSecondaryAction = secondaryActionText ?: stringResource(id = R.string.premium_cancel_close)
    val isInspection = LocalInspectionMode.current
    // Starts visible in inspection mode, so previews show the settled layout. Otherwise it starts
    // hidden so the animations have a state to move from.
    var isVisible by remember { mutableStateOf(isInspection) }

    // The 80 ms delay lets the hidden state compose first. Flipping isVisible then runs every
    // animation from hidden to shown.
    LaunchedEffect(isInspection) {
        if (!isInspection) {
            delay(80)
            isVisible = true
        }
    }

    // The card slides up from 120 px below its resting place.
    val cardOffsetY by animateFloatAsState(
        targetValue = if (isVisible) 0f else 120f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy,
            stiffness = Spring.StiffnessLow
        ),
        label = "cancelCardOffsetY"
    )

    // The card fade has no delay and finishes in 350 ms, before the first title word starts fading
    // at 200 ms plus its 450 ms tween.
    val alpha by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 350, easing = FastOutSlowInEasing),
        label = "cancelCardAlpha"
    )

    // A 25% black scrim fills the screen and anchors the card to the bottom. Navigation bar
    // padding keeps the card above the system bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.25f))
            .navigationBarsPadding(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The transparent Surface carries the slide and fade for everything inside it, including
        // the Rive area.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .graphicsLayer {
                    translationY = cardOffsetY
                    this.alpha = alpha
                },
            shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
            color = Color.Transparent,
        ) {
            // The inner Box clips all four corners to 25 dp and paints the dark-to-red vertical
            // gradient behind both the animation and the text card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(25.dp))
                    .background(
                        Brush.verticalGradient(
                            listOf(Color(0xFF250001), Color(0xFFFF5D60))
                        )
                    )
            ) {
                // Fixed at 520 dp, this area sets the minimum height of the gradient box. The text
                // card then overlays its lower part.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(520.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CancelledRiveContainer(
                        modifier = Modifier.fillMaxSize()
                    )
                }
                // Aligned to the bottom of the gradient box, so the text card covers the lower
                // portion of the animation.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    shape = RoundedCornerShape(25.dp),
                    color = BlockerTheme.colors.blocker_card_background_color,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 28.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The title words fade in from 200 ms, one every 110 ms.
                        HeartbreakWordWaveText(
                            text = resolvedTitle,
                            isVisible = isVisible,
                            modifier = Modifier.fillMaxWidth(),
                            color = BlockerTheme.colors.blocker_title_text_color,
                            fontSize = 24.sp,
                            fontFamily = blockerBold,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 32.sp,
                            initialDelay = 200,
                            delayPerWord = 110
                        )
                        // Together with the next spacer this makes a 36 dp gap.
                        Spacer(modifier = Modifier.height(12.dp))
                        Spacer(modifier = Modifier.height(24.dp))
                        // The subtitle starts at 600 ms with 90 ms per word, so its fifth word
                        // (index 4) starts at 960 ms.
                        HeartbreakWordWaveText(
                            text = resolvedSubtitle,
                            isVisible = isVisible,
                            modifier = Modifier.fillMaxWidth(),
                            color = BlockerTheme.colors.blocker_text_desc_color,
                            fontSize = 14.sp,
                            fontFamily = blockerMedium,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp,
                            initialDelay = 600,
                            delayPerWord = 90
                        )
                        // The primary button fades in from 850 ms, after the title and the start
                        // of the subtitle.
                        CancelWaveItem(
                            isVisible = isVisible,
                            index = 0,
                            waveDelay = 850,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            BlockerBlueButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = resolvedPrimaryAction,
                                onClick = onPrimaryAction
                            )
                        }
                        // With index 1, the secondary button follows 130 ms later, at 980 ms.
                        CancelWaveItem(
                            isVisible = isVisible,
                            index = 1,
                            waveDelay = 850,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            BlockerBorderButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = resolvedSecondaryAction,
                                onClick = onSecondaryAction
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Previews the screen with its default texts in the dark theme. Inspection mode shows it already
 * visible and without the Rive animation.
 */
@PreviewDeviceSmall
@Composable
fun PremiumPaymentCancelledScreenPreview() {
    BlockerTheme(darkTheme = true) {
        PremiumPaymentCancelledScreen(
            onPrimaryAction = {},
            onSecondaryAction = {},
        )
    }
}
