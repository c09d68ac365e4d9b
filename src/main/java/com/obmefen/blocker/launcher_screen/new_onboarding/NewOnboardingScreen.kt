package com.obmefen.blocker.launcher_screen.new_onboarding

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.rotate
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

// Font families from module resources.
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))

private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

@Preview(name = "Block Applications and Sites card", showBackground = true, widthDp = 412)
@Composable
private fun NobBlockApplicationsCardPreview() {
    BlockerTheme {
        scaffoldSmallPreviewContent()
    }
}

@Composable
private fun NobFeatureArt(step: NobFeatureStep) {
    // Layered card art: the mock plus its overlays, all placed relative to the available width.
    step.layeredArt?.let { art ->
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // Every offset and width fraction in the art is multiplied by this width. For example,
            // an overlayOffsetX of 0.1 on a 400dp card is 40dp, so the layout scales with the
            // screen.
            val cardWidth = maxWidth
            Image(
                painter = painterResource(art.back),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .width(art.backWidth * cardWidth)
                    .blur(art.backBlur, BlurredEdgeTreatment.Rectangle),
                contentScale = ContentScale.Fit,
            )
            // Height comes from the back image's rendered width. The fade starts 55% down and
            // spans 45% of that height, so it ends at the mock's bottom edge.
            val phoneHeight = phoneHeightFor(art.backWidth * cardWidth)
            // Fade over the lower part of the mock screenshot.
            NobScreenshotFade(
                0.45f * phoneHeight,
                Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = phoneHeight * 0.55f),
            )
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
            if (art.toggleRows.isNotEmpty()) {
                NobToggleCard(
                    toggleRowResIds = art.toggleRows,
                    modifier = Modifier
                        .padding(top = art.toggleOffsetY * cardWidth)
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
            // The front image is anchored to the bottom corner chosen by frontAtStart. It is
            // capped by both the requested width and the full box height.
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
            // The highlight needs both resources. If only one is set, nothing is drawn.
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
        // Returning here gives layered art precedence, so a step that also sets riveStep or artRes
        // still shows only the layered art.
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
        // A Rive animation wins over artRes, so artRes is shown only when neither layeredArt nor
        // riveStep is set.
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
    // With no art of any kind, the placeholder shows the pill text, or the title when there is no
    // pill.
    NobArtPlaceholder(text = stringResource(step.pillRes ?: step.titleRes))
}

/**
 * One carousel page: the card art followed by its title and body.
 */
@Composable
private fun NobFeaturePage(step: NobFeatureStep, pageOffset: () -> Float = { 0f }) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The art box is square up to 500dp. A 412dp-wide page gets a 412dp card, and a 600dp-wide
        // page gets 500dp.
        val cardHeight = minOf(maxWidth, 500.dp)
        // Inside verticalScroll the height is unbounded, so heightIn(min = maxHeight) keeps the
        // column at least one page tall.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .heightIn(min = maxHeight),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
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
                // pillInline has effect only together with pillFirst. A pill placed after the
                // title always goes on its own row below.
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
                    // A title with no space yields one part, so no second line is drawn. The 10dp
                    // spacer above is still added.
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
