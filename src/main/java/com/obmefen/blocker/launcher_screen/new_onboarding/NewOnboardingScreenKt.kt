/*
 * Compose UI for a multi-step onboarding flow, plus the sample cards, pages and helpers its
 * screens draw on. NewOnboardingFlow keeps saved state for a chosen purpose, a heard-from answer
 * and a step index, and checks them in that order to pick what to show: the purpose question, the
 * heard-from question, then an indexed timeline. The timeline runs through social proof, story
 * steps, naming, three messages and a feature pager. Each screen gets callbacks that move the
 * shared index forward or back, and each change of visible step is reported to analytics with a
 * screen number and key. A shared trigger state passes an animation trigger from one story step to
 * the next, and helpers at the end supply text-swap transitions, parallax, sizing math and the
 * reporting call.
 */
package com.obmefen.blocker.launcher_screen.new_onboarding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.blocking.sites.R
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.analytics.OnboardingPartTracker
import com.obmefen.blocker.analytics.OnboardingScreens
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.ComponentSubTitleText
import com.obmefen.blocker.compose_components_settings.OnboardingTopBarProgress
import com.obmefen.blocker.compose_components_settings.RiveAnimationContainer
import com.obmefen.blocker.compose_components_settings.ThreeDButton
import com.obmefen.blocker.compose_components_settings.ThreeDCircularButton
import com.obmefen.blocker.launcher_screen.HeardFromScreen
import com.obmefen.blocker.launcher_screen.OnboardingStep
import com.obmefen.blocker.permission_screen.ui.activity.ComposeIosSwitch
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Blur radius NobTextSwap gives text while it enters or leaves; text that has fully entered
 * animates down to 0.dp over 320 ms.
 */
private val NOB_TEXT_BLUR = 14.dp

/**
 * Evaluates to 1.03, the same factor NobPrivacyPageBody multiplies and divides by as a literal.
 */
private const val PRIVACY_ART_RATIO = 1030f / 1000f

private const val BOLD_OPEN = "<b>"
private const val BOLD_CLOSE = "</b>"

// Variant B analytics screen number of the purpose question.
private const val VARIANT_B_FIRST_QUESTION = 3

/**
 * Equals the 30 that the feature pager's report callback in onboardingScreenContent adds to each
 * page index, so page 0 reports as screen 30.
 */
private const val VARIANT_B_FIRST_FEATURE = 30

/**
 * Picks the screen by checking saved state in a fixed order, returning early at each unanswered
 * question, so the timeline below is only composed once both a purpose and a heard-from answer
 * exist. Purpose, index and answer use rememberSaveable and survive recreation; the trigger in
 * contentState uses plain remember and comes back as null. onDone defaults to onNext and becomes
 * the purpose screen's back action, while onBack is handed to the feature pager as its finish
 * callback.
 */
@Composable
internal fun NewOnboardingFlow(onBack: () -> Unit, onNext: () -> Unit, onDone: () -> Unit = onNext) {
    // Scope for work started by child screens, such as saving the name; it outlives the swap
    // between screens and is cancelled when the flow leaves composition.
    val scope = rememberCoroutineScope()
    var purposeState by rememberSaveable { mutableStateOf<NobPurpose?>(null) }
    val contentState = remember { mutableStateOf<String?>(null) }
    // Kept as the state object as well as delegated, so onboardingScreenContent and the step
    // helpers change the same MutableIntState that the index reads here.
    val indexState = rememberSaveable { mutableIntStateOf(0) }
    var index by indexState
    // Also passed as the object so submitHeardFrom can write the answer that ends the heard-from
    // question.
    val hasHeardState = rememberSaveable { mutableStateOf<String?>(null) }
    var hasHeard by hasHeardState
    // Copied to a local val so the null check below smart casts it; a delegated var cannot be
    // smart cast.
    val chosen = purposeState
    if (chosen == null) {
        // Keyed on Unit, so it reports screen 3 once each time this branch enters composition;
        // coming back from the heard-from screen clears the purpose, brings the branch back and
        // reports again.
        LaunchedEffect(Unit) {
            reportBScreen(
                OnboardingScreens.variantBScreen(
                    VARIANT_B_FIRST_QUESTION,
                    OnboardingScreens.keyOf("screen_03_how_can_i_help"),
                ),
                null,
            )
        }
        // Picking a purpose stores it, records its analytics value and logs the intro step; the
        // next recomposition then moves on to the heard-from branch.
        NobPurposeScreen(
            {
                purposeState = it
                OnboardingScreens.rememberPurpose(it.analyticsValue)
                OnboardingPartTracker.step("intro", "purpose_${it.analyticsValue}")
            },
            onNext,
            onDone,
        )
        // The early return keeps the timeline from composing, so its remembered lists are only
        // built once a purpose is set.
        return
    }
    // Stays null until submitHeardFrom writes the chosen source into hasHeardState.
    if (hasHeard == null) {
        // Reports screen 4, one past the purpose question, with the purpose's analytics value as
        // detail; it re-runs if the purpose changes.
        LaunchedEffect(chosen) {
            reportBScreen(
                OnboardingScreens.variantBScreen(
                    VARIANT_B_FIRST_QUESTION + 1,
                    OnboardingScreens.keyOf("screen_04_how_did_you_hear"),
                ),
                chosen.analyticsValue,
            )
        }
        // Fixed progress of 0.12 with no close action; back clears the purpose and returns to the
        // purpose question.
        NobScaffold(
            0.12f,
            true,
            { purposeState = null },
            null,
        ) {
            heardFromSection(chosen, hasHeardState)
        }
        return
    }

    // Timeline: 0 social proof, 1..story.size story steps, then name, two name messages,
    // the help message and finally the feature pager.
    val story = remember(chosen) { NobContent.story(chosen) }
    // Both lists are rebuilt only when the purpose changes. With five story steps the indices come
    // out as nameIndex 6, soundIndex 7, amazingIndex 8, helpIndex 9 and featureStartIndex 10.
    val featureSteps = remember(chosen) { NobContent.features(chosen) }
    val brainStepsCount = 1..story.size
    val nameIndex = story.size + 1
    val soundIndex = story.size + 2
    val amazingIndex = story.size + 3
    val helpIndex = story.size + 4
    val featureStartIndex = story.size + 5
    // featureStartIndex is the count of screens before the pager, so with four feature steps and a
    // start of 10 this gives 4 + 1 + 10 = 15, counting one page past the feature list.
    val screenCount = featureSteps.size + 1 + featureStartIndex
    // Counts the current screen as reached: index 0 of 15 gives 1/15 ≈ 0.067 and index 9 gives
    // 10/15 ≈ 0.667.
    val slideProgress = (index + 1).toFloat() / screenCount
    val answer = chosen.analyticsValue

    // Feature indices fall to else and get null, because the pager reports its own pages. A story
    // step beyond the end of BRAIN_SEQUENCE also gives null through getOrNull, so it is not
    // reported.
    val screenKey = when (index) {
        0 -> OnboardingScreens.keyOf("screen_05_great_i_can_do_that")
        in brainStepsCount -> OnboardingScreens.BRAIN_SEQUENCE.getOrNull(index - 1)
            ?.let(OnboardingScreens::keyOf)
        nameIndex -> OnboardingScreens.keyOf("screen_11_what_will_you_call_me")
        soundIndex -> OnboardingScreens.keyOf("screen_12_why_does_it_sound")
        amazingIndex -> OnboardingScreens.keyOf("screen_13_amazing")
        helpIndex -> OnboardingScreens.keyOf("screen_14_how_it_will_help")
        else -> null
    }
    // Runs again only when the key changes and skips null keys. The number sent is index + 5, so
    // index 0 becomes screen 5 and, with five story steps, nameIndex 6 becomes screen 11; index is
    // read as it is when the effect starts.
    LaunchedEffect(screenKey) {
        if (screenKey != null) reportBScreen(
            OnboardingScreens.variantBScreen(index + 5, screenKey),
            answer,
        )
    }

    // Back from the first timeline step clears the heard-from answer, which returns the flow to
    // that question; from any later step it moves the index down by one.
    val goBack: () -> Unit = {
        if (index == 0) hasHeard = null
        else index = index - 1
    }

    // Maps the index to a screen; story indices are one-based here, so index 1 shows story[0] with
    // story index 0, and every index from featureStartIndex upward shows the feature pager.
    val screen: NobScreen = when (index) {
        0 -> NobScreen.Social
        in brainStepsCount -> NobScreen.Story(story[index - 1], index - 1)
        nameIndex -> NobScreen.Name
        soundIndex -> NobScreen.Message(R.string.nob_name_sound_title, OnboardingStep.AFTER_NAMING)
        amazingIndex -> NobScreen.Message(R.string.nob_name_amazing_title, OnboardingStep.AFTER_NAMING)
        helpIndex -> NobScreen.Message(R.string.nob_help_title, null)
        else -> NobScreen.Features(featureSteps)
    }
    // contentKey is the screen's class, so only a move between kinds runs this fade; story to
    // story or message to message keeps one content that recomposes with the new target, leaving
    // those screens to animate their own text.
    AnimatedContent(
        targetState = screen,
        transitionSpec = {
            (fadeIn() togetherWith fadeOut()) using SizeTransform { _, _ -> tween() }
        },
        label = "nobScreen",
        contentKey = { it::class },
    ) { target ->
        onboardingScreenContent(
            slideProgress,
            target,
            goBack,
            indexState,
            onNext,
            scope,
            featureStartIndex,
            screenCount,
            answer,
            onBack,
            contentState,
        )
    }
}

