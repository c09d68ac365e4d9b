package com.obmefen.blocker.launcher_screen.new_onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.analytics.OnboardingScreens
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.launcher_screen.HeardFromScreen
import com.obmefen.blocker.permission_screen.ui.activity.ComposeIosSwitch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.d93
import unnamed.pe
import unnamed.wl0

/**
 * Top-level font families are created once and shared by every composable in this file.
 */
internal val blocker_bold: FontFamily = FontFamily(Font(R.font.blocker_bold))


internal val blocker_medium: FontFamily = FontFamily(Font(R.font.blocker_medium))


@Composable
private fun ColumnScope.heardFromSection(
    purpose: NobPurpose?, heardFromSource: MutableState<String?>
) {
    // The weight makes this box fill the column height left over by its siblings.
    Box(
        modifier = Modifier.weight(1f)
    ) {
        HeardFromScreen(
            null
        ) { source, detail -> submitHeardFrom(purpose, heardFromSource, source, detail) }
    }
}


private fun submitHeardFrom(
    purpose: NobPurpose?, heardFromSource: MutableState<String?>, source: String,
    detail: String?
) {
    val prefs = AppPreferenceUseCase.Companion
    prefs.setHeardFromSource(source)
    detail?.takeUnless { it.isBlank() }?.let { prefs.setHeardFromDetail(it) }
    // A null purpose throws here, so the heard-from step must only be reachable after a purpose is
    // set. Blank or whitespace-only detail is neither stored nor reported; analytics receives null
    // instead.
    BlockPAnalytics.onboardingHeardAboutUs(
        source, purpose!!.analyticsValue,
        detail?.takeIf { it.isNotBlank() })
    updateHeardFromSelection(
        heardFromSource,
        source
    )
}


private fun setPurpose(purposeState: MutableState<NobPurpose?>, purpose: NobPurpose?) {
    purposeState.value = purpose
}


private fun goBack(stepState: MutableIntState, heardFromSource: MutableState<String?>) {
    // On the first step, back clears the heard-from selection instead of decrementing, so the step
    // never goes below 0.
    if (stepState.intValue == 0) {
        updateHeardFromSelection(
            heardFromSource, null
        )
    } else stepState.intValue--
}


private fun AnimatedContentTransitionScope<NobScreen>.contentTransformSpec(): ContentTransform {
    // The fade-in waits 90 ms and runs 260 ms, ending at 350 ms. The 200 ms fade-out is nearly
    // done before the new screen becomes visible.
    val transform = fadeIn(tween(260, 90)) togetherWith fadeOut(tween(200))
    // The container snaps straight to the target size and does not clip, so content is never cut
    // during the fade.
    return transform using SizeTransform(false) { initial, target -> noSizeTransform(initial, target) }
}


private fun noSizeTransform(initial: IntSize, target: IntSize): FiniteAnimationSpec<IntSize> = snap()


/**
 * Only the kind is compared, so screens that differ just in step, index or title map to the same
 * key.
 */
private fun screenKey(screen: NobScreen): Any = screen.kind


@Composable
private fun onboardingScreenContent(
    progress: Float,
    screen: NobScreen,
    onBack: () -> Unit,
    stepState: MutableIntState,
    onNext: () -> Unit, scope: CoroutineScope, startIndex: Int, pageCount: Int, purposeValue: String,
    onFinish: () -> Unit, brainTrigger: MutableState<String?>,
) {
    when (screen) {
        NobScreen.Social -> NobSocialProofScreen(
            progress, onBack, {
                advanceStep(stepState)
            })

        is NobScreen.Story -> NobStoryScreen(
            screen.step, screen.index,
            progress, brainTriggerValue(brainTrigger),
            { setBrainTrigger(brainTrigger, null) }, onBack,
            onNext,
            {
                // The trigger is set before the step advances, so the next screen reads the value
                // derived from this story's index. The story's own callback clears it.
                setBrainTrigger(brainTrigger, brainTriggerFor(screen.index))
                advanceStep(stepState)
            })

        NobScreen.Name -> NobNameScreen(
            progress, onBack, onNext, { name ->
                if (name.isNotBlank()) scope.launch { saveName(name) }
                advanceStep(stepState)
            })

        is NobScreen.Message -> NobMessageScreen(
            screen.titleRes,
            progress, screen.step, onBack, onNext,
            { advanceStep(stepState) })

        is NobScreen.Features -> NobFeaturePager(
            screen.features, { page ->
                (startIndex + page + 1).toFloat() / pageCount
            }, { page ->
                // Default key when the page has no feature
                val key = screen.features
                    .getOrNull(page)?.key
                    ?: "privacy"
                // Feature pages are reported from 30 upward, so page 0 is screen 30 and page 2 is
                // screen 32.
                reportBScreen(OnboardingScreens.variantBScreen(page + 30, key), purposeValue)
            }, onBack, onNext, onFinish
        )
    }
}


