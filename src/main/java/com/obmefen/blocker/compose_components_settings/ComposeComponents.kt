/*
 * Reusable Compose controls: two pill buttons, a raised 3D button in bar and circle form, a pager
 * dot indicator, an onboarding top bar with animated progress, and sample composables that render
 * them. Each button keeps a pressed flag and turns it into an animated downward Dp offset of its
 * face, so a press reads as the face sinking. The pill buttons get that flag from a
 * MutableInteractionSource shared with clickable, while the 3D buttons set it from a raw pointer
 * gesture and fire onClick only on lift. The indicator and the progress bar hold no logic of their
 * own beyond geometry and are driven by caller state: a PagerState read during drawing and a
 * progress fraction animated with a spring. Colors come from app resources and BlockerTheme, and
 * the private shade helper darkens a color to give a default shadow color.
 */
package com.obmefen.blocker.compose_components_settings

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.launcher_screen.OnboardingStep
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.magnetic
import kotlin.math.abs
import com.obmefen.blocker.permission_screen.domain.usage_stats.PermissionStates
import com.obmefen.blocker.permission_screen.ui.activity.BlockerPermissionContent
import com.obmefen.blocker.permission_screen.ui.activity.ComposeIosSwitch

/**
 * Parameterless overload that shows the pill button with placeholder text and a no-op click inside
 * a padded full-width column; the call inside resolves to the full overload because it passes text
 * and onClick, which this one does not take.
 */
@Composable
fun BlockerBlueButton() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp)
    ) {
        BlockerBlueButton(text = "Continue", onClick = {})
    }
}

/**
 * Filled pill button whose face sinks 6dp while pressed. The outer Box takes the caller's modifier
 * and centers the face, so the face's width is a fraction of whatever space the caller gives. A
 * given height fixes the face height; otherwise the face is at least 40dp tall and grows with the
 * text.
 */
@Composable
fun BlockerBlueButton(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = BlockerTheme.colors.blocker_button_color,
    shadowColor: Color = BlockerTheme.colors.blocker_button_color.shade(0.65f),
    contentColor: Color = Color.White,
    fontSize: TextUnit = 16.sp,
    verticalPadding: Dp = 10.dp,
    horizontalPadding: Dp = 10.dp,
    onClick: () -> Unit,
    enabled: Boolean = true,
    widthFraction: Float = 0.6f,
    heightFraction: Float? = null,
    height: Dp? = null
) {
    // One interaction source is both handed to clickable and observed here; clickable emits press
    // interactions into it, which collectIsPressedAsState turns into the pressed flag, so both
    // uses must share this remembered instance.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Animates between 0dp and 6dp with the default spec whenever pressed flips; this offset is
    // the only press feedback because clickable has indication set to null.
    val pressedOffset by animateDpAsState(
        targetValue = if (pressed) 6.dp else 0.dp,
        label = "buttonPressedOffset"
    )

    val shape = RoundedCornerShape(100.dp)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Modifier order decides the geometry: width fraction first, then padding inside it, then
        // height, so with a 300dp-wide parent and the defaults the painted pill is 0.6 × 300 − 2 ×
        // 10 = 160dp wide. offset comes before background and clip, so the fill and the touch area
        // move down together when pressed; enabled=false stops clicks but leaves the colors
        // unchanged.
        Box(
            modifier = Modifier
                .fillMaxWidth(widthFraction)
                .then(if (heightFraction != null) Modifier.fillMaxHeight(heightFraction) else Modifier)
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .then(if (height != null) Modifier.height(height) else Modifier.heightIn(min = 40.dp))
                .offset(y = pressedOffset)
                .background(containerColor, shape)
                .clip(shape)
                .magnetic(0.1f, 0.5f)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = { onClick() }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The label gets 8dp of extra side padding inside the pill and is centered, so wrapped
            // lines stay centered within a narrow face.
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = contentColor,
                fontSize = fontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(Font(R.font.blocker_medium)),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Parameterless overload rendering the outlined button with placeholder text and a no-op click.
 */
@Composable
fun BlockerBorderButton() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp)
    ) {
        BlockerBorderButton(text = "Continue", onClick = {})
    }
}