/**
 * Font families built from the app's bundled font resources and shared by the screens and cards
 * here.
 */
internal val blocker_medium = FontFamily(Font(R.font.blocker_medium))

internal val blocker_bold = FontFamily(Font(R.font.blocker_bold))

internal val blocker_semibold = FontFamily(Font(R.font.blocker_semibold))

// Google Sans Flex is not among the app's fonts; its weights are drawn with the app's own families.
internal enum class GSFWeight { BOLD }

/**
 * The when covers the only enum entry, so it needs no else branch.
 */
internal fun nobGoogleSansFlex(weight: GSFWeight): FontFamily = when (weight) {
    GSFWeight.BOLD -> blocker_bold
}





/**
 * Gives the heard-from screen all remaining column height through weight(1f) and routes its source
 * and detail to submitHeardFrom.
 */
@Composable
internal fun ColumnScope.heardFromSection(
    purpose: NobPurpose?, heardFromSource: MutableState<String?>
) {
    Box(
        modifier = Modifier.weight(1f)
    ) {
        HeardFromScreen(
            null
        ) { source, detail -> submitHeardFrom(purpose, heardFromSource, source, detail) }
    }
}


/**
 * Stores the source, and the detail only when it is not blank, so a blank detail leaves any stored
 * detail as it was. It then logs the answer with the purpose value and a null detail when blank,
 * and last writes the source into the state, which moves the flow on. purpose must not be null
 * here, as the !! throws a NullPointerException otherwise.
 */
internal fun submitHeardFrom(
    purpose: NobPurpose?, heardFromSource: MutableState<String?>, source: String,
    detail: String?
) {
    val prefs = AppPreferenceUseCase.Companion
    prefs.heardFromSource = source
    detail?.takeUnless { it.isBlank() }?.let { prefs.heardFromDetail = it }
    BlockPAnalytics.onboardingHeardAboutUs(
        source, purpose!!.analyticsValue,
        detail?.takeIf { it.isNotBlank() })
    updateHeardFromSelection(
        heardFromSource,
        source
    )
}


/**
 * A null source sends NewOnboardingFlow back to the heard-from question; a non-null one moves it
 * to the timeline.
 */
private fun updateHeardFromSelection(heardFromSource: MutableState<String?>, source: String?) {
    heardFromSource.value = source
}


/**
 * Writes the purpose into the state; null returns the flow to the purpose question.
 */
internal fun setPurpose(purposeState: MutableState<NobPurpose?>, purpose: NobPurpose?) {
    purposeState.value = purpose
}


/**
 * Same rule as the flow's own back lambda: at step 0 it clears the heard-from source, otherwise it
 * lowers the step by one.
 */
internal fun goBack(stepState: MutableIntState, heardFromSource: MutableState<String?>) {
    if (stepState.intValue == 0) {
        updateHeardFromSelection(
            heardFromSource, null
        )
    } else stepState.intValue--
}


