package com.obmefen.blocker.launcher_screen.new_onboarding

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import com.blocking.sites.R
import com.obmefen.blocker.analytics.OnboardingPartTracker
import com.obmefen.blocker.analytics.OnboardingScreens

internal val blocker_bold = FontFamily(Font(R.font.blocker_bold))

// Largest size with the given width/height ratio that fits inside the bounds.
private fun fitInside(aspect: Float, maxWidth: Dp, maxHeight: Dp): Pair<Dp, Dp> {
    val height = maxWidth / aspect
    // For example, aspect 0.5 in 200×300dp gives a height of 400dp, which is too tall, so the
    // result is 150×300dp.
    return if (height <= maxHeight) {
        Pair(maxWidth, height)
    } else {
        Pair(aspect * maxHeight, maxHeight)
    }
}

/**
 * first throws NoSuchElementException when no FOCUS feature has this title.
 */
@Composable
private fun focusCard(titleRes: Int): NobFeatureStep =
    NobContent.features(NobPurpose.FOCUS).first { it.titleRes == titleRes }

@Composable
internal fun screenTimeCard(titleRes: Int): NobFeatureStep =
    NobContent.features(NobPurpose.SCREEN_TIME).first { it.titleRes == titleRes }

@Composable
internal fun screenTimeCardByKey(key: String): NobFeatureStep =
    NobContent.features(NobPurpose.SCREEN_TIME).first { it.key == key }

// --- Emphasised text ---------------------------------------------------------

@Composable
internal fun nobEmphasised(text: String): AnnotatedString =
    remember(text) { buildEmphasised(text, blocker_bold) }

private fun nobTextSwap(forward: Boolean): ContentTransform {
    // Moving forward, new text rises from half its height below while the old text exits upward by
    // a third. Moving backward, both directions flip.
    val dir = if (forward) 1 else -1
    val easing = FastOutSlowInEasing
    // Unclipped, so the scaled and sliding text is not cut off while the size animates.
    return ContentTransform(
        slideInVertically(tween(360, 90, easing), initialOffsetY = { it * dir / 2 }) +
            fadeIn(tween(300, 90)) +
            scaleIn(spring(0.55f, 200f), initialScale = 0.9f),
        slideOutVertically(tween(260, easing = easing), targetOffsetY = { -it * dir / 3 }) +
            fadeOut(tween(200)) + scaleOut(tween(260), targetScale = 0.94f),
        sizeTransform = SizeTransform(clip = false),
    )
}

private fun Modifier.nobPageParallax(pageOffset: () -> Float): Modifier =
    this.graphicsLayer {
        // Read inside the layer block, so offset changes redraw the layer without recomposing.
        // Each full page of offset shifts the content by 22% of its width.
        val offset = pageOffset()
        translationX = size.width * offset * 0.22f
    }

// Phone frame height for a given width, at a fixed aspect ratio.
private fun phoneHeightFor(width: Dp): Dp = width * 1.3277028f

// True when the index did not move backwards since its previous value.
@Composable
private fun rememberForward(current: Int): Boolean {
    val last = androidx.compose.runtime.remember { mutableIntStateOf(current) }
    // Keyed on current, so recomposing with an unchanged index returns the cached result instead
    // of comparing the index with itself again. An equal index counts as forward.
    return remember(current) {
        val forward = current >= last.intValue
        last.intValue = current
        forward
    }
}

private fun reportBScreen(screen: String, detail: String) {
    OnboardingScreens.report(screen, detail)
    OnboardingPartTracker.step("intro", OnboardingScreens.keyOf(screen))
}
