/*
 * Builds the feature onboarding carousel. NobFeaturePager puts a HorizontalPager inside
 * NobScaffold, with one page per NobFeatureStep and then a final privacy page. Each page fades and
 * shrinks with its distance from the scroll position, and a row of animated dots sits below the
 * pager. Each feature page (NobFeaturePage) stacks the card art from NobFeatureArt above a title,
 * an optional pill and a body. NobFeatureArt lays out its layers as fractions of the card width,
 * and the remaining composables draw the small overlay cards, their canvas icons and the
 * emphasised text.
 */
package com.obmefen.blocker.launcher_screen.new_onboarding

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.rive.Alignment as RiveAlignment
import app.rive.RivePointerInputMode
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.RiveAnimationContainer
import com.obmefen.blocker.utils.BlockerTheme
import kotlin.math.abs
import kotlinx.coroutines.launch
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.permission_screen.ui.activity.ComposeIosSwitch

/**
 * Renders the art of the first SCREEN_TIME feature step at 412 dp wide; first() throws if that
 * purpose yields no steps.
 */
@Preview(name = "Block Applications and Sites card", showBackground = true, widthDp = 412)
@Composable
internal fun NobBlockApplicationsCardPreview() {
    BlockerTheme {
        NobFeatureArt(NobContent.features(NobPurpose.SCREEN_TIME).first())
    }
}

/**
 * Draws exactly one kind of art, chosen in order: layered art, then a Rive step, then a drawable,
 * then a text placeholder. Each branch returns early, so later kinds are skipped. Layered sizes
 * and offsets are fractions of the box width, so an overlayOffsetX of 0.1 in a 400 dp box places
 * the overlay 40 dp from the left.
 */
@Composable
internal fun NobFeatureArt(step: NobFeatureStep) {
    // Layered card art: the mock plus its overlays, all placed relative to the available width.
    step.layeredArt?.let { art ->
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            val cardWidth = maxWidth
            Image(
                painter = painterResource(art.back),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .width(art.backWidth * cardWidth)
                    .blur(art.backBlur.dp, BlurredEdgeTreatment.Rectangle),
                contentScale = ContentScale.Fit,
            )
            // The phone height comes from the back image's rendered width. The fade starts at 55%
            // of that height and is 45% tall, so it ends exactly at the bottom of the phone; for a
            // 600 dp phone it runs from 330 dp down for 270 dp.
            val phoneHeight = phoneHeightFor(art.backWidth * cardWidth)
            // Fade over the lower part of the mock screenshot.
            NobScreenshotFade(
                0.45f * phoneHeight,
                Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = phoneHeight * 0.55f),
            )
            // Every overlay kind shares one modifier anchored at the top start corner, so the
            // offset fractions are measured from the box's top-left corner.
            art.overlay?.let { overlay ->
                val overlayModifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(art.overlayOffsetX * cardWidth, art.overlayOffsetY * cardWidth)
                    .width(art.overlayWidth * cardWidth)
                when (overlay) {
                    NobOverlay.TIME_REMAINING -> NobTimeRemainingCard(modifier = overlayModifier)
                    NobOverlay.LONG_SENTENCE -> NobLongSentenceCard(modifier = overlayModifier)
                    NobOverlay.ALLOWED_APPS -> NobAllowedAppsCard(modifier = overlayModifier)
                    NobOverlay.OTP -> NobOtpCard(modifier = overlayModifier)
                }
            }
            // The toggle card is drawn only when the art lists at least one row label.
            if (art.toggleRows.isNotEmpty()) {
                NobToggleCard(
                    labels = art.toggleRows,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset(art.toggleOffsetX * cardWidth, art.toggleOffsetY * cardWidth)
                        .width(art.toggleWidth * cardWidth),
                )
            }
            art.badgeRes?.let { badgeRes ->
                NobBadgeChip(
                    stringResource(badgeRes),
                    rotation = art.badgeRotation,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset(art.badgeOffsetX * cardWidth, art.badgeOffsetY * cardWidth),
                )
            }
            // The front image is anchored to a bottom corner, so its offsets move it away from
            // that corner rather than from the top start.
            art.front?.let { front ->
                val painter = painterResource(front)
                // Keep the front image's own aspect ratio inside the requested width and the box height.
                val (frontWidth, frontHeight) = fitInside(
                    painter.intrinsicSize.width / painter.intrinsicSize.height,
                    art.frontWidth * cardWidth,
                    maxHeight,
                )
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .align(if (art.frontAtStart) Alignment.BottomStart else Alignment.BottomEnd)
                        .offset(art.frontOffsetX * cardWidth, art.frontOffsetY * cardWidth)
                        .size(frontWidth, frontHeight),
                    contentScale = ContentScale.Fit,
                )
            }
            // Both resource ids must be present. Because rotate comes before offset, the offset is
            // applied inside the tilted layer.
            if (art.highlightRes != null && art.highlightKindRes != null) {
                NobHighlightRow(
                    art.highlightRes,
                    art.highlightKindRes,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .rotate(-2f)
                        .offset(art.highlightOffsetX * cardWidth, art.highlightOffsetY * cardWidth)
                        .width(art.highlightWidth * cardWidth),
                )
            }
        }
        // Returning here keeps a step that has layered art from also drawing its Rive animation or
        // drawable.
        return
    }
    // Steps without layered art may play a Rive animation.
    step.riveStep?.let { rs ->
        RiveAnimationContainer(
            step = rs,
            modifier = Modifier.fillMaxSize(),
            alignment = RiveAlignment.BottomCenter,
            pointerInputMode = RivePointerInputMode.PassThrough,
        )
        return
    }
    // Otherwise a plain drawable.
    step.artRes?.let { res ->
        Image(
            painter = painterResource(res),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
        return
    }
    // With no art of any kind, the placeholder shows the pill text, or the title if the step has
    // no pill.
    NobArtPlaceholder(text = stringResource(step.pillRes ?: step.titleRes))
}

