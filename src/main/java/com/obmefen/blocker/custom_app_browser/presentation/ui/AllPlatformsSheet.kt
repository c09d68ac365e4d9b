/*
 * Shows a full-screen dialog with a scrim and a bottom sheet that holds a platform banner and a
 * card with two texts and two buttons; the cancel and continue callbacks reach the buttons, the
 * scrim tap and dialog dismissal only after being wrapped by the shared motion object's leaving
 * function. The motion object supplies the scrim alpha and a single entrance value that every
 * animated piece reads through a lambda. Each piece maps that value to its own progress, bubbles
 * by a staggered eased window and card content by a numbered beat, then applies alpha, scale and
 * translation in a graphics layer. The card is pulled up by a custom layout so it overlaps the
 * lower part of the banner.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import android.content.res.Configuration
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton

/**
 * The "all platforms" sheet: a banner with the mascot and platform
 * logo bubbles above a card with the title and two buttons. The
 * entrance is driven by the shared [CustomAppSheetMotion].
 */

// Mascot scale at the start of its entrance.
private const val MASCOT_RISE_FROM = 0.88f
private const val MASCOT_SHARE = 0.86f

// Height of the banner panel as a share of the available width.
private const val PANEL_SHARE = 0.78f

// Logo bubbles: starting scale, delay between bubbles and length
// of each bubble's pop on the entrance clock.
private const val BUBBLE_POP_FROM = 0.30f
private const val BUBBLE_STAGGER = 0.13f
private const val BUBBLE_WINDOW = 0.32f

/**
 * Size of each logo bubble; it also sets the banner's extra top height and the two bubble row
 * offsets.
 */
private val BUBBLE = 97.dp

// Mascot shadow blur radius.
private val MASCOT_SHADOW_BLUR = 16.dp

// Mascot shadow: a dimmed, blurred copy of the mascot shifted
// [MASCOT_SHADOW_DROP] down.
private val MASCOT_SHADOW_DROP = 8.dp
private const val MASCOT_SHADOW_ALPHA = 0.30f

// Distance the card content rises from while arriving.
private val CONTENT_RISE = 30.dp

// How far the card is pulled up over the banner.
private val CARD_OVERLAP = 150.dp

/**
 * Scale the card content starts from while arriving; it reaches 1 when its share reaches 1.
 */
private const val CONTENT_SCALE_FROM = 0.92f

/**
 * Bold font used by both card titles.
 */
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))

@Composable
fun AllPlatformsSheet(
    onCancel: () -> Unit,
    onContinue: () -> Unit
) {
    // One motion instance drives the whole sheet, so the scrim, the sheet modifier and the card
    // entrance all read the same state.
    val motion = rememberCustomAppSheetMotion(rememberCoroutineScope())

    // usePlatformDefaultWidth = false lets the content span the full window width, and
    // decorFitsSystemWindows = false lets it draw behind the system bars, which is why the card
    // pads itself for the navigation bar.
    Dialog(
        onDismissRequest = motion.leaving(onCancel),
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        CustomAppDialogChrome()
        // Wait two frames before starting the entrance.
        LaunchedEffect(Unit) {
            // Each withFrameNanos call suspends until the next frame is produced, so enter runs
            // only after two frames have passed.
            withFrameNanos { }
            withFrameNanos { }
            motion.enter()
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind { drawRect(Color.Black.copy(alpha = motion.scrimAlpha)) }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = motion.leaving(onCancel)
                )
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .customAppSheetMotion(motion)
                    // Taps on the sheet itself must not reach the scrim.
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
            ) {
                // Both callbacks go through motion.leaving, just as the scrim and the dialog
                // dismissal do; entrance is passed as a lambda so the value is read inside the
                // graphics layers.
                AllPlatformsCard(
                    motion.leaving(onCancel),
                    motion.leaving(onContinue),
                    entrance = { motion.content.value }
                )
            }
        }
    }
}

@Composable
@Preview
private fun AllPlatformsCardPreview() {
    // With the default entrance of 1 every bubble share is clamped to 1, so the bubbles appear
    // fully shown; the card content depends on customAppShare at 1.
    AllPlatformsCard({}, {})
}

@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
private fun AllPlatformsCardDarkPreview() {
    AllPlatformsCard({}, {})
}

