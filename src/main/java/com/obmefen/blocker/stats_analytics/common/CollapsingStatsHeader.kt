/*
 * Draws a stats header driven by a collapse fraction from 0 (fully expanded) to 1 (fully
 * collapsed). A screen gets the fraction from rememberCollapseFraction, which derives it from its
 * LazyListState, and passes it into CollapsingStatsHeader. Because the fraction is a derived
 * state, readers update only when the computed value changes, not on every scroll pixel. As the
 * fraction grows, the header's height, the leading slot's position and the alphas of the title and
 * subtitle all follow from it.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp

/** Scroll distance in pixels over which the header collapses fully. */
private const val HEADER_COLLAPSE_PX = 260f

/**
 * This is the space kept for the leading slot. When a slot is present, the subtitle starts 12 dp
 * past it.
 */
private val LEADING_WIDTH = 40.dp

/**
 * Header that shrinks from [expandedHeight] to [collapsedHeight]: the big title fades out in the
 * first half of the collapse and the subtitle fades in during the second half.
 */
@Composable
fun CollapsingStatsHeader(
    collapseFraction: Float,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    expandedHeight: Dp = 130.dp,
    collapsedHeight: Dp = 56.dp,
    titleSp: Int = 36,
    leadingSlot: (@Composable () -> Unit)? = null,
) {
    // With the default heights, a fraction of 0.5 gives 130 + (56 − 130) × 0.5 = 93 dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(lerp(expandedHeight, collapsedHeight, collapseFraction))
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        if (leadingSlot != null) {
            // The vertical bias runs from −1 (top) to 0 (vertical centre). At a fraction of 0.5 it
            // is −0.5, so the slot sits halfway down.
            Box(
                modifier = Modifier.align(
                    BiasAlignment(-1f, androidx.compose.ui.util.lerp(-1f, 0f, collapseFraction))
                )
            ) { leadingSlot() }
        }
        // For example, a fraction of 0.25 gives a title alpha of 0.5. From 0.5 upward the alpha is
        // 0, so the Text is not composed at all.
        val titleAlpha = (1f - 2f * collapseFraction).coerceIn(0f, 1f)
        if (titleAlpha > 0f) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.BottomStart).padding(bottom = 8.dp).alpha(titleAlpha),
                color = Color.White,
                fontSize = titleSp.sp,
                fontFamily = blocker_bold,
                lineHeight = (titleSp + 4).sp,
            )
        }
        // A fraction of 0.75 gives a subtitle alpha of 0.5. At a fraction of exactly 0.5, both
        // alphas are 0, so the title and subtitle are never visible together.
        val subtitleAlpha = (2f * collapseFraction - 1f).coerceIn(0f, 1f)
        if (subtitleAlpha > 0f) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = if (leadingSlot != null) LEADING_WIDTH + 12.dp else 0.dp)
                    .alpha(subtitleAlpha),
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = blocker_bold,
            )
        }
    }
}

/** Collapse fraction of the header, derived from the list scroll and cached per list state. */
@Composable
fun rememberCollapseFraction(state: LazyListState): State<Float> =
    remember(state) { derivedStateOf { collapseFractionOf(state) } }

private fun collapseFractionOf(state: LazyListState): Float {
    // Once the first item has scrolled away, the header stays fully collapsed, whatever the
    // offset. Otherwise an offset of 130 px gives a fraction of 0.5.
    if (state.firstVisibleItemIndex > 0) return 1f
    return (state.firstVisibleItemScrollOffset / HEADER_COLLAPSE_PX).coerceIn(0f, 1f)
}
