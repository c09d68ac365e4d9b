package com.obmefen.blocker.launcher_screen.new_onboarding

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.using
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.blocking.sites.R
import com.obmefen.blocker.analytics.OnboardingPartTracker
import com.obmefen.blocker.analytics.OnboardingScreens
import com.obmefen.blocker.launcher_screen.OnboardingStep

private val NOB_TEXT_BLUR = 14.dp

private const val PRIVACY_ART_RATIO = 1030f / 1000f

private const val BOLD_OPEN = "<b>"
private const val BOLD_CLOSE = "</b>"

// Variant B analytics screen number of the purpose question.
private const val VARIANT_B_FIRST_QUESTION = 3

private const val VARIANT_B_FIRST_FEATURE = 30

@Composable
internal fun NewOnboardingFlow(onBack: () -> Unit, onNext: () -> Unit, onDone: () -> Unit = onNext) {
    val scope = rememberCoroutineScope()
    var purposeState by rememberSaveable { mutableStateOf<NobPurpose?>(null) }
    // Plain remember, unlike the answers and index, so it is lost when the activity is recreated.
    val contentState = remember { mutableStateOf<Any?>(null) }
    var index by rememberSaveable { mutableIntStateOf(0) }
    var hasHeard by rememberSaveable { mutableStateOf<String?>(null) }
    val chosen = purposeState
    // Each stage returns early until its answer is set.
    if (chosen == null) {
        LaunchedEffect(Unit) {
            reportBScreen(
                OnboardingScreens.variantBScreen(
                    VARIANT_B_FIRST_QUESTION,
                    OnboardingScreens.keyOf("screen_03_how_can_i_help"),
                ),
                null,
            )
        }
        NobPurposeScreen(
            {
                purposeState = it
                OnboardingScreens.rememberPurpose(it.analyticsValue)
                OnboardingPartTracker.step("intro", "purpose_${it.analyticsValue}")
            },
            onNext,
            onDone,
        )
        return
    }
    if (hasHeard == null) {
        LaunchedEffect(chosen) {
            reportBScreen(
                OnboardingScreens.variantBScreen(
                    VARIANT_B_FIRST_QUESTION + 1,
                    OnboardingScreens.keyOf("screen_04_how_did_you_hear"),
                ),
                chosen.analyticsValue,
            )
        }
        // Back here clears the purpose, returning to the purpose question.
        NobScaffold(
            0.12f,
            true,
            { purposeState = null },
            null,
        ) {
            purposeFlowContent(chosen) { hasHeard = it }
        }
        return
    }

    // Timeline: 0 social proof, 1..story.size story steps, then name, two name messages,
    // the help message and finally the feature pager.
    val story = remember(chosen) { NobContent.story(chosen) }
    val featureSteps = remember(chosen) { NobContent.features(chosen) }
    val brainStepsCount = 1..story.size
    val nameIndex = story.size + 1
    val soundIndex = story.size + 2
    val amazingIndex = story.size + 3
    val helpIndex = story.size + 4
    val featureStartIndex = story.size + 5
    // Features take one slot past featureStartIndex. With 5 story steps: name 6, sound 7, amazing
    // 8, help 9, features from 10; 3 features give 14 screens, so index 0 shows progress 1/14.
    val screenCount = featureSteps.size + 1 + featureStartIndex
    val slideProgress = (index + 1).toFloat() / screenCount
    val answer = chosen.analyticsValue

    // Story steps past the end of BRAIN_SEQUENCE get no key and are not reported.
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
    // Runs again whenever screenKey changes, so going back and forward reports again. The feature
    // pager maps to null and reports nothing here. The number is index + 5, so index 0 is screen
    // 5, after questions 3 and 4.
    LaunchedEffect(screenKey) {
        if (screenKey != null) reportBScreen(
            OnboardingScreens.variantBScreen(index + 5, screenKey),
            answer,
        )
    }

    // At index 0, back clears the hear answer, which shows that question again instead of leaving
    // the flow.
    val goBack: () -> Unit = {
        if (index == 0) hasHeard = null
        else index = index - 1
    }

    val screen: NobScreen = when (index) {
        0 -> NobScreen.Social
        in brainStepsCount -> NobScreen.Story(story[index - 1], index - 1)
        nameIndex -> NobScreen.Name
        soundIndex -> NobScreen.Message(R.string.nob_name_sound_title, OnboardingStep.AFTER_NAMING)
        amazingIndex -> NobScreen.Message(R.string.nob_name_amazing_title, OnboardingStep.AFTER_NAMING)
        helpIndex -> NobScreen.Message(R.string.nob_help_title, null)
        else -> NobScreen.Features(featureSteps)
    }
    // contentKey is the screen class, so moving between two Story or two Message screens swaps
    // content without a fade; only a change of screen type animates.
    AnimatedContent(
        targetState = screen,
        transitionSpec = {
            (fadeIn() togetherWith fadeOut()) using SizeTransform { _, _ -> tween() }
        },
        label = "nobScreen",
        contentKey = { it::class },
    ) { target ->
        NobScreenContent(
            target,
            slideProgress,
            goBack,
            index,
            { index = it },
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

internal val blocker_medium = FontFamily(Font(R.font.blocker_medium))

internal val blocker_bold = FontFamily(Font(R.font.blocker_bold))