/**
 * Fades the new screen in over 260 ms after a 90 ms delay while the old one fades out over 200 ms;
 * clipping is off and the size change jumps at once.
 */
internal fun AnimatedContentTransitionScope<NobScreen>.contentTransformSpec(): ContentTransform {
    val transform = fadeIn(tween(260, 90)) togetherWith fadeOut(tween(200))
    return transform using SizeTransform(false) { initial, target -> noSizeTransform(initial, target) }
}


/**
 * snap() moves the size straight to the target on the first frame, whatever the two sizes are.
 */
internal fun noSizeTransform(initial: IntSize, target: IntSize): FiniteAnimationSpec<IntSize> = snap()


internal fun screenKey(screen: NobScreen): Any = screen.kind


/**
 * Renders one timeline screen and wires its callbacks. Forward moves go through advanceStep on the
 * shared index and back moves through onBack; the flow's onNext is handed to most screens as their
 * skip or close action. For the pager, startIndex and pageCount turn a page number into overall
 * progress and an analytics screen number.
 */
@Composable
internal fun onboardingScreenContent(
    progress: Float,
    screen: NobScreen,
    onBack: () -> Unit,
    stepState: MutableIntState,
    onNext: () -> Unit, scope: CoroutineScope, startIndex: Int, pageCount: Int, purposeValue: String,
    onFinish: () -> Unit, brainTrigger: MutableState<String?>,
) {
    when (screen) {
        // Both continue paths of the social proof screen advance the index by one.
        NobScreen.Social -> NobSocialProofScreen(
            progress, {
                advanceStep(stepState)
            }, onBack)

        is NobScreen.Story -> NobStoryScreen(
            screen.step, screen.index,
            progress, brainTriggerValue(brainTrigger),
            { setBrainTrigger(brainTrigger, null) }, onBack,
            onNext,
            {
                // The continue button stores the trigger chosen for this story index before
                // advancing; the next story step's animation receives it as animationName and
                // clears it through onNext once it is consumed.
                setBrainTrigger(brainTrigger, brainTriggerFor(screen.index))
                advanceStep(stepState)
            })

        // The button hands over the typed name: a blank one is not saved but still advances, and a
        // non-blank one is saved in the flow's scope, so leaving this screen does not cancel the
        // save.
        NobScreen.Name -> NobNameScreen(
            progress, onBack, onNext, { name ->
                if (name.isNotBlank()) scope.launch { saveCharacterName(name) }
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
                // Progress for page p is (startIndex + p + 1) / pageCount, so with 10 and 15 page
                // 0 shows 11/15. Pages past the end of the list report with the key privacy; page
                // 2 reports as screen 32.
                reportBScreen(OnboardingScreens.variantBScreen(page + 30, key), purposeValue)
            }, onBack, onNext, onFinish
        )
    }
}


/**
 * No upper bound is applied, so any index past the last screen still maps to the feature pager.
 */
internal fun advanceStep(stepState: MutableIntState) {
    stepState.intValue++
}


internal fun brainTriggerValue(brainTrigger: MutableState<String?>): String? {
    return brainTrigger.value
}


/**
 * Writing null marks the trigger as consumed, so the next animation does not receive it again.
 */
internal fun setBrainTrigger(
    brainTrigger: MutableState<String?>, value: String?
) {
    brainTrigger.value = value
}


/**
 * Sample overlay card with two rows split by a rule: allowed apps, ending in overlapping color
 * dots and a plus icon, and prevent exit, ending in a switch.
 */
@Composable
internal fun NobAllowedAppsCard(modifier: Modifier = Modifier) {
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
            // Each dot shifts 6dp further left than the last, at 0, -6 and -12dp; offset leaves
            // layout alone, so the row still reserves 16dp per dot and they overlap, with the
            // surface-colored border separating them.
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
            // Kind 1 draws the plus sign.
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
            // Always shown switched on; its change callback does nothing, so a tap leaves it on.
            ComposeIosSwitch(
                true, {})
        }
    }
}


/**
 * Rounded card-colored box with a border that centers the given text.
 */
@Composable
internal fun NobArtPlaceholder(text: String) {
    // clip comes before background, so the rectangular fill is cut to the 24dp rounded shape,
    // while the border draws its own rounded outline on top.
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


/**
 * Rotated accent chip with white-surface text at 26sp.
 */
@Composable
internal fun NobBadgeChip(text: String, rotation: Float, modifier: Modifier = Modifier) {
    val textColor = colorResource(R.color.nob_overlay_surface)
    // rotate comes first in the chain, so the background and text turn together.
    // RoundedCornerShape(100) means 100 percent, which rounds both ends fully, and the padding
    // after the background sits inside the chip.
    val chipModifier = modifier.rotate(rotation)
        .background(colorResource(R.color.nob_overlay_accent), RoundedCornerShape(100))
    Text(
        text = text, modifier = chipModifier.padding(
            horizontal = 42.dp, vertical = 11.dp
        ), color = textColor, fontSize = 26.sp,
        fontFamily = blocker_bold
    )
}


// Overlay card with a sample sentence (highlighted typed part, rest, faded line) and a count pill.
@Composable
internal fun NobLongSentenceCard(modifier: Modifier = Modifier) {
    val ink = colorResource(R.color.nob_overlay_ink)
    val accent = colorResource(R.color.nob_overlay_accent)
    NobOverlayCard(
        modifier
    ) {
        Text(
            text = stringResource(R.string.nob_sentence_card_title),
            color = ink,
            fontFamily = blocker_semibold,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        NobOverlayRule()
        Spacer(modifier = Modifier.height(10.dp))
        // Sentence: highlighted typed part followed by the rest.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // maxLines = 1 on both parts keeps the sample sentence on one line; the typed part
            // sits on a pill of the accent at 16% alpha.
            Text(
                text = stringResource(R.string.nob_sentence_typed),
                color = accent,
                fontFamily = blocker_bold,
                fontSize = 14.sp,
                maxLines = 1,
                modifier = Modifier
                    .background(accent.copy(alpha = 0.16f), RoundedCornerShape(100))
                    .padding(horizontal = 6.dp, vertical = 3.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.nob_sentence_rest),
                color = colorResource(R.color.nob_overlay_muted),
                fontFamily = blocker_bold,
                fontSize = 14.sp,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.height(10.dp))

        // Muted color at 40% alpha; its 6dp top padding adds to the 10dp spacer above for 16dp of
        // space.
        Text(
            text = stringResource(R.string.nob_sentence_faded),
            color = colorResource(R.color.nob_overlay_muted).copy(alpha = 0.4f),
            fontFamily = blocker_medium,
            fontSize = 14.sp,
            maxLines = 1,
            modifier = Modifier
                .padding(top = 6.dp)
                .align(Alignment.CenterHorizontally)
        )
        // With the pill's own 10dp top padding this leaves 32dp above the count pill.
        Spacer(modifier = Modifier.height(22.dp))
        // Count pill.
        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .align(Alignment.CenterHorizontally)
                .background(accent.copy(alpha = 0.16f), RoundedCornerShape(100))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.nob_sentence_count),
                color = accent,
                fontFamily = blocker_bold,
                fontSize = 14.sp,

            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.nob_sentence_count_label),
                color = ink,
                fontFamily = blocker_medium,
                fontSize = 14.sp
            )
        }
    }
}