@Composable
private fun AllPlatformsCard(
    onCancel: () -> Unit,
    onContinue: () -> Unit,
    entrance: () -> Float = { 1f }
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PlatformBanner(entrance)

        // overlapUp is applied before clip and background, so the rounded, filled card is the part
        // that moves up over the banner.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .overlapUp(CARD_OVERLAP)
                .clip(
                    RoundedCornerShape(
                        topStart = 28.dp,
                        topEnd = 28.dp,
                    ),
                ).background(colorResource(R.color.blocker_card_background_color))
                .windowInsetsPadding(WindowInsets.navigationBars),
            horizontalAlignment = Alignment.CenterHorizontally
        )  {

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .contentArriving(
                        entrance,
                        6
                    )
                    .padding(
                        start = 24.dp,
                        top = 24.dp,
                        end = 24.dp
                    ),
                text = stringResource(R.string.all_platforms_title),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 22.sp,
                fontFamily = blocker_bold,
                textAlign = TextAlign.Center
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .contentArriving(
                        entrance,
                        7
                    )
                    .padding(
                        start = 24.dp,
                        top = 2.dp,
                        end = 24.dp
                    ),
                text = stringResource(R.string.get_blockp_on_all_platforms_title_styled),
                color = colorResource(R.color.blocker_button_color),
                fontSize = 22.sp,
                fontFamily = blocker_bold,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(24.dp))
            Box(modifier = Modifier.contentArriving(entrance, 8)) {
                BlockerBlueButton(
                    text = stringResource(R.string.get_download_links_btn_text),
                    onClick = onContinue
                )
            }
            Box(modifier = Modifier.contentArriving(entrance, 9)) {
                BlockerBorderButton(
                    text = stringResource(R.string.customize_social_media_promo_later),
                    borderColor = colorResource(R.color.blocker_title_text_color),
                    contentColor = colorResource(R.color.blocker_title_text_color),
                    onClick = onCancel
                )
            }
            Spacer(Modifier.height(20.dp))
        }
    }
}

/**
 * With a card 400 px tall and 150 dp at density 2 (300 px), the layout reports a height of 100 px
 * and places the card at y = -300; a card shorter than the overlap reports a height of 0.
 */
private fun Modifier.overlapUp(amount: Dp): Modifier =
    layout { measurable, constraints ->
        // Place the card `amount` higher and report its height
        // reduced by the same amount, so it overlaps the banner.
        val placeable = measurable.measure(constraints)
        val extraPx = amount.roundToPx()
        val height = (placeable.height - extraPx).coerceAtLeast(0)
        layout(placeable.width, height) {
            placeable.placeRelative(0, -extraPx)
        }
    }

// Fades, lifts and scales a piece of content in at its own beat of
// the entrance clock.
private fun Modifier.contentArriving(entrance: () -> Float, beat: Int): Modifier {
    return graphicsLayer {
        // With a share of 0 the piece is invisible, 30 dp lower and at 0.92 scale; with a share of
        // 0.5 it is half transparent, 15 dp lower and at 0.96 scale.
        val share = customAppShare(entrance(), beat)
        alpha = share
        translationY = CONTENT_RISE.toPx() * (1f - share)
        val scale = lerp(CONTENT_SCALE_FROM, 1f, share)
        scaleX = scale
        scaleY = scale
    }
}

// Ease-out curve that goes slightly past 1 before settling at 1.
private fun overshoot(t: Float): Float {
    // The curve gives 0 at t = 0 and 1 at t = 1 with zero slope there; it passes 1 near t = 0.52
    // and peaks at about 1.032 near t = 0.68.
    val u = t - 1f
    return 1f + 1.935869f * u * u * u + 0.93586904f * u * u
}

// Entrance progress of the bubble at [index], eased.
private fun bubbleShare(entrance: Float, index: Int): Float =
    FastOutSlowInEasing.transform(
        ((entrance - index * BUBBLE_STAGGER) / BUBBLE_WINDOW).coerceIn(0f, 1f)
    )

