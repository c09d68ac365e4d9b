/*
 * Builds an onboarding screen that reveals a list of feature rows one at a time, each with a
 * hard-coded competitor price, then a total row, then a highlighted card showing the app's own
 * yearly price. One counter drives all ten AnimatedVisibility blocks, and a coroutine started once
 * on entry advances it. After the last block appears, the same coroutine scrolls to the bottom and
 * sets a flag that starts the card's scale and border animations. ComparisonItem lays out each
 * feature row from an icon, a title, optional replaced-app icons and a price. A fixed overlay at
 * the bottom fades the scrolling content and holds the continue button, which calls onBlockP; the
 * top text calls onSkip.
 */
package com.obmefen.blocker.onboarding_screen.premium_free_trail_screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.delay

@Composable
fun OneAppReplaceAllScreen(
    onBlockP: () -> Unit,
    onSkip: () -> Unit,
) {
    // The three families are built here and passed to ComparisonItem as parameters, so the rows
    // use the same faces as the header and the totals.
    val blockerBold = FontFamily(Font(R.font.blocker_bold))
    val blockerMedium = FontFamily(Font(R.font.blocker_medium))
    val blockerRegular = FontFamily(Font(R.font.blocker_regular))

    // The scroll state is shared by two users: the Column's verticalScroll and the effect's
    // animateScrollTo. Its maxValue stays 0 until the content is taller than the viewport.
    val scrollState = rememberScrollState()
    // Counts from 0 up to 10 and never goes back down. Block n below shows once the count reaches
    // n: 1 to 8 are feature rows, 9 is the total row and 10 is the app's own card. Because the
    // count only grows, a block stays visible once it appears. The count is remembered without a
    // key, so it resets to 0 only when the screen leaves composition, and the effect then runs
    // again from the start.
    var visibleItemCount by remember { mutableIntStateOf(0) }
    // Flips from false to true once and is never reset. Both animateFloatAsState values below read
    // it, so the scale and the border start together.
    var isScrollFinished by remember { mutableStateOf(false) }

    // Reveal the comparison rows one by one, then scroll to the end and highlight the Block P card
    LaunchedEffect(Unit) {
        // Ten steps of 250 ms put row 1 on screen at 250 ms and the final card at 2500 ms. With
        // the 600 ms pause that follows, the scroll begins at about 3100 ms after entry.
        for (count in 1..10) {
            delay(250)
            visibleItemCount = count
        }
        // Leaves time for the comparison card's animateContentSize growth to settle before
        // maxValue is read. Otherwise the scroll target could fall short of the final content
        // height.
        delay(600)
        // maxValue is read once, when the call starts, so height added after that point is not
        // scrolled to. The spring keeps the default no-bounce damping, and stiffness 50 makes it
        // slow.
        // animateScrollTo suspends until the scroll ends, so the highlight starts only after the
        // card has been scrolled into view, or once a drag interrupts the scroll.
        try {
            scrollState.animateScrollTo(scrollState.maxValue, animationSpec = spring(stiffness = 50f))
        } finally {
            // The flag is set in finally so that it still runs when the scroll is cancelled by a
            // drag or by the screen leaving composition. A cancellation exception would skip a
            // plain statement placed after the call, and the highlight would never start.
            isScrollFinished = true
        }
    }

    // Block P scale animation
    val blockPScale by animateFloatAsState(
        targetValue = if (isScrollFinished) 1.05f else 1f,
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 200f
        ),
        label = "blockPScale"
    )
    // Block P Border Alpha (subtle glow)
    val blockPBorderAlpha by animateFloatAsState(
        targetValue = if (isScrollFinished) 1f else 0f,
        animationSpec = tween(800),
        label = "blockPBorderAlpha"
    )

    // Both specs are shared by all ten blocks. The slide spring is typed IntOffset because
    // slideInHorizontally works in whole pixels. Its low stiffness of 50 makes rows drift in
    // slowly, while the fade runs for a fixed 1000 ms.
    val itemSlideSpec = spring<IntOffset>(dampingRatio = 0.75f, stiffness = 50f)
    val itemFadeSpec = tween<Float>(1000)

    // Children of the Box stack in order, so the bottom overlay declared after the scrolling
    // Column draws on top of it. The Column ends with a 120 dp spacer so the final card can scroll
    // clear of the 140 dp overlay.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_color_dark))
    ) {

        // verticalScroll comes before padding, so the 20 dp side padding sits inside the scrolled
        // content rather than around the viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // clickable is applied before padding, so the 8 dp padding counts as part of the
                // touch target.
                Text(
                    stringResource(R.string.permission_screen_skip_text),
                    modifier = Modifier
                        .clickable { onSkip() }
                        .padding(8.dp),
                    color = colorResource(R.color.onboarding_title_text_color),
                    fontSize = 14.sp,
                    fontFamily = blockerMedium
                )
            }
            Spacer(Modifier.height(20.dp))


            // Only the prefix gets the blue span. The suffix takes the color passed to Text below.
            // Each part is appended with a leading space, so the centered title also begins with a
            // space.
            val titleBuilder = buildAnnotatedString {
                withStyle(SpanStyle(color = colorResource(R.color.onboarding_button_color_blue))) {
                    append(" ${stringResource(R.string.one_app_replace_all_title_prefix)}")
                }
                append(" ${stringResource(R.string.one_app_replace_all_title_suffix)}")
            }
            Text(
                text = titleBuilder,
                color = colorResource(R.color.onboarding_title_text_color),
                fontSize = 34.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = blockerBold,
                textAlign = TextAlign.Center,
                lineHeight = 40.sp
            )

            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.one_app_replace_all_subtitle),
                color = colorResource(R.color.onboarding_title_text_color),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                fontFamily = blockerMedium,
            )
            // The card below animates its own height with animateContentSize, which is placed
            // before clip and background. As a result, the rounded background grows smoothly with
            // each revealed row instead of jumping.
            Spacer(Modifier.height(30.dp))

            // Comparison card
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(spring(dampingRatio = 0.75f, stiffness = 200f))
                    .clip(RoundedCornerShape(25.dp))
                    .background(colorResource(R.color.blocker_card_background_color))
                    .padding(16.dp)
            ) {
                // Row 1: Adult Blocker
                AnimatedVisibility(
                    visible = visibleItemCount >= 1,
                    enter = fadeIn(itemFadeSpec) + slideInHorizontally(
                        animationSpec = itemSlideSpec,
                        initialOffsetX = { 60 }
                    )
                ) {
                    // The row and its divider share one Column, so they appear and slide in as one
                    // unit. While hidden, the content is not composed and takes no height, so the
                    // card grows only as rows are revealed.
                    Column {
                        // Prices are literal strings; "\$" escapes Kotlin's string template sign.
                        // The row prices 22, 35, 56, 67, 109, 39 and 15 sum to 343, which is the
                        // figure hard-coded in the total row. Changing one price therefore means
                        // changing the total by hand.
                        ComparisonItem(
                            icon = R.drawable.adult_content_icon,
                            title = stringResource(R.string.comparison_adult_blocker),
                            replacedIcons = listOf(R.drawable.blocker_x_icon),
                            priceText = "\$22",
                            fontBold = blockerBold,
                            fontMedium = blockerMedium
                        )
                        // The divider color is copied at half alpha, which replaces the resource
                        // color's own alpha rather than multiplying it.
                        HorizontalDivider(
                            thickness = 0.5.dp,
                            color = colorResource(R.color.blocker_divider_color).copy(alpha = 0.5f)
                        )
                    }
                }

                // Row 2: Website Blocker
                AnimatedVisibility(
                    visible = visibleItemCount >= 2,
                    enter = fadeIn(itemFadeSpec) + slideInHorizontally(
                        animationSpec = itemSlideSpec,
                        initialOffsetX = { 60 }
                    )
                ) {
                    Column {
                        ComparisonItem(
                            icon = R.drawable.comparision_website_block_icon,
                            title = stringResource(R.string.comparison_website_blocker),
                            replacedIcons = listOf(
                                R.drawable.block_site_app_icon,
                                R.drawable.freedom_app_icon
                            ),
                            priceText = "\$35",
                            fontBold = blockerBold,
                            fontMedium = blockerMedium
                        )
                        HorizontalDivider(
                            thickness = 0.5.dp,
                            color = colorResource(R.color.blocker_divider_color).copy(alpha = 0.5f)
                        )
                    }
                }

                // Row 3: App blocker
                AnimatedVisibility(
                    visible = visibleItemCount >= 3,
                    enter = fadeIn(itemFadeSpec) + slideInHorizontally(
                        animationSpec = itemSlideSpec,
                        initialOffsetX = { 60 }
                    )
                ) {
                    Column {
                        ComparisonItem(
                            icon = R.drawable.comparision_app_block_icon,
                            title = stringResource(R.string.comparison_app_blocker),
                            replacedIcons = listOf(
                                R.drawable.app_block_icon,
                                R.drawable.pal_app_icon
                            ),
                            priceText = "\$56",
                            fontBold = blockerBold,
                            fontMedium = blockerMedium
                        )
                        HorizontalDivider(
                            thickness = 0.5.dp,
                            color = colorResource(R.color.blocker_divider_color).copy(alpha = 0.5f)
                        )
                    }
                }

                // Row 4: Focus Timer
                AnimatedVisibility(
                    visible = visibleItemCount >= 4,
                    enter = fadeIn(itemFadeSpec) + slideInHorizontally(
                        animationSpec = itemSlideSpec,
                        initialOffsetX = { 60 }
                    )
                ) {
                    Column {
                        ComparisonItem(
                            icon = R.drawable.comparision_focus_timer_icon,
                            title = stringResource(R.string.comparison_focus_timer),
                            replacedIcons = listOf(
                                R.drawable.stay_focused_app_icon,
                                R.drawable.forest_app_icon
                            ),
                            priceText = "\$67",
                            fontBold = blockerBold,
                            fontMedium = blockerMedium
                        )
                        HorizontalDivider(
                            thickness = 0.5.dp,
                            color = colorResource(R.color.blocker_divider_color).copy(alpha = 0.5f)
                        )
                    }
                }

                // Row 5: App Timer
                AnimatedVisibility(
                    visible = visibleItemCount >= 5,
                    enter = fadeIn(itemFadeSpec) + slideInHorizontally(
                        animationSpec = itemSlideSpec,
                        initialOffsetX = { 60 }
                    )
                ) {
                    Column {
                        // The price is empty, so the trailing Text in ComparisonItem draws nothing
                        // and this row adds nothing to the 343 total.
                        ComparisonItem(
                            icon = R.drawable.comparision_app_timer_icon,
                            title = stringResource(R.string.comparison_app_timer),
                            replacedIcons = listOf(
                                R.drawable.screen_time_icon,
                                R.drawable.digital_well_app_icon
                            ),
                            priceText = "",
                            fontBold = blockerBold,
                            fontMedium = blockerMedium
                        )
                        HorizontalDivider(
                            thickness = 0.5.dp,
                            color = colorResource(R.color.blocker_divider_color).copy(alpha = 0.5f)
                        )
                    }
                }

                // Row 6: Accountability Partner
                AnimatedVisibility(
                    visible = visibleItemCount >= 6,
                    enter = fadeIn(itemFadeSpec) + slideInHorizontally(
                        animationSpec = itemSlideSpec,
                        initialOffsetX = { 60 }
                    )
                ) {
                    Column {
                        ComparisonItem(
                            icon = R.drawable.accountability_partner_icon,
                            title = stringResource(R.string.comparison_accountability_partner),
                            replacedIcons = listOf(
                                R.drawable.convenant_eyes_app_icon,
                                R.drawable.one_sec_app_icon
                            ),
                            priceText = "\$109",
                            fontBold = blockerBold,
                            fontMedium = blockerMedium
                        )
                        HorizontalDivider(
                            thickness = 0.5.dp,
                            color = colorResource(R.color.blocker_divider_color).copy(alpha = 0.5f)
                        )
                    }
                }

                // Row 7: Desktop Blocking
                AnimatedVisibility(
                    visible = visibleItemCount >= 7,
                    enter = fadeIn(itemFadeSpec) + slideInHorizontally(
                        animationSpec = itemSlideSpec,
                        initialOffsetX = { 60 }
                    )
                ) {
                    Column {
                        ComparisonItem(
                            icon = R.drawable.comparision_app_blocking_desk_icon,
                            title = stringResource(R.string.comparison_blocking_on_desktop),
                            replacedIcons = listOf(R.drawable.cold_turkey_icon),
                            priceText = "\$39",
                            fontBold = blockerBold,
                            fontMedium = blockerMedium
                        )
                        HorizontalDivider(
                            thickness = 0.5.dp,
                            color = colorResource(R.color.blocker_divider_color).copy(alpha = 0.5f)
                        )
                    }
                }

                // Row 8: All Platforms
                AnimatedVisibility(
                    visible = visibleItemCount >= 8,
                    enter = fadeIn(itemFadeSpec) + slideInHorizontally(
                        animationSpec = itemSlideSpec,
                        initialOffsetX = { 60 }
                    )
                ) {
                    // With replacedIcons left at its empty default and no description,
                    // ComparisonItem shows no subtitle text or icons, only the title.
                    Column {
                        // No replaced apps listed for this row
                        ComparisonItem(
                            icon = R.drawable.comparision_all_platform_icon,
                            title = stringResource(R.string.comparison_access_all_platforms),
                            priceText = "\$15",
                            fontBold = blockerBold,
                            fontMedium = blockerMedium
                        )
                        HorizontalDivider(
                            thickness = 0.5.dp,
                            color = colorResource(R.color.blocker_divider_color).copy(alpha = 0.5f)
                        )
                    }
                }

                // This spacer and the one after the total row sit outside any AnimatedVisibility,
                // so they are present from the start. At count 0 the card is already 62 dp tall:
                // 16 dp padding, 22 dp, 8 dp and 16 dp padding.
                Spacer(Modifier.height(22.dp))

                // Row 9: Other Apps
                AnimatedVisibility(
                    visible = visibleItemCount >= 9,
                    enter = fadeIn(itemFadeSpec) + slideInHorizontally(
                        animationSpec = itemSlideSpec,
                        initialOffsetX = { 60 }
                    )
                ) {
                    // SpaceBetween pushes the label group to the left edge and the yearly total to
                    // the right edge.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.comparision_all_other_apps_icon),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )

                            Spacer(modifier = Modifier.width(12.dp))

                            Text(
                                text = stringResource(R.string.comparison_total_other_apps),
                                color = colorResource(R.color.blocker_title_text_color),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = blockerBold
                            )
                        }

                        // 343 is the sum of the row prices above. The per-year suffix is used
                        // as-is here but lowercased in the app's own card.
                        Text(
                            text = "\$343 " + stringResource(R.string.comparison_per_year_suffix),
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = blockerBold
                        )
                    }
                }

                Spacer(Modifier.height(8.dp))
            }

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            // Block P - Grand Total with Highlight Animation
            AnimatedVisibility(
                visible = visibleItemCount >= 10,
                enter = fadeIn(itemFadeSpec) + slideInHorizontally(
                    animationSpec = itemSlideSpec,
                    initialOffsetX = { 80 }
                )
            ) {
                // graphicsLayer comes first in the chain, so the scale applies to the clip,
                // background, border and padding together. The border shares the 24 dp shape with
                // the clip so that it follows the rounded corners.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer {
                            scaleX = blockPScale
                            scaleY = blockPScale
                        }
                        .clip(RoundedCornerShape(24.dp))
                        .background(colorResource(R.color.dash_board_card_bluish_14))
                        .border(
                            2.dp,
                            colorResource(R.color.onboarding_button_color_blue).copy(alpha = blockPBorderAlpha),
                            RoundedCornerShape(24.dp)
                        )
                        .padding(20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Block P avatar
                        Image(
                            painter = painterResource(id = R.drawable.blocker_dog_with_logo),
                            contentDescription = null,
                            modifier = Modifier.size(36.dp)
                        )

                        Spacer(modifier = Modifier.width(12.dp))

                        // The name is a literal string, unlike the other labels on this screen,
                        // which come from string resources.
                        Text(
                            text = "BlockP",
                            color = colorResource(R.color.onboarding_title_text_color),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = blockerBold
                        )
                    }

                    // Kotlin's lowercase() is locale-invariant, so the suffix's casing here does
                    // not depend on the device language.
                    Text(
                        text = "\$39 ${stringResource(R.string.comparison_per_year_suffix).lowercase()}",
                        color = colorResource(R.color.onboarding_button_color_blue),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = blockerBold,
                    )
                }
            }

            // Room for the bottom button overlay
            Spacer(Modifier.height(120.dp))
        }

        // Bottom fade with the continue button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp)
                .align(Alignment.BottomCenter)
        ) {
            // Over the 140 dp overlay, the gradient runs from fully transparent at the top, to 0.9
            // alpha at 42 dp, to fully opaque from 70 dp down. Scrolled content is therefore
            // hidden behind the button area.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            0f to colorResource(R.color.background_color_dark).copy(alpha = 0f),
                            0.3f to colorResource(R.color.background_color_dark).copy(alpha = 0.9f),
                            0.5f to colorResource(R.color.background_color_dark)
                        )
                    )
            )
            // This layer starts 10 dp lower and adds a light blurred tint over the fade. Compose's
            // blur modifier takes effect only on Android 12 and above; on earlier versions only
            // the faint gradient is drawn.
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(top = 10.dp)
                    .graphicsLayer { alpha = 0.99f }
                    .blur(25.dp)
                    .background(
                        Brush.verticalGradient(
                            0f to colorResource(R.color.background_color_dark).copy(alpha = 0f),
                            0.2f to colorResource(R.color.background_color_dark).copy(alpha = 0.15f),
                            1f to colorResource(R.color.background_color_dark).copy(alpha = 0.2f)
                        )
                    )
            )
            // A 0.5 dp line at 20% alpha, placed 25 dp below the top of the overlay. It is
            // declared after the two backgrounds, so it draws above them.
            Box(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .padding(top = 25.dp)
                    .height(0.5.dp)
                    .background(colorResource(R.color.blocker_divider_color).copy(alpha = 0.2f))
            )
            // Declared last, so the button draws above the fades and the line, centered in the 140
            // dp overlay. Its click goes straight to the onBlockP callback.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                BlockerBlueButton(
                    text = stringResource(R.string.launcher_screen_continue_text),
                    onClick = onBlockP
                )
            }
        }
    }
}