// ──────────────────────────── Message screens ────────────────────────────

// Optional Rive clip above a title that swaps in once the line is ready; advances after a pause.
@Composable
internal fun NobMessageScreen(
    titleRes: Int,
    progress: Float,
    step: OnboardingStep?,
    onBack: () -> Unit,
    onSkip: () -> Unit,
    onNext: () -> Unit,
) {
    // Keyed on titleRes so a rewind hides the line again. With no clip there is nothing to wait
    // for, so it starts out ready.
    var lineReady by remember(titleRes) { mutableStateOf(step == null) }
    // Restarts whenever titleRes changes. With a clip the line appears after 900 ms and onNext
    // fires 2000 ms later, 2.9 s in all; without a clip it is 2.0 s. The timer never waits for the
    // clip, and leaving composition cancels it, so onNext is not called.
    LaunchedEffect(titleRes) {
        if (step != null) delay(900)
        lineReady = true
        delay(2000)
        onNext()
    }
    // onSkip becomes the scaffold's close action, and the back icon is always shown.
    NobScaffold(progress, true, onBack, onSkip) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // If the clip reports finished first, the title shows before the 900 ms timer runs
            // out; the onNext timing stays the same.
            if (step != null) RiveAnimationContainer(
                step,
                Modifier.fillMaxSize(),
                onVisibilityChange = { _, finished -> if (finished) lineReady = true }
            )
        }
        // Passes 0 until the line is ready, then titleRes, so the key changes when lineReady
        // flips. If titleRes is 0 itself, the key stays the same.
        NobTextSwap(if (lineReady) titleRes else 0, true, "nobMessageTitle") { res ->
            // 0 draws nothing: the title is not shown yet.
            if (res != 0) Text(
                text = stringResource(res),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 32.sp,
                fontFamily = blocker_bold,
            )
        }
        // Weighted spacer balances the weighted box above, keeping the title near the vertical
        // middle.
        Spacer(modifier = Modifier.weight(1f))
    }
}

// ──────────────────────────── Name input ────────────────────────────

@Composable
internal fun NobNameScreen(
    progress: Float,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onNameChange: (String) -> Unit,
) {
    // Kept with rememberSaveable so the typed name survives recreation; the animation on top and
    // the round button at the bottom frame the field, and the button hands the name to
    // onNameChange.
    var name by rememberSaveable { mutableStateOf("") }
    NobScaffold(progress, true, onBack, onNext) {
        // weight(2f, fill = false) lets the animation take up to twice the free-space share of the
        // weight-1 spacer below, never stretched to fill it, and heightIn caps it at 370dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(2f, fill = false)
                .heightIn(max = 370.dp),
            contentAlignment = Alignment.BottomCenter,
        ) {

            // ---- Rive dog ----
            RiveAnimationContainer(
                step = OnboardingStep.NAME_DOG,
                modifier = Modifier.fillMaxSize(),
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.nob_name_title),
            textAlign = TextAlign.Center,
            fontSize = 30.sp,
            fontFamily = blocker_bold,
            color = colorResource(R.color.blocker_title_text_color),
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(24.dp))
        // take(20) caps the name at 20 characters, so pasting 25 keeps the first 20. The
        // decorationBox draws only the bare field, with no hint or outline.
        BasicTextField(
            value = name,
            onValueChange = { name = it.take(20) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            textStyle = androidx.compose.ui.text.TextStyle(
                fontSize = 24.sp,
                fontFamily = blocker_bold,
                color = colorResource(R.color.blocker_title_text_color),
                textAlign = TextAlign.Center
            ),
            singleLine = true,
            cursorBrush = SolidColor(colorResource(R.color.blocker_title_text_color)),
            decorationBox = { innerTextField -> innerTextField() },
        )
        Spacer(modifier = Modifier.weight(1f))
        // Passes the name as typed, untrimmed; the flow decides whether it is blank.
        ThreeDCircularButton({ onNameChange(name) })
        Spacer(modifier = Modifier.height(36.dp))
    }
}

// ─── Palette ────────────────────────────────────────────────────────────────
private val NobPaper = Color(0xFFFFFFFF)
/**
 * Fixed colors for the privacy text and link icon; they are literal values, not color resources,
 * so they do not follow the theme.
 */
private val Ink = Color(0xFF211A16)



/** A heading of the privacy text with its paragraphs. */
private data class PrivacySection(
    val heading: String,
    val paragraphs: List<String>,
)

/**
 * Privacy text drawn in list order by privacyPageContent, each heading followed by its paragraphs.
 */
private val privacySections = listOf(
    PrivacySection(
        heading = "Information We Collect",
        paragraphs = listOf(
            "Your Anonymous User ID - This identifier will only be accessible on your specific device. In addition, we collect the statistics and information about blocked URLs, domains, apps, and keywords.",
        ),
    ),
    PrivacySection(
        heading = "How Information Is Used",
        paragraphs = listOf(
            "We use this information only to detect and provide information about our progress to you.",
            "We will never share/sell your information with any third parties or use it for any purpose other than to detect and provide information about our progress.",
        ),
    ),
)


/**
 * Sample code-entry card: title, emphasised body, hint, six empty circular cells and a Submit
 * button whose click does nothing.
 */
