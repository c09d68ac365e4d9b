/*
 * Builds the onboarding paywall step that either shows an animated three-step trial timeline or,
 * when isTrial is false, a stats row, followed by one annual plan card and a fixed Continue
 * button. A single LaunchedEffect flips a chain of remembered Boolean flags on a timer, and each
 * flag drives an animateFloatAsState alpha that fades one timeline text or the offer column in.
 * BoxWithConstraints supplies the screen size, which sets most spacings as fractions of the height
 * and picks smaller fonts below 360 dp width. PlanCard renders the offer, and two previewable
 * composables call the screen with sample strings.
 */
package com.obmefen.blocker.onboarding_screen.premium_free_trail_screens

import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Alignment
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.premium_screen.PremiumStatsRow
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment as ComposeAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.delay

/**
 * Both flows share one layout; isTrial switches the title, the timeline versus stats block, the
 * offer fade, the plan card text and the button label. The same two strings swap roles between
 * flows, as traced in the PlanCard call below.
 */
@Composable
fun TrialReminderScreen(
    title: String,
    subtitle: String,
    onContinue: () -> Unit,   // primary CTA
    onSkip: () -> Unit,        // secondary CTA
    isTrial: Boolean = true,    // true = 3-day trial flow, false = direct plan flow
    badge: String = ""        // only used when isTrial = false
) {
    // The bold resource is used for the headline and prices, and the medium one for body text.
    // Both families are rebuilt on each recomposition of this function.
    val spaceGrotesk = FontFamily(
        Font(R.font.blocker_bold),
    )

    val manrope = FontFamily(
        Font(R.font.blocker_medium),
    )

    // Each flag starts false and is set only once, by the effect below. Because they are
    // remembered, a recomposition keeps the revealed state, but leaving and re-entering
    // composition resets them and replays the sequence.
    var showTodayTitle by remember { mutableStateOf(false) }
    var showTodayDesc by remember { mutableStateOf(false) }

    var showDayTitle by remember { mutableStateOf(false) }

    var showDayDesc by remember { mutableStateOf(false) }

    var showDay2Title by remember { mutableStateOf(false) }
    var showDay2Desc by remember { mutableStateOf(false) }

    var showOfferLayout by remember { mutableStateOf(false) }

    // Each alpha eases from 0 to 1 over 1000 ms once its flag turns true. Nothing sets a flag back
    // to false, so none of them fades out again.
    val todayTitleAlpha by animateFloatAsState(if (showTodayTitle) 1f else 0f, animationSpec = tween(1000), label = "")
    val todayDescAlpha by animateFloatAsState(if (showTodayDesc) 1f else 0f, animationSpec = tween(1000), label = "")
    val dayTitleAlpha by animateFloatAsState(if (showDayTitle) 1f else 0f, animationSpec = tween(1000), label = "")
    val dayDescAlpha by animateFloatAsState(if (showDayDesc) 1f else 0f, animationSpec = tween(1000), label = "")
    val day2TitleAlpha by animateFloatAsState(if (showDay2Title) 1f else 0f, animationSpec = tween(1000), label = "")
    val day2DescAlpha by animateFloatAsState(if (showDay2Desc) 1f else 0f, animationSpec = tween(1000), label = "")
    val offerLayoutAlpha by animateFloatAsState(if (showOfferLayout) 1f else 0f, animationSpec = tween(1000), label = "")

    // Reveals the timeline entries one after another, then the offer
    LaunchedEffect(Unit) {

        // Cumulative reveal times: today title at 1.0 s, its description at 2.0 s, the second
        // entry's title at 3.5 s, its description at 4.5 s, the third entry's title at 5.5 s and
        // its description at 6.5 s. With the 1000 ms fade, the last text is fully visible at 7.5
        // s.
        delay(1000)
        showTodayTitle = true

        delay(1000)
        showTodayDesc = true

        delay(1500)
        showDayTitle = true

        delay(1000)
        showDayDesc = true

        delay(1000)
        showDay2Title = true

        delay(1000)
        showDay2Desc = true

        // There is no delay before this, so the offer starts fading at 6.5 s together with the
        // last description. In the non-trial flow the timeline is never composed and the offer
        // ignores this alpha, but the effect still runs.
        showOfferLayout = true
    }

    // Children of this box are drawn in order, so the top Skip bar and the bottom button bar,
    // declared after the scrolling column, sit on top of it. maxWidth and maxHeight here are the
    // constraints that every fractional size below is computed from.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_color_dark))
    ) {
        // Example: a 320 dp wide screen gets a 24 sp title with 28 sp line height and 14/12 sp
        // timeline text; at 400 dp it gets 28 sp with 32 sp line height and 16/14 sp.
        val isSmallScreen = maxWidth < 360.dp

        // The whole content scrolls because the height-based spacings plus the animation box can
        // exceed short screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = ComposeAlignment.CenterHorizontally,
        ) {

            // On an 800 dp tall screen this gap is 96 dp.
            Spacer(Modifier.height(this@BoxWithConstraints.maxHeight * 0.12f).statusBarsPadding())

            Text(
                text = if (isTrial) stringResource(R.string.premium_onboarding_enjoy_trial_title)
                else stringResource(R.string.premium_onboarding_get_premium_title),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = if (isSmallScreen) 24.sp else 28.sp,
                fontFamily = spaceGrotesk,
                textAlign = TextAlign.Center,
                lineHeight = if (!isSmallScreen) 32.sp else 28.sp
            )

            // The reminder description appears only in the trial flow; the non-trial flow goes
            // straight from the title to the spacer.
            if (isTrial) {
                Spacer(Modifier.height(14.dp))

                Text(
                    text = stringResource(R.string.premium_onboarding_remind_trial_desc),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = colorResource(R.color.blocker_title_text_color),
                    fontSize = if (isSmallScreen) 16.sp else 18.sp,
                    fontFamily = manrope,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(Modifier.height(this@BoxWithConstraints.maxHeight * 0.02f))

            // The animation box takes 38% of the screen height, 304 dp at 800 dp, and the timeline
            // texts are layered over it in the same box.
            if (isTrial) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(this@BoxWithConstraints.maxHeight * 0.38f)
                ) {
                    // In inspection mode, as in layout previews, a plain rounded placeholder with
                    // a label is drawn instead of creating the Rive view.
                    if (LocalInspectionMode.current) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    colorResource(R.color.background_color_dark),
                                    RoundedCornerShape(16.dp)
                                ),
                            contentAlignment = ComposeAlignment.Center
                        ) {
                            Text(
                                text = "Rive Animation",
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    } else {
                        // The factory runs when the view is first created, so the resource is
                        // loaded and playback started once, not on every recomposition.
                        AndroidView(
                            factory = { context ->
                                RiveAnimationView(context).apply {
                                    setRiveResource(R.raw.free_trail)
                                    // The name is played as a state machine because isStateMachine
                                    // is true, so it must match a state machine in the free_trail
                                    // raw resource.
                                    play(
                                        animationName = "FreeTrial",
                                        isStateMachine = true
                                    )
                                    alignment = Alignment.CENTER
                                }
                            },
                            modifier = Modifier.fillMaxSize()
                        )
                    }

                    // this@BoxWithConstraints.maxWidth and this@BoxWithConstraints.maxHeight come from the outer BoxWithConstraints, so this
                    // offset scales with the whole screen, not the animation box. At 400x800 dp:
                    // start 144 dp, top 32 dp, inside a 304 dp tall area.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = this@BoxWithConstraints.maxWidth * 0.36f, top = this@BoxWithConstraints.maxHeight * 0.04f),
                        verticalArrangement = Arrangement.spacedBy(this@BoxWithConstraints.maxHeight * 0.015f)
                    ) {
                        Column {
                            // Fading through graphicsLayer alpha changes only drawing, so each
                            // text keeps its full layout space and the entries do not shift as
                            // they appear.
                            Text(
                                text = stringResource(R.string.premium_free_trail_screen_today_text),
                                modifier = Modifier.graphicsLayer { alpha = todayTitleAlpha },
                                color = colorResource(R.color.blocker_title_text_color),
                                fontSize = if (isSmallScreen) 14.sp else 16.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = manrope
                            )
                            Text(
                                text = stringResource(R.string.premium_free_trail_screen_today_text_desc),
                                modifier = Modifier.graphicsLayer { alpha = todayDescAlpha },
                                color = colorResource(R.color.blocker_text_desc_color),
                                fontSize = if (isSmallScreen) 12.sp else 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = manrope
                            )
                        }

                        // With spacedBy adding 0.015 of the height on each side, the gap between
                        // the first and second entries at 800 dp is 12 + 28 + 12 = 52 dp, and the
                        // next gap is 12 + 30.4 + 12 = 54.4 dp.
                        Spacer(Modifier.height(this@BoxWithConstraints.maxHeight * 0.035f))

                        Column {
                            // dayTitleAlpha and dayDescAlpha drive the day_two strings, revealed
                            // at 3.5 s and 4.5 s.
                            Text(
                                text = stringResource(R.string.premium_free_trail_screen_day_two_text),
                                modifier = Modifier.graphicsLayer { alpha = dayTitleAlpha },
                                color = colorResource(R.color.blocker_title_text_color),
                                fontSize = if (isSmallScreen) 14.sp else 16.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = manrope
                            )
                            Text(
                                text = stringResource(R.string.premium_free_trail_screen_day_two_text_desc),
                                modifier = Modifier.graphicsLayer { alpha = dayDescAlpha },
                                color = colorResource(R.color.blocker_text_desc_color),
                                fontSize = if (isSmallScreen) 12.sp else 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = manrope
                            )
                        }

                        Spacer(Modifier.height(this@BoxWithConstraints.maxHeight * 0.038f))

                        Column {
                            // day2TitleAlpha and day2DescAlpha drive the day_three strings, so
                            // this entry is the last one revealed.
                            Text(
                                text = stringResource(R.string.premium_free_trail_screen_day_three_text),
                                modifier = Modifier.graphicsLayer { alpha = day2TitleAlpha },
                                color = colorResource(R.color.blocker_title_text_color),
                                fontSize = if (isSmallScreen) 14.sp else 16.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = manrope
                            )
                            Text(
                                text = stringResource(R.string.premium_free_trail_screen_day_three_text_desc),
                                modifier = Modifier.graphicsLayer { alpha = day2DescAlpha },
                                color = colorResource(R.color.blocker_text_desc_color),
                                fontSize = if (isSmallScreen) 12.sp else 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = manrope
                            )
                        }
                    }
                }
            } else {
                // The non-trial flow shows PremiumStatsRow between two gaps of 5% of the height,
                // 40 dp each at 800 dp.
                Spacer(Modifier.height(this@BoxWithConstraints.maxHeight * 0.05f))
                PremiumStatsRow()
                Spacer(Modifier.height(this@BoxWithConstraints.maxHeight * 0.05f))
            }

            Spacer(Modifier.height(this@BoxWithConstraints.maxHeight * 0.04f))

            // The offer fades in only in the trial flow
            Column(
                modifier = Modifier
                    .graphicsLayer { alpha = if (isTrial) offerLayoutAlpha else 1f }
                    .padding(horizontal = 14.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The card is always built with isTrial = true, so it always has the white
                    // shadowed style; the flow is passed through isHighlighted instead. Trace with
                    // the sample values: in the trial flow price is title "$0" and subtitle is
                    // formatted with "$12", with the free label and three-day text shown; in the
                    // non-trial flow price is subtitle "$12", the subtitle is formatted with badge
                    // "$120", and both extras are hidden.
                    PlanCard(
                        title = stringResource(R.string.premium_screen_annual_plan_text),
                        subtitle = if (isTrial) {
                            stringResource(R.string.premium_onboarding_after_trial_billed_annually, subtitle)
                        } else {
                            stringResource(R.string.premium_onboarding_billed_annually_format, badge)
                        },
                        price = if (isTrial) title else subtitle,
                        isTrial = true,
                        titleFont = spaceGrotesk,
                        priceFont = manrope,
                        descFont = manrope,
                        isHighlighted = isTrial,
                        badge = badge,
                    )

                    // This tag is aligned to the card's top end and moved up 10 dp so it overlaps
                    // the card's top edge. Being a sibling in the Box, it draws after and over the
                    // card.
                    Box(
                        modifier = Modifier
                            .align(ComposeAlignment.TopEnd)
                            .offset(y = (-10).dp)
                            .background(
                                colorResource(R.color.onboarding_button_color_blue),
                                RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.premium_onboarding_62_off),
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.ExtraBold
                        )
                    }
                }
            }

            // This bottom gap equals the 140 dp height of the button bar drawn over the bottom of
            // the screen, so the end of the content can scroll out from under it.
            Spacer(Modifier.height(140.dp))
        }

        // The top bar stays fixed while the column scrolls beneath it, and its gradient hides
        // content that passes under the Skip link.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .statusBarsPadding()
                .align(ComposeAlignment.TopCenter)
        ) {
            // At the 70 dp height the fill is fully opaque for the first 45.5 dp, 80% opaque at
            // 59.5 dp, and fully clear at the bottom edge, which fades scrolled content out
            // instead of cutting it off.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            0f to colorResource(R.color.background_color_dark),
                            0.65f to colorResource(R.color.background_color_dark),
                            0.85f to colorResource(R.color.background_color_dark).copy(alpha = 0.8f),
                            1f to colorResource(R.color.background_color_dark).copy(alpha = 0f)
                        )
                    )
            )

            Box(
                Modifier
                    .fillMaxWidth()
                    .height(0.7.dp)
                    .align(ComposeAlignment.TopCenter)
                    .padding(top = 80.dp)
                    .background(colorResource(R.color.background_color_dark).copy(alpha = 0.2f))
            )

            // Skip is placed at the vertical center and trailing end of this row, inset 20 dp from
            // the side.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .padding(horizontal = 20.dp),
                contentAlignment = ComposeAlignment.CenterEnd
            ) {

                // clickable comes before padding, so the 8 dp padding around the text is also part
                // of the tap area.
                Text(
                    text = stringResource(R.string.permission_screen_skip_text),
                    modifier = Modifier
                        .clickable { onSkip() }
                        .padding(8.dp),
                    color = colorResource(R.color.onboarding_title_text_color),
                    fontSize = 16.sp,
                    fontFamily = manrope
                )

            }
        }

        // The bottom bar is pinned to the screen bottom over the scrolling content, independent of
        // scroll position.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp)
                .align(ComposeAlignment.BottomCenter)
        ) {
            // Over 140 dp the fill is clear at the top, 80% opaque at 42 dp and fully opaque from
            // 70 dp down, so content fades out behind the button.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            0f to colorResource(R.color.background_color_dark).copy(alpha = 0f),
                            0.3f to colorResource(R.color.background_color_dark).copy(alpha = 0.8f),
                            0.5f to colorResource(R.color.background_color_dark)
                        )
                    )
            )

            // A second, blurred gradient layer starts 10 dp down and adds at most 15% of the
            // background color under the first gradient.
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(top = 10.dp)
                    .graphicsLayer { alpha = 0.99f }
                    .blur(25.dp)
                    .background(
                        Brush.verticalGradient(
                            0f to colorResource(R.color.background_color_dark).copy(alpha = 0f),
                            0.2f to colorResource(R.color.background_color_dark).copy(alpha = 0.1f),
                            1f to colorResource(R.color.background_color_dark).copy(alpha = 0.15f)
                        )
                    )
            )

            Box(
                Modifier
                    .fillMaxWidth()
                    .height(0.7.dp)
                    .align(ComposeAlignment.TopCenter)
                    .padding(top = 30.dp)
                    .background(colorResource(R.color.background_color_dark).copy(alpha = 0.2f))
            )

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = ComposeAlignment.Center
            ) {
                // The label is the get-started text in the trial flow and the continue text
                // otherwise; both call onContinue.
                BlockerBlueButton(
                    text = stringResource(
                        if (isTrial) R.string.premium_free_trail_get_started_text
                        else R.string.launcher_screen_continue_text
                    ),
                    onClick = onContinue
                )
            }
        }
    }
}

