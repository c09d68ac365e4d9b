package com.obmefen.blocker.launcher_screen.new_onboarding

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.launch
import kotlin.math.abs

val blocker_bold : FontFamily = FontFamily(
    Font(R.font.blocker_bold)
)

val blocker_medium : FontFamily = FontFamily(
    Font(R.font.blocker_medium)
)

@Composable
private fun NobFeaturePager(
    steps: List<NobFeatureStep>,
    progressForPage: (Int) -> Float,
    onPageShown: (Int) -> Unit = {},
    onBack: () -> Unit,
    onNext: () -> Unit,
    onFinish: () -> Unit
) {
    // the privacy page follows the last feature step
    val privacyPageIndex = steps.size
    // One extra page beyond the feature steps holds the privacy page, so with an empty step list
    // the pager still shows the privacy page alone at index 0.
    val pagerState = rememberPagerState(pageCount = { steps.size + 1 })
    val scope = rememberCoroutineScope()

    // Keyed on the current page, so this re-runs on every page change and also once for the
    // initial page.
    LaunchedEffect(pagerState.currentPage) {
        onPageShown(pagerState.currentPage)
    }

    NobScaffold(
        progressForPage(pagerState.currentPage),
        true,
        {
            // Back on the first page leaves the pager through onBack; on any later page it only
            // scrolls one page back.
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
            // The offset lambda is read inside graphicsLayer, so the fade and scale follow the
            // scroll in the layer phase instead of recomposing each page.
            Box(
                modifier = Modifier.graphicsLayer {
                    // Offset 0 gives alpha 1 and scale 1, offset ±1 gives alpha 0.3 and scale
                    // 0.88, and offset 0.5 gives alpha 0.65 and scale 0.94.
                    val visibility = 1f - abs(pageOffset())
                    alpha = 0.7f * visibility + 0.3f
                    scaleX = visibility * 0.12f + 0.88f
                    // Scaling uses the same factor on both axes so the page keeps its aspect
                    // ratio.
                    scaleY = scaleX
                }
            ) {
                // Any page below privacyPageIndex is below steps.size, so indexing steps here
                // stays in range.
                if (page == privacyPageIndex) {
                    NobPrivacyPage(onFinish, pageOffset)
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
            // Once the fade reaches zero the dots leave composition entirely instead of drawing
            // transparently.
            if (dotsAlpha > 0f) {
                Row(
                    modifier = Modifier.alpha(dotsAlpha),
                    horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)
                ) {
                    // The dot count includes the privacy page, but its dot is selected only while
                    // the row is fading out.
                    repeat(pagerState.pageCount) { index ->
                        val selected = index == pagerState.currentPage
                        // Each dot animates its own width, so the old and new selected dots shrink
                        // and grow at the same time.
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

@Composable
private fun NobFocusCardPreview(step: NobFeatureStep, progress: Float) {
    BlockerTheme {
        NobScaffold(progress, true, {}, {}) {
            Box(modifier = Modifier.weight(1f)) {
                NobFeaturePage(step)
            }
        }
    }
}

@Composable
private fun NobHighlightRow(
    text: Int,
    subtitle: Int,
    modifier: Modifier = Modifier
) {
    val titleColor = colorResource(R.color.nob_overlay_ink)
    // RoundedCornerShape(100) takes a percentage, which rounds the ends fully into a pill.
    Row(
        modifier = modifier
            .background(colorResource(R.color.onboarding_block_list_item_color), RoundedCornerShape(100))
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icons are decorative, so they have no content description.
        Icon(
            painter = painterResource(R.drawable.list_keyword_icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(R.color.nob_overlay_ink)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Weight lets the text take the leftover width so the trailing icons stay at the end, and
        // long text is cut to one line.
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