@Composable
internal fun NobOtpCard(modifier: Modifier = Modifier) {
    val ink = colorResource(R.color.nob_overlay_ink)
    NobOverlayCard(modifier) {
        Text(
            text = stringResource(R.string.nob_otp_card_title),
            color = ink,
            fontSize = 12.sp,
            fontFamily = blocker_semibold,
        )
        NobOverlayRule()
        // nobEmphasised caches the styled string per text, so it is rebuilt only when the resource
        // string changes.
        Text(
            text = nobEmphasised(stringResource(R.string.nob_otp_card_body)),
            color = ink,
            fontSize = 14.sp,
            fontFamily = blocker_medium,
        )
        // Each spacer adds to the next element's top padding: 14 + 10 = 24dp above the hint and 10
        // + 6 = 16dp above the cells.
        Spacer(modifier = Modifier.height(14.dp))
        Text(
            text = stringResource(R.string.nob_otp_card_hint),
            modifier = Modifier
                .padding(top = 10.dp)
                .align(Alignment.CenterHorizontally),
            color = ink,
            fontSize = 14.sp,
            fontFamily = blocker_medium,
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .padding(top = 6.dp)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One empty cell per code digit.
            repeat(6) {
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .border(1.dp, colorResource(R.color.nob_overlay_divider), CircleShape),
                )
            }
        }
        Spacer(modifier = Modifier.height(18.dp))
        BlockerBlueButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = "Submit",
            onClick = {},
        )
    }
}

/**
 * Shared surface for the sample cards. shadow comes before background so the 14dp shadow follows
 * the same 18dp rounded shape under the fill; the 16dp padding is inside the surface, and the
 * caller's modifier goes first, so outer size and placement come from it.
 */
@Composable
internal fun NobOverlayCard(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .shadow(14.dp, RoundedCornerShape(18.dp))
            .background(colorResource(R.color.nob_overlay_surface), RoundedCornerShape(18.dp))
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        content()
    }
}

/**
 * Draws one of three 14dp stroke icons picked by kind: 0 a framed list, 1 a plus, any other value
 * a framed arrow. Coordinates are fractions of the canvas size, so the shapes scale with it; at
 * density 2 the canvas is 28px and the 1.2dp stroke is 2.4px.
 */
@Composable
internal fun NobOverlayIcon(kind: Int, color: Color) {
    Canvas(modifier = Modifier.size(14.dp)) {
        val stroke = Stroke(width = 1.2.dp.toPx(), cap = StrokeCap.Round)
        val w = size.width
        val h = size.height
        when (kind) {
            // Framed list: a dot and a line per row.
            0 -> {
                drawRoundRect(
                    color = color,
                    topLeft = Offset(0.08f * w, 0.12f * h),
                    size = Size(0.84f * w, h * 0.76f),
                    cornerRadius = CornerRadius(0.16f * w),
                    style = stroke,
                )
                // Two rows at 36% and 64% of the height; on a 28px canvas that is y ≈ 10.1px and
                // 17.9px, each with a dot at 30% of the width and a line from 45% to 76%.
                listOf(0.36f, 0.64f).forEach { row ->
                    val y = row * h
                    drawCircle(
                        color = color,
                        radius = w * 0.05f,
                        center = Offset(0.3f * w, y),
                    )
                    drawLine(
                        color = color,
                        start = Offset(0.45f * w, y),
                        end = Offset(w * 0.76f, y),
                        strokeWidth = stroke.width,
                        cap = StrokeCap.Round,
                    )
                }
            }
            // Plus sign.
            1 -> {
                val x = w * 0.5f
                drawLine(
                    color = color,
                    start = Offset(x, h * 0.16f),
                    end = Offset(x, h * 0.84f),
                    strokeWidth = stroke.width,
                    cap = StrokeCap.Round,
                )
                val y = h * 0.5f
                drawLine(
                    color = color,
                    start = Offset(0.16f * w, y),
                    end = Offset(w * 0.84f, y),
                    strokeWidth = stroke.width,
                    cap = StrokeCap.Round,
                )
            }
            // Framed arrow pointing right.
            else -> {
                drawRoundRect(
                    color = color,
                    topLeft = Offset(0.08f * w, 0.12f * h),
                    size = Size(0.84f * w, 0.76f * h),
                    cornerRadius = CornerRadius(0.16f * w),
                    style = stroke,
                )
                val midY = 0.5f * h
                drawLine(
                    color = color,
                    start = Offset(0.26f * w, midY),
                    end = Offset(w * 0.68f, midY),
                    strokeWidth = stroke.width,
                    cap = StrokeCap.Round,
                )
                // Both head lines start at 52% of the width and meet at the tip at 70%, just past
                // the shaft's end at 68%, on the middle line.
                val headX = 0.52f * w
                val tipX = w * 0.7f
                drawLine(
                    color = color,
                    start = Offset(headX, 0.32f * h),
                    end = Offset(tipX, midY),
                    strokeWidth = stroke.width,
                    cap = StrokeCap.Round,
                )
                drawLine(
                    color = color,
                    start = Offset(headX, h * 0.68f),
                    end = Offset(tipX, midY),
                    strokeWidth = stroke.width,
                    cap = StrokeCap.Round,
                )
            }
        }
    }
}

/**
 * Padding comes before height, so the 1dp line sits inside it; with the defaults the rule takes 14
 * + 1 + 16 = 31dp of height.
 */
@Composable
internal fun NobOverlayRule(top: Dp = 14.dp, bottom: Dp = 16.dp) {
    Box(
        modifier = Modifier
            .padding(top = top, bottom = bottom)
            .fillMaxWidth()
            .height(1.dp)
            .background(colorResource(R.color.nob_overlay_divider), RectangleShape),
    )
}

/**
 * Clipping to 50 percent corners before the background gives a fully rounded pill; the fill is the
 * button color at 12% alpha behind text in the solid color.
 */
@Composable
internal fun NobPill(text: String, rotation: Float = 0f) {
    Text(
        text = text,
        modifier = Modifier
            .rotate(rotation)
            .clip(RoundedCornerShape(50))
            .background(colorResource(R.color.blocker_button_color).copy(alpha = 0.12f), RectangleShape)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        color = colorResource(R.color.blocker_button_color),
        fontSize = 32.sp,
        fontFamily = blocker_bold,
    )
}

/**
 * Hosts the privacy content full screen; onBack defaults to doing nothing.
 */