/**
 * Outlined twin of BlockerBlueButton with the same sizing rules and 6dp press sink, but it draws a
 * 0.7dp border instead of a fill, uses a 25dp corner radius, and has no enabled flag, so it always
 * accepts clicks. borderColor defaults to contentColor, so text and outline match unless the
 * caller passes a separate border color.
 */
@Composable
fun BlockerBorderButton(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = BlockerTheme.colors.blocker_button_color,
    shadowColor: Color = BlockerTheme.colors.blocker_button_color.copy(alpha = 0.5f),
    contentColor: Color = BlockerTheme.colors.blocker_title_text_color,
    borderColor: Color = contentColor,
    fontSize: TextUnit = 16.sp,
    verticalPadding: Dp = 10.dp,
    horizontalPadding: Dp = 10.dp,
    onClick: () -> Unit,
    widthFraction: Float = 0.6f,
    heightFraction: Float? = null,
    height: Dp? = null
) {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val pressedOffset by animateDpAsState(
        targetValue = if (pressed) 6.dp else 0.dp,
        label = "buttonPressedOffset"
    )

    val shape = RoundedCornerShape(25.dp)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // As in the filled button, padding sits inside the width fraction and offset precedes
        // border and clip, so the outline shifts down with the press.
        Box(
            modifier = Modifier
                .fillMaxWidth(widthFraction)
                .then(if (heightFraction != null) Modifier.fillMaxHeight(heightFraction) else Modifier)
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .then(if (height != null) Modifier.height(height) else Modifier.heightIn(min = 40.dp))
                .offset(y = pressedOffset)
                .border(BorderStroke(0.7.dp, borderColor), shape)
                .clip(shape)
                .magnetic(0.1f, 0.5f)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick() }
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = contentColor,
                fontSize = fontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(Font(R.font.blocker_medium)),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Page dots with a sliding pill: a Row draws count faint dots and a Canvas of the same width draws
 * the active pill on top, positioned from pagerState. Because the pager state is read inside the
 * draw lambda, scrolling redraws the Canvas without recomposing the dots.
 */
@Composable
fun OnboardingPagerIndicator(
    count: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    // One resource color gives both the active pill and, at 20% alpha, the inactive dots.
    val activeColor = colorResource(id = R.color.onboarding_title_text_color)
    val density = LocalDensity.current
    // Dot size and gap in pixels; they must match the 10.dp used by the dots and by the Row's
    // spacedBy, or the pill drifts off the dots.
    val dotSizePx = with(density) { 10.dp.toPx() }
    val spacingPx = with(density) { 10.dp.toPx() }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            repeat(count) {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .background(activeColor.copy(alpha = 0.2f), CircleShape)
                )
            }
        }

        // Active pill that stretches towards the neighbouring dot while the pager is swiped
        Canvas(
            modifier = Modifier
                .height(10.dp)
                .width(with(density) { ((dotSizePx + spacingPx) * (count - 1) + dotSizePx).toDp() })
        ) {
            // The Canvas width is (dot + gap) × (count − 1) + dot, the Row's exact width: at
            // density 1 with count 5 that is 20 × 4 + 10 = 90px. page × step is the left edge of
            // the current dot, so page 2 starts at 40px.
            val page = pagerState.currentPage
            val pageOffset = pagerState.currentPageOffsetFraction
            val step = dotSizePx + spacingPx
            val pageStart = page * step
            val startX: Float
            val endX: Float
            // The leading edge moves first and the trailing edge follows: swiping forward, the
            // right edge reaches the next dot by offset 0.6 while the left edge starts moving only
            // after 0.4, so the pill stretches then shrinks. At density 1, page 1, offset 0.5:
            // endX = 0.833 × 20 + 30 ≈ 46.7 and startX = 0.167 × 20 + 20 ≈ 23.3; at offset 0 the
            // pill is exactly the dot, 20 to 30.
            if (pageOffset >= 0f) {
                val endProgress = (pageOffset / 0.6f).coerceIn(0f, 1f)
                startX = ((pageOffset - 0.4f) / 0.6f).coerceIn(0f, 1f) * step + pageStart
                endX = endProgress * step + (pageStart + dotSizePx)
            } else {
                // Mirror case for swiping back: the left edge leads toward the previous dot and
                // the right edge lags. Page 1, offset −0.5 gives startX = 20 − 16.7 ≈ 3.3 and endX
                // = 30 − 3.3 ≈ 26.7.
                val absOffset = abs(pageOffset)
                val startProgress = (absOffset / 0.6f).coerceIn(0f, 1f)
                endX = pageStart + dotSizePx - ((absOffset - 0.4f) / 0.6f).coerceIn(0f, 1f) * step
                startX = pageStart - startProgress * step
            }
            // A corner radius of half the height rounds the ends fully, so a dot-sized rectangle
            // renders as a circle and a stretched one as a pill.
            drawRoundRect(
                color = activeColor,
                topLeft = Offset(startX, 0f),
                size = Size(endX - startX, size.height),
                cornerRadius = CornerRadius(size.height / 2f, size.height / 2f)
            )
        }
    }
}

