package com.obmefen.blocker.launcher_screen.new_onboarding

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.RiveAnimationContainer
import com.obmefen.blocker.compose_components_settings.ThreeDCircularButton
import com.obmefen.blocker.launcher_screen.OnboardingStep

/**
 * These font families are built once at file level and shared by every text here, rather than
 * rebuilt on each recomposition.
 */
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

@Composable
private fun NobSocialProofScreen(
    progress: Float,
    onContinue: () -> Unit,
    onBack: () -> Unit,
) {
    // Skip and continue both call onContinue, so skipping from here lands on the same next step as
    // the button.
    NobScaffold(
        progress = progress,
        showBack = true,
        onBack = onBack,
        onSkip = onContinue,
    ) {
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.nob_social_proof_title),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.blocker_title_text_color),
            fontSize = 32.sp,
            fontFamily = blocker_bold,
            textAlign = TextAlign.Center,
        )
        // The weight with fill = false lets this box shrink on short screens but never grow past
        // 450dp. The offset only moves drawing, not layout, so the 80dp gap it leaves below stays
        // reserved in the column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .offset(y = (-80).dp)
                .height(450.dp),
        ) {
            RiveAnimationContainer(
                OnboardingStep.CONGRATULATIONS,
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
            )
        }
        // This is offset by 70dp, close to the 80dp of the animation box above, so the press logos
        // sit just under the animation. Because offset keeps layout positions, the button below
        // does not move up with this block.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = (-70).dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.as_seen_on),
                color = colorResource(R.color.blocker_text_desc_color),
                fontSize = 13.sp,
                fontFamily = blocker_bold,
            )
            Spacer(Modifier.height(22.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null content description marks the logo as decorative, so accessibility
                // services skip it. The heights differ per logo so the marks look balanced at a
                // glance.
                Image(painterResource(R.drawable.usa_today_icon), null, Modifier.height(24.dp))
                Spacer(Modifier.width(22.dp))
                Image(painterResource(R.drawable.business_standard_icon), null, Modifier.height(18.dp))
            }
            Spacer(Modifier.height(22.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painterResource(R.drawable.times_of_india_icon), null, Modifier.height(30.dp))
            }
            Spacer(Modifier.height(26.dp))
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 40.dp),
                thickness = 0.5.dp,
                color = colorResource(R.color.blocker_divider_color),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // The figures are literal text and only the labels come from string resources, so
                // the numbers read the same in every locale.
                listOf(
                    "1M+" to stringResource(R.string.premium_fragment_downloads_text),
                    "20K+" to stringResource(R.string.premium_fragment_reviews_text),
                    "4.8" to stringResource(R.string.premium_free_trail_avg_rating_text),
                ).forEach { (value, label) ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = value,
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 22.sp,
                            fontFamily = blocker_bold,
                        )
                        Text(
                            text = label,
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 13.sp,
                            fontFamily = blocker_medium,
                        )
                    }
                }
            }
        }
        ThreeDCircularButton(onContinue)
        Spacer(Modifier.height(30.dp))
    }
}

/** Story slide: animation, title, body and the continue button. All copy comes from the string resources. */
@Composable
private fun NobStoryScreen(
    step: NobStoryStep,
    index: Int,
    progress: Float,
    animationName: String,
    onNext: () -> Unit,
    onBack: () -> Unit,
    onSkip: () -> Unit,
    onFinish: () -> Unit,
) {
    // One direction flag drives both text swaps, so the title and body always animate the same way
    // for a given index change.
    val forward = rememberForward(index)
    NobScaffold(
        progress = progress,
        showBack = true,
        onBack = onBack,
        onSkip = onSkip,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(370.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The story advances when the animation ends, through onNext, while the button
                // below calls onFinish instead. The slide therefore moves on by itself even if the
                // button is never pressed.
                RiveAnimationContainer(
                    OnboardingStep.BRAIN,
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    animationName = animationName,
                    autoPlay = true,
                    onAnimationEnd = onNext,
                )
            }
            NobTextSwap(step.titleRes to step.accentRes, forward, tag = "nobStoryTitle") { (titleRes, _) ->
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    color = colorResource(R.color.blocker_title_text_color),
                    fontSize = 18.sp,
                    fontFamily = blocker_medium,
                )
            }
            Spacer(Modifier.height(20.dp))
            NobTextSwap(step.bodyRes, forward, tag = "nobStoryBody") { bodyRes ->
                Text(
                    text = stringResource(bodyRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    textAlign = TextAlign.Center,
                    color = colorResource(R.color.blocker_text_desc_color),
                    fontSize = 15.sp,
                    lineHeight = 22.sp,
                )
            }
            Spacer(Modifier.weight(1f))
            ThreeDCircularButton(onFinish)
            Spacer(Modifier.height(36.dp))
        },
    )
}

/**
 * Animated swap for standalone text groups. [tag] labels the transition, [content] renders
 * each value; the text is blurred while it enters or leaves.
 */
@Composable
private fun <T> NobTextSwap(
    target: T,
    forward: Boolean,
    tag: String,
    content: @Composable (T) -> Unit,
) {
    // The transition runs whenever target stops being equal to the previous value. A pair target
    // therefore re-animates when either element changes, even if content draws only one. The spec
    // lambda is remembered per forward value, so it is only rebuilt when the direction flips.
    AnimatedContent(
        targetState = target,
        transitionSpec = remember(forward) { { nobTextSwap(forward) } },
        label = tag,
    ) { value ->
        // Sharp once fully visible, blurred while entering or leaving. The unbounded edge
        // treatment lets the blur spread past the text bounds instead of being clipped.
        val blurRadius by transition.animateDp(
            transitionSpec = { tween(durationMillis = 320, easing = FastOutSlowInEasing) },
            label = tag,
        ) { state -> if (state == EnterExitState.Visible) 0.dp else NOB_TEXT_BLUR.dp }
        Box(Modifier.blur(blurRadius, BlurredEdgeTreatment.Unbounded)) {
            content(value)
        }
    }
}

@Composable
private fun NobTimeRemainingCard(modifier: Modifier = Modifier) {
    // The colour is resolved before the card so its content lambda only reads a plain value.
    val ink = colorResource(R.color.nob_overlay_ink)
    NobOverlayCard(modifier) {
        Text(
            text = stringResource(R.string.nob_time_remaining),
            color = ink,
        )
    }
}