@Composable
internal fun NobPrivacyPage(onAccept: () -> Unit, onBack: () -> Unit = {}) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        privacyPageContent(
            onAccept = onAccept,
            onBack = onBack,
        )
    }
}

/**
 * Public entry that forwards to the content composable; the three permission pages below share one
 * layout and differ only in strings and button label.
 */
@Composable
fun blockUsagePermissionPage(goToActivity: () -> Unit, modifier: Modifier = Modifier) {
    blockUsagePermissionContent(
        goToActivity,
        modifier
    )
}

/**
 * Centered logo, title, description and button; the button only calls goToActivity, leaving any
 * permission request to the caller.
 */
@Composable
internal fun blockUsagePermissionContent(
    goToActivity: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 22.dp, vertical = 38.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.blockerbbr),
            contentDescription = "logo",
            modifier = Modifier.size(100.dp)
        )
        Box(modifier = Modifier.size(25.dp))
        ComponentSubTitleText(
            text = stringResource(R.string.onboarding_block_usage_permission_title),
            alignText = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.onboarding_block_usage_permission_desc),
            color = colorResource(R.color.blocker_primary_text_color),
            fontSize = 15.sp,
            textAlign = TextAlign.Start
        )
        Box(modifier = Modifier.size(25.dp))
        BlockerBlueButton(
            text = "Allow Usage Access",
            onClick = { goToActivity() }
        )
    }
}

/**
 * Public entry for the draw permission page, forwarding to its content.
 */
@Composable
fun drawPermissionPage(goToActivity: () -> Unit, modifier: Modifier = Modifier) {
    drawPermissionContent(
        goToActivity,
        modifier
    )
}

@Composable
internal fun drawPermissionContent(
    goToActivity: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 22.dp, vertical = 38.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.blockerbbr),
            contentDescription = "logo",
            modifier = Modifier.size(100.dp)
        )
        Box(modifier = Modifier.size(25.dp))
        ComponentSubTitleText(
            text = stringResource(R.string.onboarding_draw_permission_title),
            alignText = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.onboarding_draw_permission_desc),
            color = colorResource(R.color.blocker_primary_text_color),
            fontSize = 15.sp,
            textAlign = TextAlign.Start
        )
        Box(modifier = Modifier.size(25.dp))
        BlockerBlueButton(
            text = "Allow Draw Permission",
            onClick = { goToActivity() }
        )
    }
}

/**
 * Public entry for the notification permission page, forwarding to its content.
 */
@Composable
fun notificationPermissionPage(goToActivity: () -> Unit, modifier: Modifier = Modifier) {
    notificationPermissionContent(
        goToActivity,
        modifier
    )
}

@Composable
internal fun notificationPermissionContent(
    goToActivity: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 22.dp, vertical = 38.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.blockerbbr),
            contentDescription = "logo",
            modifier = Modifier.size(100.dp)
        )
        Box(modifier = Modifier.size(25.dp))
        ComponentSubTitleText(
            text = stringResource(R.string.notification_permission_screen_title_sec),
            alignText = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.notification_permission_screen_desc),
            color = colorResource(R.color.blocker_primary_text_color),
            fontSize = 15.sp,
            textAlign = TextAlign.Start
        )
        Box(modifier = Modifier.size(25.dp))
        BlockerBlueButton(
            text = "Allow",
            onClick = { goToActivity() }
        )
    }
}

/**
 * Logo, title, a scrolling block of the fixed privacy sections with a link row, then an accept
 * button that calls onAccept.
 */
@Composable
internal fun privacyPageContent(
    onAccept: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current

    // Opens the address in whatever activity handles ACTION_VIEW for it; FLAG_ACTIVITY_NEW_TASK is
    // required when the context is not an Activity. Any failure, including no handler, is caught
    // and dropped, so the page simply stays.
    fun openUrl(url: String) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
        } catch (t: Throwable) {
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 22.dp, vertical = 38.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.blockerbbr),
            contentDescription = "logo",
            modifier = Modifier.size(100.dp)
        )
        ComponentSubTitleText(
            Modifier.padding(top = 16.dp),
            text = stringResource(R.string.privacy_policy_title),
            alignText = TextAlign.Center
        )

        // Only the sections and the link scroll; the logo, title and button stay in place.
        val scroll = rememberScrollState()
        Column(modifier = Modifier.verticalScroll(scroll).padding(horizontal = 28.dp)) {
            privacySections.forEach { section ->
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // Headings use nobGoogleSansFlex, which resolves to blocker_bold, centered in
                    // a full-width box.
                    Text(
                        text = section.heading,
                        modifier =  Modifier.padding(top = 7.dp, bottom = 3.dp),
                        color = Ink,
                        fontSize = 24.sp,
                        fontFamily = nobGoogleSansFlex(GSFWeight.BOLD),
                    )
                }

                section.paragraphs.forEach { paragraph ->
                    Text(
                        text = paragraph,
                        modifier =  Modifier
                            .fillMaxWidth(),
                        color = Ink,
                        fontSize = 12.sp,
                    )
                }
            }
            privacyLinkRow(
                path = stringResource(R.string.privacy_policy_path_1),
                onClick = { openUrl("https://privacy.example/privacy-policy") },
            )
        }

        Box(modifier = Modifier.size(25.dp))
        BlockerBlueButton(
            modifier = Modifier.padding(horizontal = 42.dp),
            text = stringResource(R.string.privacy_policy_accept_button),
            onClick = { onAccept() }
        )


    }
}

/**
 * The whole row is clickable. A 13dp canvas draws a box with an outward arrow in NobPaper, beside
 * the underlined path text at 55% alpha.
 */