/**
 * Top bar with an optional back arrow at the start and a centered progress track 70% of the width
 * and 12dp tall. The arrow appears when onBack is non-null and calls it on tap. The filled part
 * takes the animated progress fraction of the track and is drawn with a gradient, a thin highlight
 * along its top and a glow at its leading edge.
 */
@Composable
internal fun OnboardingTopBarProgress(
    step: OnboardingStep,
    progress: Float,
    onBack: (() -> Unit)? = null,
    showBackIcon: Boolean = false,
    onClose: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // Back button
        if (onBack != null) {
            IconButton(
                onClick = onBack,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                // The forward arrow drawable turned 180 degrees serves as the back arrow.
                Icon(
                    painter = painterResource(id = R.drawable.arrow_forward_onboarding),
                    contentDescription = "Back",
                    modifier = Modifier.rotate(180f),
                    tint = colorResource(id = R.color.onboarding_title_text_color)
                )
            }
        }

        // progress is clamped before animating so the spring always targets 0..1; for example, 1.3
        // animates to 1. With damping 0.72 the spring can overshoot its target, which is why the
        // value is clamped again where it becomes a width fraction.
        val animatedProgress by animateFloatAsState(
            targetValue = progress.coerceIn(0f, 1f),
            animationSpec = spring(dampingRatio = 0.72f, stiffness = 200f),
            label = "onboardingProgress"
        )

        // Progress - narrower horizontal bar
        Box(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .height(12.dp)
                .clip(RoundedCornerShape(100.dp))
                .background(colorResource(id = R.color.onboarding_title_text_color_20_trans)),
            contentAlignment = Alignment.TopStart
        ) {
            // The fill takes animatedProgress of the track width and its full height, so 0.5 fills
            // half; the track's clip trims the fill to the track's rounded ends.
            Box(
                modifier = Modifier
                    .fillMaxWidth(animatedProgress.coerceIn(0f, 1f))
                    .fillMaxHeight()
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                colorResource(id = R.color.onboarding_title_text_color).copy(alpha = 0.85f),
                                colorResource(id = R.color.onboarding_title_text_color),
                                colorResource(id = R.color.onboarding_title_text_color).copy(alpha = 0.9f)
                            )
                        ),
                        shape = RoundedCornerShape(100.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Top highlight line
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(3.dp)
                        .padding(horizontal = 4.dp, vertical = 2.dp)
                        .background(Color.White.copy(alpha = 0.3f), RoundedCornerShape(100.dp))
                        .align(Alignment.TopCenter)
                )
                // Glow at the leading edge of the filled part
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .width(14.dp)
                        .fillMaxHeight()
                        .background(
                            Brush.horizontalGradient(
                                listOf(Color.Transparent, Color.White.copy(alpha = 0.32f))
                            ),
                            shape = RoundedCornerShape(100.dp)
                        )
                )
            }
        }
    }
}