/**
 * Renders the screen inside BlockerTheme with no-op callbacks, so tapping skip or continue in the
 * preview does nothing.
 */
@Preview(name = "One App Replace All Screen", showBackground = true, showSystemUi = true)
@Composable
fun OneAppReplaceAllScreenPreview() {

    BlockerTheme {
        OneAppReplaceAllScreen(
            onBlockP = { },
            onSkip = { }
        )
    }

}

/**
 * Draws one feature row: a fixed 28 dp icon, a title, and a subtitle line, with the price aligned
 * to the right edge. The subtitle is either the replaces prefix followed by the replaced-app
 * icons, or the description text. The description is shown only when replacedIcons is empty, and
 * no caller in this screen passes one. fontMedium styles the title and subtitle, and fontBold
 * styles the price.
 */
@Composable
fun ComparisonItem(
    icon: Int,
    title: String,
    description: String = "",
    replacedIcons: List<Int> = emptyList(),
    priceText: String,

    fontBold: FontFamily,
    fontMedium: FontFamily,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the left group whatever width the price text leaves, so a long title
        // wraps instead of pushing the price off the row.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Feature icon
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(28.dp)
            )

            Spacer(modifier = Modifier.width(12.dp))

            Column {
                Text(
                    text = title,
                    color = colorResource(R.color.blocker_title_text_color),
                    fontSize = 16.sp,
                    fontFamily = fontMedium,
                )

                Spacer(modifier = Modifier.height(4.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // For example, row 1 has one icon, so the text becomes the replaces prefix.
                    // Row 8 has an empty list and the default empty description, so the text is
                    // empty.
                    val replacedText = if (replacedIcons.isNotEmpty()) {
                        stringResource(R.string.comparison_replaces_prefix)
                    } else {
                        description
                    }

                    // An empty subtitle is skipped entirely rather than composed as a blank Text,
                    // so it adds no width before the icons.
                    if (replacedText.isNotEmpty()) {
                        Text(
                            text = replacedText,
                            color = colorResource(R.color.blocker_text_desc_color),
                            fontSize = 14.sp,
                            fontFamily = fontMedium
                        )
                    }

                    // The index is ignored. Each icon uses wrapContentSize, so it draws at the
                    // drawable's own size, unlike the fixed 28 dp feature icon. The 4 dp start
                    // padding spaces the icons from the prefix and from each other.
                    replacedIcons.forEachIndexed { _, replacedIcon ->
                        Image(
                            painter = painterResource(id = replacedIcon),
                            contentDescription = null,
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(start = 4.dp)
                        )
                    }
                }
            }
        }

        // Placed after the weighted group, so it is measured at its natural width and stays
        // right-aligned. An empty priceText, as in row 5, leaves it blank.
        Text(
            text = priceText,
            color = colorResource(R.color.blocker_text_desc_color),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontBold
        )
    }
}