@Composable
internal fun privacyLinkRow(
    path: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier.clickable(onClick = onClick)) {
        Canvas(modifier = Modifier.size(13.dp)) {
            val w = size.width
            val h = size.height
            val stroke = 1.2.dp.toPx()
            // box
            drawRoundRect(
                color = NobPaper,
                topLeft = Offset(0.3f * w, 0.3f * h),
                size = Size(0.55f * w, 0.55f * h),
                cornerRadius = CornerRadius(2.dp.toPx()),
                style = Stroke(width = stroke, cap = StrokeCap.Round),
            )
            // arrow ↗
            drawLine(
                color = NobPaper,
                start = Offset(0.5f * w, 0.5f * h),
                end = Offset(0.85f * w, 0.15f * h),
                strokeWidth = stroke,
                cap = StrokeCap.Round,
            )
            // These two short lines form the arrow head, one horizontal and one vertical, meeting
            // the shaft's end at (0.85w, 0.15h).
            drawLine(
                color = NobPaper,
                start = Offset(0.6f * w, 0.15f * h),
                end = Offset(0.85f * w, 0.15f * h),
                strokeWidth = stroke,
                cap = StrokeCap.Round,
            )
            drawLine(
                color = NobPaper,
                start = Offset(0.85f * w, 0.15f * h),
                end = Offset(0.85f * w, 0.35f * h),
                strokeWidth = stroke,
                cap = StrokeCap.Round,
            )
        }
        Box(modifier = Modifier.size(3.dp))
        Text(
            text = path,
            color = NobPaper.copy(alpha = 0.55f),
            fontSize = 10.sp,
            textDecoration = TextDecoration.Underline,
        )
    }
}


@Composable
internal fun BoxWithConstraintsScope.NobPrivacyPageBody(
    pageOffset: () -> Float,
    onSignUp: () -> Unit,
) {
    // The phone frame height follows the available width, capped at 430dp; the card width is
    // then derived back from that frame height.
    val desiredBareWidth = maxWidth * 1.03f
    // With maxWidth 360dp the desired width is 370.8dp, under the cap, so bareWidth is 370.8dp;
    // with maxWidth 420dp it would be 432.6dp and is capped to 430dp.
    val bareWidth = desiredBareWidth.coerceAtMost(430.dp)
    // For 370.8dp this gives (370.8 - 16) / 1.03 ≈ 344.5dp, below the 360dp width; for 430dp it
    // gives 414 / 1.03 ≈ 401.9dp.
    val cardWidth = maxWidth.coerceAtMost((bareWidth - 16.dp) / 1.03f)
    // heightIn(min = maxHeight) inside verticalScroll with SpaceBetween pins the button group to
    // the bottom when content is short, and lets the whole page scroll when it is taller.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .heightIn(min = maxHeight),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The art box is as tall as bareWidth, and nobPageParallax slides it sideways with the
            // page offset.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(bareWidth)
                    .nobPageParallax(pageOffset)
                    .padding(vertical = 8.dp),
            ) {
                Image(
                    painter = painterResource(R.drawable.nob_privacy_phone),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .width(cardWidth * 0.888f),
                )
                // The fade covers the lower part of the phone image.
                val phoneHeight = phoneHeightFor(cardWidth * 0.888f)
                // With a 344.5dp card the phone is about 305.9dp wide and 406.1dp tall, so the
                // fade is about 182.8dp high and starts about 223.4dp down, ending at the phone's
                // bottom.
                val fadeHeight = phoneHeight * 0.45f
                NobScreenshotFade(
                    fadeHeight = fadeHeight,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .offset(y = phoneHeight * 0.55f),
                )
                // Centered and pushed down by 24.5% of the card width: about 84.4dp for a 344.5dp
                // card, with the image about 205dp wide.
                Image(
                    painter = painterResource(R.drawable.nob_privacy_dog),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset(y = cardWidth * 0.245f)
                        .width(cardWidth * 0.595f),
                )
            }
            NobPill(stringResource(R.string.nob_privacy_pill), -1f)
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.nob_privacy_title),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 32.sp,
                fontFamily = blocker_bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(30.dp))
            Text(
                text = stringResource(R.string.nob_privacy_body),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 16.sp,
                fontFamily = blocker_bold,
                textAlign = TextAlign.Center,
            )
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(24.dp))
            Box(
                modifier = Modifier.padding(horizontal = 32.dp),
            ) {
                ThreeDButton(
                    text = stringResource(R.string.launcher_screen_sign_up),
                    containerColor = colorResource(R.color.blocker_button_color),
                    shadowColor = colorResource(R.color.onboarding_button_shadow_color_blue),
                    contentColor = colorResource(R.color.white_default_both_theme),
                    onClick = onSignUp,
                )
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * One button per NobPurpose entry, in declaration order; a tap passes that entry to onContinue.
 * The top bar shows fixed 0.08 progress and no close action, and onNegativeClick only serves as
 * the default for onBackClick.
 */
@Composable
internal fun NobPurposeScreen(
    onContinue: (NobPurpose) -> Unit,
    onNegativeClick: () -> Unit,
    onBackClick: () -> Unit = onNegativeClick,
) {
    NobScaffold(
        topProgress = 0.08f,
        showBackButton = true,
        onBackClick = onBackClick,
        onNegativeClick = null,
    ) {
        Spacer(Modifier.height(60.dp))
        // Title
        Text(
            text = stringResource(R.string.nob_purpose_title),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.blocker_title_text_color),
            fontSize = 32.sp,
            fontFamily = blocker_bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(28.dp))

        for (purpose in NobPurpose.entries) {
            ThreeDButton(
                text = stringResource(purpose.labelRes),
                modifier = Modifier.padding(horizontal = 10.dp),
                containerColor = colorResource(R.color.onboarding_screen_back_color),
                shadowColor = colorResource(R.color.onboarding_title_text_color),
                contentColor = colorResource(R.color.blocker_title_text_color),
                fontSize = 16.sp,
                onClick = { onContinue(purpose) },
            )
            Spacer(Modifier.height(8.dp))
        }

        // Weighted spacer pushes the animation to the bottom of the column.
        Spacer(Modifier.weight(1f))

        // Native Rive animation for the PURPOSE onboarding step, anchored to the bottom.
        RiveAnimationContainer(
            step = OnboardingStep.PURPOSE,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Common frame for the screens here: the dark onboarding background, status and navigation bar
 * insets, the progress top bar, then the caller's column content. The top bar is always given the
 * PURPOSE step; progress, back icon and close action come from the caller.
 */
@Composable
internal fun NobScaffold(
    topProgress: Float,
    showBackButton: Boolean,
    onBackClick: () -> Unit,
    onNegativeClick: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_color_onboarding_dark))
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OnboardingTopBarProgress(
            step = OnboardingStep.PURPOSE,
            progress = topProgress,
            onBack = onBackClick,
            showBackIcon = showBackButton,
            onClose = onNegativeClick,
        )
        content()
    }
}