// One logo bubble that pops in with an overshoot at its turn.
@Composable
private fun BoxScope.Bubble(
    logo: Int,
    alignment: Alignment,
    x: Dp,
    y: Dp,
    entrance: () -> Float,
    index: Int
) {
    // The offset comes after align, so x and y shift the bubble from its aligned corner or centre;
    // negative x on TopEnd moves it inward.
    val painter = painterResource(logo)
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .align(alignment)
            .offset(x, y)
            .graphicsLayer {
                val share = bubbleShare(entrance(), index)
                // Alpha reaches 1 once share hits 0.625, so a bubble is fully opaque before it
                // finishes growing.
                alpha = (1.6f * share).coerceAtMost(1f)
                // Scale starts at 0.30 and, at the overshoot peak of about 1.032, reaches about
                // 1.023 before settling at 1.
                val scale = lerp(BUBBLE_POP_FROM, 1f, overshoot(share))
                scaleX = scale
                scaleY = scale
            }
            .size(BUBBLE)
    )
}

// Banner: a glowing panel with the mascot on it and the platform
// logo bubbles around it.
@Composable
private fun PlatformBanner(entrance: () -> Float) {
    val glow = colorResource(R.color.all_platforms_glow)
    val panel = colorResource(R.color.all_platforms_panel)

    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Both sizes follow the width; at a maxWidth of 360 dp the panel is 280.8 dp tall and the
        // banner box is 48.5 + 280.8 = 329.3 dp.
        val panelHeight = maxWidth * PANEL_SHARE
        val fullWidth = maxWidth

        Box(
            Modifier
                .fillMaxWidth()
                .height(BUBBLE / 2 + panelHeight)
        ) {
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(panelHeight)
                    .clip(RoundedCornerShape(28.dp))
                    .drawBehind {
                        // The gradient centre sits slightly above the panel middle, at 46% of its
                        // height, and the radius is 66% of its width, so the glow colour fades
                        // into the panel colour toward the edges.
                        drawRect(
                            Brush.radialGradient(
                                colors = listOf(glow, panel),
                                center = Offset(size.width / 2f, size.height * 0.46f),
                                radius = size.width * 0.66f
                            )
                        )
                    }
            )

            // First row is about 34 dp down and second row about 130 dp down, both measured from
            // the top of the banner box.
            val firstRow = BUBBLE * 0.35f
            val secondRow = BUBBLE * 1.34f
            // Side offsets scale with the full width: at 360 dp, 0.1 gives 36 dp and 0.04 gives
            // 14.4 dp; the top bubble's x offset is 0.
            Bubble(R.drawable.all_platforms_android, Alignment.TopCenter, -fullWidth * 0f, 0.dp, entrance, 0)
            Bubble(R.drawable.all_platforms_windows, Alignment.TopStart, fullWidth * 0.1f, firstRow, entrance, 1)
            Bubble(R.drawable.all_platforms_ios, Alignment.TopEnd, -fullWidth * 0.1f, firstRow, entrance, 2)
            Bubble(R.drawable.all_platforms_macos, Alignment.TopStart, fullWidth * 0.04f, secondRow, entrance, 3)
            Bubble(R.drawable.all_platforms_chrome, Alignment.TopEnd, -fullWidth * 0.05f, secondRow, entrance, 4)

            // The mascot and its shadow fade in, grow and rise together.
            val mascotEntrance = Modifier.graphicsLayer {
                // The mascot uses beat 0, so it shares the earliest beat index with nothing else
                // in this card.
                val share = customAppShare(entrance(), 0)
                alpha = share
                val scale = lerp(MASCOT_RISE_FROM, 1f, share)
                scaleX = scale
                scaleY = scale
                // The drop uses the layer's own height: at share 0 the image sits 8% of its height
                // lower and reaches its place at share 1.
                translationY = size.height * (1f - share) * 0.08f
            }

            // Shadow: the mascot tinted dark, shifted down and blurred.
            val shadow = painterResource(R.drawable.all_platforms_mascot)
            // The shadow is drawn before the mascot, so it lies underneath; it is the same
            // drawable tinted at 30% black.
            Image(
                painter = shadow,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = MASCOT_SHADOW_DROP)
                    .then(mascotEntrance)
                    .blur(MASCOT_SHADOW_BLUR),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Color.Black.copy(alpha = MASCOT_SHADOW_ALPHA))
            )

            // This image carries the same modifier value as the shadow, without offset or blur, so
            // both take identical alpha, scale and rise at every frame.
            Image(
                painter = painterResource(R.drawable.all_platforms_mascot),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .then(mascotEntrance),
                contentScale = ContentScale.Fit
            )
        }
    }
}