/**
 * Renders the non-trial flow with fixed sample strings, so the stats row and the unhighlighted
 * card text appear with no timer-driven fade of the offer.
 */
@Composable
fun TrialReminderScreenNoTrialP() {
    TrialReminderScreen(
        title = "$0",
        subtitle = "$12",
        onContinue = {},
        onSkip = {},
        isTrial = false, badge = "$120",
    )
}

/**
 * Relies on the default isTrial = true, so it renders the timeline flow; in inspection mode the
 * Rive placeholder is shown instead of the animation.
 */
@Composable
fun TrialReminderScreenP() {
    TrialReminderScreen(
        title = "$0",
        subtitle = "$12",
        onContinue = {},
        onSkip = {},
        badge = "$120",
    )
}

/**
 * Draws one plan as a row with the labels on the left and the price on the right. isTrial selects
 * the card style (white with shadow, or transparent with a 1 dp border), and isHighlighted adds
 * the free label above the title and the three-day text next to the price. The badge parameter is
 * not read in this function.
 */
@Composable
fun PlanCard(
    title: String,
    subtitle: String,
    price: String,
    isTrial: Boolean,
    titleFont: FontFamily,
    priceFont: FontFamily,
    descFont: FontFamily,
    isHighlighted: Boolean = true,
    badge: String = ""
) {

    // One shape is shared by the shadow, border and clip so all three follow the same 24 dp
    // corners.
    val shape = RoundedCornerShape(24.dp)

    // Modifier order matters: the shadow is applied before clip so it is not cut off, clip comes
    // before background so the white fill gets rounded corners, and padding is last so it insets
    // only the content. Example: with isTrial false there is no shadow, a 1 dp border at half
    // opacity, and a transparent fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (isTrial) Modifier.shadow(elevation = 6.dp, shape = shape) else Modifier)
            .border(
                width = if (isTrial) 0.dp else 1.dp,
                color = if (isTrial) Color.Transparent else Color(0xFF002954).copy(alpha = 0.5f),
                shape = shape
            )
            .clip(shape)
            .background(if (isTrial) Color.White else Color.Transparent)
            .padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = ComposeAlignment.CenterVertically
    ) {

        Column {

            // With isHighlighted true the left column gains the free label plus an 8 dp gap,
            // making it taller than in the non-highlighted case.
            if (isHighlighted) {
                Text(
                    text = stringResource(R.string.premium_onboarding_free_label),
                    color = colorResource(R.color.blocker_title_text_color),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = titleFont,
                )
                Spacer(Modifier.height(8.dp))
            }

            Text(
                text = title,
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 20.sp,
                fontFamily = priceFont,
            )

            Spacer(Modifier.height(6.dp))

            Text(
                text = subtitle,
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 14.sp,
                fontFamily = descFont,
            )
        }

        // End alignment keeps the price flush with the right padding whatever the width of the
        // left column, since SpaceBetween pushes the two columns apart.
        Column(horizontalAlignment = ComposeAlignment.End) {
            Row(verticalAlignment = ComposeAlignment.Bottom) {

                Text(
                    text = price,
                    color = colorResource(R.color.blocker_title_text_color),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = titleFont,
                )

                // Bottom alignment in the row plus 4 dp bottom padding lifts this smaller 12 sp
                // text slightly from the bottom of the 20 sp price beside it.
                if (isHighlighted) {
                    Text(
                        text = stringResource(R.string.premium_onboarding_for_3_days),
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = colorResource(R.color.blocker_title_text_color),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = priceFont,
                    )
                }
            }
        }
    }
}