/**
 * Design-time preview of the 3D bar button with a no-op click.
 */
@Preview(showBackground = true, name = "ComposeComponents")
@Composable
internal fun PreviewComposeComponents() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp)
    ) {
        ThreeDButton(text = "ThreeD Button", onClick = {})
    }
}

/**
 * Design-time preview of the circular 3D arrow button.
 */
@Preview(showBackground = true, name = "ComposeComponents2")
@Composable
internal fun ThreeDCircularButtonPreview() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp)
    ) {
        ThreeDCircularButton(onClick = {})
    }
}

/**
 * Preview of the top bar at half progress with a back action, so the arrow is shown.
 */
@Preview(showBackground = true, name = "ComposeComponents3")
@Composable
internal fun OnboardingTopBarProgressPreview() {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        OnboardingTopBarProgress(
            step = OnboardingStep.PURPOSE,
            progress = 0.5f,
            onBack = {}
        )
    }
}

/**
 * Sample indicator with five pages; the remembered pager state is attached to no pager, so it
 * stays at page 0 with zero offset and the pill rests on the first dot.
 */
@Composable
internal fun OnboardingPagerIndicatorPreview() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp)
    ) {
        OnboardingPagerIndicator(
            count = 5,
            pagerState = rememberPagerState(pageCount = { 5 })
        )
    }
}

/**
 * Raised button drawn as two stacked pills, a shadow and a face that sinks 8dp on press with a
 * bouncy spring. It handles touch itself through pointerInput rather than clickable, so there is
 * no ripple and onClick runs only when the finger lifts. showIcon adds a leading image and
 * showBorder outlines the face in shadowColor.
 */
@Composable
fun ThreeDButton(
    text: String,
    modifier: Modifier = Modifier,
    containerColor: Color = colorResource(id = R.color.onboarding_button_color_blue),
    shadowColor: Color = colorResource(id = R.color.onboarding_button_shadow_color_blue),
    contentColor: Color = Color.White,
    showBorder: Boolean = false,
    fontSize: TextUnit = 20.sp,
    showIcon: Boolean = false,
    iconRes: Int = R.drawable.email_icon,
    onClick: () -> Unit // Accept lambda with no parameters
) {
    // Compose state written from the gesture coroutine; each write recomposes the button and
    // retargets the offset animation.
    var isPressed by remember { mutableStateOf(false) }
    val pressedOffset by animateDpAsState(
        targetValue = if (isPressed) 8.dp else 0.dp,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
        label = "buttonPressedOffset"
    )

    // The outer box has 8dp top padding and a fixed 60dp height, and the caller's modifier is
    // appended after those, so it acts inside that area rather than replacing them.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .padding(top = 8.dp)
            .height(60.dp)
            .then(modifier),
        contentAlignment = Alignment.TopCenter
    ) {
        // Shadow layer peeking out below the button
        Box(
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .height(58.dp)
                .padding(top = 6.dp)
                .background(shadowColor, RoundedCornerShape(100.dp))
        )
        // The face is 52dp tall, the same as the shadow's painted part, which padding pushes down
        // 6dp; at rest the face covers all but the bottom 6dp of the shadow. offset comes first,
        // so border, fill, clip and touch area all move with the press.
        Box(
            modifier = Modifier
                .offset(y = pressedOffset)
                .fillMaxWidth(0.95f)
                .height(52.dp)
                .then(if (showBorder) Modifier.border(1.dp, shadowColor, RoundedCornerShape(100.dp)) else Modifier)
                .background(containerColor, RoundedCornerShape(100.dp))
                .clip(RoundedCornerShape(100.dp))
                .magnetic(0.1f, 0.5f)
                .pointerInput(Unit) {
                    // Sink the button while the finger is down, click once it is lifted
                    awaitEachGesture {
                        // Each gesture runs down → pressed → up or cancel → released, then onClick
                        // once if the finger was lifted rather than the press cancelled.
                        awaitFirstDown()
                        isPressed = true
                        // waitForUpOrCancellation returns null when the press is cancelled, such
                        // as when the pointer leaves the button or another handler consumes it, so
                        // dragging off the button releases the face without clicking.
                        val up = waitForUpOrCancellation()
                        // isPressed is cleared on both outcomes before onClick, so the face
                        // springs back whether or not a click follows.
                        isPressed = false
                        if (up != null) onClick()
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and its 18dp gap are added only when showIcon is true; the Row centers
                // its children, so without them the text alone is centered.
                if (showIcon) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp)
                    )
                    Spacer(modifier = Modifier.width(18.dp))
                }
                Text(
                    text = text,
                    color = contentColor,
                    fontSize = fontSize,
                    fontFamily = FontFamily(Font(R.font.blocker_bold))
                )
            }
        }
    }
}