/**
 * Full-width vertical gradient from transparent to the onboarding background color, so whatever
 * lies under its lower edge blends into the page.
 */
@Composable
internal fun NobScreenshotFade(
    fadeHeight: Dp,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(fadeHeight)
            .background(
                Brush.verticalGradient(
                    listOf(Color.Transparent, colorResource(R.color.background_color_onboarding_dark))
                )
            )
    )
}

@Preview
@Composable
internal fun NobScreentimeLimitsCardPreview() {
    BlockerTheme {
        // Index 4 needs at least five screen-time features, or the preview throws
        // IndexOutOfBoundsException.
        NobFeatureArt(NobContent.features(NobPurpose.SCREEN_TIME)[4])
    }
}



/**
 * Both the close action and the round button call onContinue, while back calls onBack. The
 * negative offsets pull the animation up by 80dp and the press block by 70dp without freeing their
 * layout space.
 */
@Composable
internal fun NobSocialProofScreen(
    progress: Float,
    onContinue: () -> Unit,
    onBack: () -> Unit,
) {
    NobScaffold(
        topProgress = progress,
        showBackButton = true,
        onBackClick = onBack,
        onNegativeClick = onContinue,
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
        // weight(1f, fill = false) caps the box at its share of free space, so the 450dp height
        // shrinks when space is short.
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
                // The figures are fixed strings; only the labels come from resources.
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
internal fun NobStoryScreen(
    step: NobStoryStep,
    index: Int,
    progress: Float,
    animationName: String?,
    onNext: () -> Unit,
    onBack: () -> Unit,
    onSkip: () -> Unit,
    onFinish: () -> Unit,
) {
    // Direction for the text swaps: a higher index than last time slides text up from below, a
    // lower one reverses it.
    val forward = rememberForward(index)
    NobScaffold(
        topProgress = progress,
        showBackButton = true,
        onBackClick = onBack,
        onNegativeClick = onSkip,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(370.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The animation takes the trigger and reports it consumed through onNext, while
                // the button below calls onFinish to move on.
                RiveAnimationContainer(
                    OnboardingStep.BRAIN,
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    riveDataBindTrigger = animationName,
                    isDataBindEnabled = true,
                    onDataBindTriggerConsumed = onNext,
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
internal fun <T> NobTextSwap(
    target: T,
    forward: Boolean,
    tag: String,
    content: @Composable (T) -> Unit,
) {
    // transitionSpec is remembered per direction, so a new spec lambda is built only when forward
    // flips.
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
        ) { state -> if (state == EnterExitState.Visible) 0.dp else NOB_TEXT_BLUR }
        Box(Modifier.blur(blurRadius, BlurredEdgeTreatment.Unbounded)) {
            content(value)
        }
    }
}

/**
 * Overlay card whose rows come from timeRemainingCardContent, drawn in the overlay ink color.
 */
@Composable
internal fun NobTimeRemainingCard(modifier: Modifier = Modifier) {
    val ink = colorResource(R.color.nob_overlay_ink)
    NobOverlayCard(modifier) {
        timeRemainingCardContent(ink)
    }
}


// Largest size with the given width/height ratio that fits inside the bounds.
internal fun fitInside(aspect: Float, maxWidth: Dp, maxHeight: Dp): Pair<Dp, Dp> {
    // Tries the full width first. Aspect 2 in 200×300dp gives height 100dp, which fits, so
    // 200×100dp; aspect 0.5 gives height 400dp, too tall, so the height is capped at 300dp and the
    // width is 0.5 × 300 = 150dp.
    val height = maxWidth / aspect
    return if (height <= maxHeight) {
        Pair(maxWidth, height)
    } else {
        Pair(aspect * maxHeight, maxHeight)
    }
}

/**
 * first throws NoSuchElementException when no focus feature has this title resource; the two
 * lookups below behave the same for screen time by title or key.
 */
@Composable
internal fun focusCard(titleRes: Int): NobFeatureStep =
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

/**
 * dir flips the vertical motion. Going forward, a 60px tall text enters from 30px below while
 * fading in after 90 ms and springing from 90% scale, and leaves 20px upward while fading and
 * shrinking to 94%; going back, both offsets are mirrored. clip = false lets the text draw outside
 * while the size changes.
 */
internal fun nobTextSwap(forward: Boolean): ContentTransform {
    val dir = if (forward) 1 else -1
    val easing = FastOutSlowInEasing
    return ContentTransform(
        slideInVertically(tween(360, 90, easing), initialOffsetY = { it * dir / 2 }) +
            fadeIn(tween(300, 90)) +
            scaleIn(spring(0.55f, 200f), initialScale = 0.9f),
        slideOutVertically(tween(260, easing = easing), targetOffsetY = { -it * dir / 3 }) +
            fadeOut(tween(200)) + scaleOut(tween(260), targetScale = 0.94f),
        sizeTransform = SizeTransform(clip = false),
    )
}

/**
 * The offset lambda is read inside the layer block, so a changing offset redraws the layer without
 * recomposition.
 */
internal fun Modifier.nobPageParallax(pageOffset: () -> Float): Modifier =
    this.graphicsLayer {
        val offset = pageOffset()
        // Shifts by 22% of the width per unit of offset: a 400px wide box at offset 0.5 moves 44px
        // right, and at -0.5 moves 44px left.
        translationX = size.width * offset * 0.22f
    }

// Phone frame height for a given width, at a fixed aspect ratio.
internal fun phoneHeightFor(width: Dp): Dp = width * 1.3277028f

// True when the index did not move backwards since its previous value.
@Composable
internal fun rememberForward(current: Int): Boolean {
    // last starts at the first index and is updated inside the keyed remember, so the comparison
    // runs once per index change. Moving 2 to 3 gives true and then 3 to 1 gives false; on first
    // composition the two are equal, which counts as forward.
    val last = androidx.compose.runtime.remember { mutableIntStateOf(current) }
    return remember(current) {
        val forward = current >= last.intValue
        last.intValue = current
        forward
    }
}

/**
 * Sends the screen string and detail to the report call, then logs the intro step under keyOf
 * applied to that same string.
 */
internal fun reportBScreen(screen: String, detail: String?) {
    OnboardingScreens.report(screen, detail)
    OnboardingPartTracker.step("intro", OnboardingScreens.keyOf(screen))
}