/**
 * One carousel page: the card art followed by its title and body.
 */
@Composable
internal fun NobFeaturePage(step: NobFeatureStep, pageOffset: () -> Float = { 0f }) {
    // The page column scrolls vertically but is at least as tall as the page, so short content
    // still fills the page and tall content can scroll.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The card is as tall as the page is wide, capped at 500 dp: a 412 dp wide page gets a 412
        // dp card, and an 800 dp tablet gets 500 dp.
        val cardHeight = minOf(maxWidth, 500.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .heightIn(min = maxHeight),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Parallax reads the page offset lambda. Only non-layered art gets side padding,
            // because layered art positions itself against the full width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(cardHeight)
                    .nobPageParallax(pageOffset)
                    .padding(horizontal = if (step.layeredArt == null) 24.dp else 0.dp)
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.BottomCenter,
            ) {
                NobFeatureArt(step = step)
            }
            val pillRes = step.pillRes
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The inline layout needs all three conditions. With pillInline set but pillFirst
                // false, the code takes the other branch and places the pill below the title.
                if (pillRes != null && step.pillFirst && step.pillInline) {
                    // The pill and the title's first word share one row; the rest of the title goes below.
                    val titleParts = stringResource(step.titleRes).split(" ", limit = 2)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        NobPill(text = stringResource(pillRes), rotation = 2f)
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = titleParts.getOrElse(0) { "" },
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 32.sp,
                            fontFamily = blocker_bold,
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    titleParts.getOrNull(1)?.let { rest ->
                        Text(
                            text = rest,
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 32.sp,
                            fontFamily = blocker_bold,
                            textAlign = TextAlign.Center,
                        )
                    }
                } else {
                    // Pill above the title.
                    if (pillRes != null && step.pillFirst) {
                        NobPill(text = stringResource(pillRes), rotation = -1.5f)
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    Text(
                        text = stringResource(step.titleRes),
                        color = colorResource(R.color.blocker_title_text_color),
                        fontSize = 32.sp,
                        fontFamily = blocker_bold,
                        textAlign = TextAlign.Center,
                    )
                }
                // Pill below the title.
                if (pillRes != null && !step.pillFirst) {
                    Spacer(modifier = Modifier.height(14.dp))
                    NobPill(text = stringResource(pillRes), rotation = -1f)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = nobEmphasised(stringResource(step.bodyRes)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 20.sp,
                fontFamily = blocker_medium,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}



/**
 * Shows steps.size feature pages plus one privacy page. progressForPage receives the current page
 * index. onNext goes straight to the scaffold, and onFinish is only reachable from the privacy
 * page.
 */
@Composable
internal fun NobFeaturePager(
    steps: List<NobFeatureStep>,
    progressForPage: (Int) -> Float,
    onPageShown: (Int) -> Unit = {},
    onBack: () -> Unit,
    onNext: () -> Unit,
    onFinish: () -> Unit
) {
    // the privacy page follows the last feature step
    val privacyPageIndex = steps.size
    // The extra page beyond the steps is the privacy page, so steps[page] is only read for page
    // indices below steps.size.
    val pagerState = rememberPagerState(pageCount = { steps.size + 1 })
    val scope = rememberCoroutineScope()

    // Keyed on the current page, so the effect runs once on first composition for the starting
    // page and again after each page change.
    LaunchedEffect(pagerState.currentPage) {
        onPageShown(pagerState.currentPage)
    }

    NobScaffold(
        progressForPage(pagerState.currentPage),
        true,
        {
            // On the first page, back leaves through onBack. On any other page it animates to the
            // previous page in a coroutine tied to this composition.
            if (pagerState.currentPage == 0) {
                onBack()
            } else {
                scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
            }
        },
        onNext
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            pageSpacing = 12.dp
        ) { page ->
            // signed distance of this page from the current scroll position, clamped to [-1, 1]
            val pageOffset = {
                (pagerState.currentPage - page + pagerState.currentPageOffsetFraction).coerceIn(-1f, 1f)
            }
            Box(
                modifier = Modifier.graphicsLayer {
                    // visibility is 1 for the centred page and 0 one page away. Alpha runs from
                    // 0.3 to 1 and scale from 0.88 to 1, so an offset of 0.5 gives alpha 0.65 and
                    // scale 0.94.
                    val visibility = 1f - abs(pageOffset())
                    alpha = 0.7f * visibility + 0.3f
                    scaleX = visibility * 0.12f + 0.88f
                    scaleY = scaleX
                }
            ) {
                if (page == privacyPageIndex) {
                    NobPrivacyPage(onFinish)
                } else {
                    NobFeaturePage(steps[page], pageOffset)
                }
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth().height(44.dp),
            contentAlignment = Alignment.Center
        ) {
            // page dots fade out on the privacy page
            val dotsAlpha by animateFloatAsState(
                targetValue = if (pagerState.currentPage >= privacyPageIndex) 0f else 1f,
                animationSpec = tween(200),
                label = "nobDotsAlpha"
            )
            // Once the fade reaches 0, the row leaves composition entirely.
            if (dotsAlpha > 0f) {
                Row(
                    modifier = Modifier.alpha(dotsAlpha),
                    horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)
                ) {
                    // pageCount includes the privacy page, so it also has a dot while the dots are
                    // visible.
                    repeat(pagerState.pageCount) { index ->
                        val selected = index == pagerState.currentPage
                        // The selected dot springs out to a 22 dp pill, and the others shrink back
                        // to 6 dp circles; the color change runs separately over 260 ms.
                        val dotWidth by animateDpAsState(
                            targetValue = if (selected) 22.dp else 6.dp,
                            animationSpec = spring(dampingRatio = 0.7f, stiffness = 400f),
                            label = "nobDotWidth"
                        )
                        val dotColor by animateColorAsState(
                            targetValue = if (selected) colorResource(R.color.blocker_title_text_color)
                            else colorResource(R.color.blocker_divider_color),
                            animationSpec = tween(260),
                            label = "nobDotColor"
                        )
                        Box(
                            modifier = Modifier
                                .height(6.dp)
                                .width(dotWidth)
                                .clip(CircleShape)
                                .background(dotColor)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a single page inside the scaffold with no-op back and next handlers. NobFeaturePage's
 * default page offset of 0 means the page gets no parallax shift.
 */
@Composable
internal fun NobFocusCardPreview(step: NobFeatureStep, progress: Float) {
    BlockerTheme {
        NobScaffold(progress, true, {}, {}) {
            Box(modifier = Modifier.weight(1f)) {
                NobFeaturePage(step)
            }
        }
    }
}

/**
 * text and subtitle are string resource ids. The 100 percent corner radius turns the background
 * into a full pill.
 */
@Composable
internal fun NobHighlightRow(
    text: Int,
    subtitle: Int,
    modifier: Modifier = Modifier
) {
    val titleColor = colorResource(R.color.nob_overlay_ink)
    Row(
        modifier = modifier
            .background(colorResource(R.color.onboarding_block_list_item_color), RoundedCornerShape(100))
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.list_keyword_icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(R.color.nob_overlay_ink)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The weighted column takes the free width, which pushes the edit and delete icons to the
        // end. Each line is cut to one line of text.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                stringResource(text),
                color = titleColor,
                fontSize = 10.sp,
                fontFamily = blocker_bold,
                maxLines = 1
            )
            Text(
                stringResource(subtitle),
                color = colorResource(R.color.nob_overlay_muted),
                fontSize = 8.sp,
                fontFamily = blocker_medium,
                maxLines = 1
            )
        }
        Icon(
            painter = painterResource(R.drawable.edit_list_icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(R.color.nob_overlay_ink)
        )
        Spacer(modifier = Modifier.width(10.dp))
        Icon(
            painter = painterResource(R.drawable.delete_list_item_icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(R.color.nob_overlay_ink)
        )
    }
}

// Body of the time-remaining card: a centred timer row, a rule, the emphasised body text and a close button.
@Composable
internal fun ColumnScope.timeRemainingCardContent(color: Color) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.nob_timer_card_prefix), color = color, fontSize = 10.sp, fontFamily = blocker_medium)
        // A 6 dp spacer goes before each of the last two texts, which puts the gaps between the
        // three timer texts.
        Spacer(Modifier.width(6.dp))
        Text(stringResource(R.string.nob_timer_card_time), color = color, fontSize = 18.sp, fontFamily = blocker_bold)
        Spacer(Modifier.width(6.dp))
        Text(stringResource(R.string.nob_timer_card_suffix), color = color, fontSize = 10.sp, fontFamily = blocker_medium)
    }
    NobOverlayRule()
    Text(
        nobEmphasised(stringResource(R.string.nob_timer_card_body)),
        color = color, fontSize = 13.sp, fontFamily = blocker_medium,
    )
    Spacer(Modifier.height(10.dp))
    // onClick is empty, so this button is only part of the card picture.
    BlockerBlueButton(modifier = Modifier.align(Alignment.CenterHorizontally), text = "Close", onClick = {})
}

// Card listing the string resources in [labels] as rows with an icon, the label and a switch, with dividers between rows.
@Composable
internal fun NobToggleCard(labels: List<Int>, modifier: Modifier = Modifier) {
    val ink = colorResource(R.color.nob_overlay_ink)
    // The shadow and the background use the same rounded shape, so the shadow follows the 22 dp
    // corners.
    Column(
        modifier = modifier
            .shadow(14.dp, RoundedCornerShape(22.dp))
            .background(colorResource(R.color.nob_overlay_surface), RoundedCornerShape(22.dp))
            .padding(vertical = 6.dp),
    ) {
        labels.forEachIndexed { index, labelRes ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is chosen by the row's position, not by its label, and every row from
                // the third on shares the last icon.
                NobToggleRowIcon(index, ink)
                Spacer(Modifier.width(10.dp))
                Text(
                    stringResource(labelRes), modifier = Modifier.weight(1f), color = ink,
                    fontSize = 11.sp, fontFamily = blocker_medium, maxLines = 1,
                )
                Spacer(Modifier.width(8.dp))
                // The switch is always on and its change handler does nothing, so the rows cannot
                // be toggled.
                ComposeIosSwitch(true, {})
            }
            // Dividers go between rows only, never after the last. An empty list draws just the
            // padded card.
            if (index != labels.size - 1) {
                Box(
                    Modifier.padding(horizontal = 14.dp).fillMaxWidth().height(1.dp)
                        .background(colorResource(R.color.nob_overlay_divider), RectangleShape)
                )
            }
        }
    }
}

// 18dp canvas drawing the line icon for the row at [index].
@Composable
internal fun NobToggleRowIcon(index: Int, color: Color) {
    // Every coordinate is a fraction of the 18 dp canvas, so the icons scale with its size. The
    // stroke is 1.4 dp converted to pixels.
    Canvas(Modifier.size(18.dp)) {
        val strokeWidth = 1.4.dp.toPx()
        val stroke = Stroke(strokeWidth)
        val width = size.width
        val height = size.height
        when (index) {
            0 -> {
                // Top half of an oval (start 180°, sweep 180°) whose box spans 0.28w to 0.72w, so
                // it is centred on 0.5w.
                drawArc(color, 180f, 180f, false, Offset(0.28f * width, 0.08f * height), Size(width * 0.44f, 0.44f * height), style = stroke)
                val halfHeight = height * 0.5f
                val corner = 0.12f * width
                // The rectangle spans 0.38h to 0.88h vertically. The vertical stroke runs from
                // mid-height to 0.76h, and the crossbar crosses it at 0.63h.
                drawRoundRect(color, Offset(0.14f * width, 0.38f * height), Size(0.72f * width, halfHeight), CornerRadius(corner, corner), style = stroke)
                val centerX = 0.5f * width
                drawLine(color, Offset(centerX, halfHeight), Offset(centerX, 0.76f * height), strokeWidth)
                val barY = height * 0.63f
                drawLine(color, Offset(0.37f * width, barY), Offset(width * 0.63f, barY), strokeWidth)
            }

            1 -> {
                // Three shapes stand at 18%, 50% and 82% of the width, all at 0.38h, each with a
                // radius of one tenth of the width.
                for (column in listOf(0.18f, 0.5f, 0.82f)) {
                    val center = Offset(column * width, height * 0.38f)
                    val radius = 0.1f * width
                    // Three crossing strokes, 60 degrees apart, each through the centre and
                    // 2 × radius long.
                    for (step in 0 until 3) {
                        // Steps 0, 1 and 2 give angles of 0°, 60° and 120°. Those three diameters
                        // form a six-pointed star; the 180° direction would only retrace step 0.
                        val angle = Math.toRadians((step * 60).toDouble())
                        val dx = (Math.cos(angle) * radius).toFloat()
                        val dy = (Math.sin(angle) * radius).toFloat()
                        drawLine(color, Offset(center.x - dx, center.y - dy), Offset(center.x + dx, center.y + dy), stroke.width)
                    }
                }
                val baseY = height * 0.8f
                // stroke.width is the same value as strokeWidth, so this base line matches the
                // other strokes.
                drawLine(color, Offset(0.06f * width, baseY), Offset(width * 0.94f, baseY), stroke.width)
            }

            else -> {
                // The outline runs through two straight segments and two cubic curves, and close()
                // joins the last point at (0.12w, 0.68h) back to the start.
                val path = Path()
                val leftY = 0.3f * height
                path.moveTo(0.08f * width, leftY)
                path.lineTo(width * 0.2f, height * 0.06f)
                path.lineTo(width * 0.38f, 0.2f * height)
                path.cubicTo(width * 0.6f, height * 0.12f, width * 0.96f, leftY, width * 0.86f, height * 0.62f)
                path.cubicTo(width * 0.78f, height * 0.92f, width * 0.26f, height * 0.98f, width * 0.12f, height * 0.68f)
                path.close()
                drawPath(path, color, style = stroke)
                val arcHeight = height * 0.24f
                // The arc and the rounded rectangle are both 0.24h tall. The arc's box starts at
                // 0.44h, and the rectangle sits just below at 0.58h.
                drawArc(color, 180f, 180f, false, Offset(width * 0.44f, 0.44f * height), Size(width * 0.24f, arcHeight), style = stroke)
                val corner = width * 0.06f
                drawRoundRect(color, Offset(0.4f * width, height * 0.58f), Size(0.32f * width, arcHeight), CornerRadius(corner, corner), style = stroke)
            }
        }
    }
}

/**
 * Maps a step index to a trigger name. Steps 1 and 2 share one name, and negative or larger
 * indices give null.
 */
internal fun brainTriggerFor(step: Int): String? = when (step) {
    0 -> "brainFirst"
    1, 2 -> "brainSecond"
    3 -> "brainThird"
    4 -> "brainFourth"
    else -> null
}

// Turns text with <b>...</b> markers into an annotated string whose marked parts use [boldFont].
internal fun buildEmphasised(text: String, boldFont: FontFamily): AnnotatedString {
    val builder = AnnotatedString.Builder()
    var remaining = text
    while (true) {
        // The search for "</b>" starts at the opening marker, so a "</b>" that appears before any
        // "<b>" is kept as plain text.
        val open = remaining.indexOf("<b>")
        val close = if (open < 0) -1 else remaining.indexOf("</b>", open)
        // If there is no "<b>", or a "<b>" has no later "</b>", the rest is appended as plain text
        // with the markers kept. Markers do not nest: the first "</b>" after a "<b>" closes it.
        if (open < 0 || close < 0) {
            builder.append(remaining)
            return builder.toAnnotatedString()
        }
        // The offsets 3 and 4 skip the lengths of "<b>" and "</b>". For "a <b>b</b> c", open is 2
        // and close is 6: "a " is appended plain, "b" bold, and the loop continues on " c".
        builder.append(remaining.substring(0, open))
        builder.withStyle(SpanStyle(fontFamily = boldFont)) {
            append(remaining.substring(open + 3, close))
        }
        // Each pass removes at least the seven marker characters, so the loop ends. An empty input
        // returns an empty annotated string.
        remaining = remaining.substring(close + 4)
    }
}