private fun advanceStep(stepState: MutableIntState) {
    stepState.intValue++
}


private fun brainTriggerValue(brainTrigger: MutableState<String?>): String? {
    return brainTrigger.value
}


private fun setBrainTrigger(
    brainTrigger: MutableState<String?>, value: String?
) {
    brainTrigger.value = value
}


@Composable
private fun NobAllowedAppsCard(modifier: Modifier = Modifier) {
    val ink = colorResource(R.color.nob_overlay_ink)
    NobOverlayCard(modifier) {
        // Allowed apps row
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.block_list_icon),
                contentDescription = null,
                modifier = Modifier.size(
                    20.dp,
                ),
                tint = colorResource(R.color.nob_overlay_ink)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.nob_allowed_apps),
                modifier = Modifier.weight(1f),
                color = ink,
                fontSize = 14.sp,
                fontFamily = blocker_medium
            )
            // The offsets are 0, −6 and −12 dp, which makes the dots overlap. The surface-coloured
            // border separates them visually. Offset does not change layout, so the row still
            // reserves 48 dp for the three dots.
            listOf(0xFFE8453C, 0xFF7B2FF2, 0xFFD6249F).forEachIndexed { index, colorValue ->
                Box(
                    modifier = Modifier
                        .offset(x = (index * -6).dp)
                        .size(16.dp)
                        .background(
                        color =
                        Color(colorValue),
                        shape = CircleShape
                    )
                        .border(
                        width = 1.5.dp, color = colorResource(
                            R.color.nob_overlay_surface
                        ), shape = CircleShape
                    ),
                )
            }
            Spacer(Modifier.width(6.dp))
            NobOverlayIcon(
                1, ink
            )
        }
        NobOverlayRule()
        // Prevent exit row
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.prevent_exit_icon),
                contentDescription = null,
                modifier = Modifier.size(
                    20.dp,
                ),
                tint = colorResource(R.color.nob_overlay_ink)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.nob_prevent_exit_row),
                modifier = Modifier.weight(1f),
                color = ink,
                fontSize = 14.sp,
                fontFamily = blocker_medium
            )
            // This switch is always on and its change handler does nothing; it is for display
            // only.
            ComposeIosSwitch(
                true, {})
        }
    }
}


@Composable
private fun NobArtPlaceholder(text: String) {
    Box(
        modifier = Modifier.fillMaxSize().clip(
            RoundedCornerShape(
                24.dp
            )
        ).background(
            colorResource(
                R.color.blocker_card_background_color,
            ), RectangleShape
        ).border(
            width = 1.dp, color = colorResource(
                R.color.blocker_divider_color,
            ), shape = RoundedCornerShape(24.dp)
        ), contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(16.dp),
            color = colorResource(R.color.blocker_text_desc_color),
            fontSize = 14.sp,
            fontFamily = blocker_medium,
            textAlign = TextAlign.Center
        )
    }
}


@Composable
private fun NobBadgeChip(text: String, rotation: Float, modifier: Modifier = Modifier) {
    val paint = colorResource(R.color.nob_overlay_surface)
    val textColor = colorResource(R.color.nob_overlay_surface)
    val chipModifier = wl0.b0(modifier, rotation)
        .background(colorResource(R.color.nob_overlay_accent), RoundedCornerShape(100))
    // This is rebuilt only when the surface colour changes, not on every recomposition.
    val decoration = remember(paint) { pe(paint, 7) }
    Text(
        text = text, modifier = d93.v(chipModifier, decoration).padding(
            horizontal = 42.dp, vertical = 11.dp
        ), color = textColor, fontSize = 26.sp,
        fontFamily = blocker_bold
    )
}