/**
 * Circular version of the 3D button: a 56dp face over a same-sized shadow circle offset 6dp down,
 * inside a 64dp box so the shadow's bottom edge at 62dp still fits. The face sinks 6dp on press
 * with a low-damping spring that bounces noticeably, and uses the same down-then-lift gesture, so
 * onClick fires only on a lift.
 */
@Composable
fun ThreeDCircularButton(
    onClick: () -> Unit
) {
    var isPressed by remember { mutableStateOf(false) }
    val pressedOffset by animateDpAsState(
        targetValue = if (isPressed) 6.dp else 0.dp,
        animationSpec = spring(dampingRatio = 0.2f, stiffness = 200f),
        label = "arrowButtonPressedOffset"
    )

    Box(
        modifier = Modifier.size(64.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // Shadow layer below the button
        Box(
            modifier = Modifier
                .size(56.dp)
                .offset(y = 6.dp)
                .background(colorResource(id = R.color.onboarding_title_text_color), CircleShape)
        )
        Box(
            modifier = Modifier
                .offset(y = pressedOffset)
                .size(56.dp)
                .background(colorResource(id = R.color.onboarding_screen_back_color), CircleShape)
                .border(1.dp, colorResource(id = R.color.onboarding_title_text_color), CircleShape)
                .clip(CircleShape)
                .magnetic(0.1f, 0.5f)
                .pointerInput(Unit) {
                    // Sink the button while the finger is down, click once it is lifted
                    awaitEachGesture {
                        awaitFirstDown()
                        isPressed = true
                        // Null when the press is cancelled, which leaves onClick uncalled.
                        val up = waitForUpOrCancellation()
                        isPressed = false
                        if (up != null) onClick()
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.arrow_forward_onboarding),
                contentDescription = "Next",
                modifier = Modifier.size(22.dp),
                tint = colorResource(R.color.onboarding_title_text_color)
            )
        }
    }
}

// Darkens the color by scaling its RGB channels, keeping the alpha
private fun Color.shade(factor: Float): Color =
    Color(red * factor, green * factor, blue * factor, alpha)

/**
 * Renders the permission content with six fixed boolean flags, a mix of true and false, and a
 * no-op callback.
 */
@Composable
internal fun BlockerPermissionScreenPreview() {
    val permissionStates = PermissionStates(true, false, true, true, false, true)

    BlockerPermissionContent(permissionStates, {})
}

/**
 * Shows the switch twice, with true then false as its first argument, separated by 10dp and each
 * with a no-op callback.
 */
@Composable
internal fun ComposeIosSwitchPreview() {
    Column(
        modifier = Modifier.padding(20.dp)
    ) {
        ComposeIosSwitch(true, {})

        Spacer(modifier = Modifier.height(10.dp))

        ComposeIosSwitch(false, {})
    }
}
