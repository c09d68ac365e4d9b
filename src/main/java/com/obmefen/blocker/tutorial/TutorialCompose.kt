/*
 * Draws the tutorial screen and the body of each step, and starts the AI step's trial search.
 * TutorialScreen reads the current step from TutorialViewModel, animates between steps and drives
 * the next/finish button. TutorialStepContent shows the step's text with entry animations and a
 * trial control; the app and website steps hand the user's entry and a guidance line to the view
 * model. launchCarSearch turns on tutorial mode, puts a guidance line into TutorialManager and
 * opens a web search for cars.
 */
package com.obmefen.blocker.tutorial

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.Helper
import com.blocking.sites.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * The tutorial: one step at a time (AI, app, website blocking); the last step's button marks the
 * tutorial shown and goes on to the main screen.
 */
@Composable
fun TutorialScreen(viewModel: TutorialViewModel = koinViewModel()) {
    val context = LocalContext.current
    val step by viewModel.currentStep.collectAsState()
    // Keyed on Unit, so it runs once when the screen enters composition; the result of
    // TutorialScreenDisposer is disposed when the screen leaves composition.
    DisposableEffect(Unit) { TutorialScreenDisposer() }
    Column(
        Modifier.fillMaxSize().background(BlockerTheme.colors.background_color_dark).padding(24.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            stringResource(R.string.tutorial_screen_welcome_text),
            color = BlockerTheme.colors.blocker_title_text_color,
            fontSize = 28.sp
        )
        Spacer(Modifier.height(24.dp))
        // Each step value gets its own content, and a change of step animates from the old body to
        // the new one.
        AnimatedContent(step, label = "tutorialStep") { target ->
            TutorialStepContent(target)
        }
        Spacer(Modifier.height(24.dp))
        // Only the website step, the last in order, labels the button as finish.
        val last = step == TutorialStep.WEBSITE_BLOCKING
        Button(
            onClick = {
                if (!viewModel.nextStep()) {
                    viewModel.completeTutorial()
                    Helper.takeToHome(context, null, true, false)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = BlockerTheme.colors.blocker_button_color)
        ) {
            Text(stringResource(if (last) R.string.tutorial_screen_finish_button else R.string.tutorial_screen_next_button))
        }
    }
}

/**
 * One step's body: the title and description fade and slide in, then the AI step offers a trial
 * search and the other two steps offer a text field for an app name or a site.
 */
@Composable
private fun TutorialStepContent(step: TutorialStep, viewModel: TutorialViewModel = koinViewModel()) {
    val context = LocalContext.current
    // Coroutines launched from this scope are cancelled when this step's content leaves
    // composition.
    val scope = rememberCoroutineScope()
    val showAiResultButtons = remember { mutableStateOf(false) }
    // The title and description start invisible and 20 px lower, and the effect below brings them
    // into place.
    val titleAlpha = remember { Animatable(0f) }
    val titleOffset = remember { Animatable(20f) }
    val descAlpha = remember { Animatable(0f) }
    val descOffset = remember { Animatable(20f) }
    // Restarts on every new step and cancels any animation still running. Three animations run as
    // child coroutines while the fourth runs in the effect's own coroutine, so all four play
    // together.
    LaunchedEffect(step) {
        launch { animateTitleCharAlpha(titleAlpha) }
        launch { settleTitleCharOffset(titleOffset) }
        launch { animateDescriptionAlpha(descAlpha) }
        settleDescriptionOffset(descOffset)
    }
    val (title, desc) = when (step) {
        TutorialStep.AI_BLOCKING -> R.string.tutorial_screen_ai_title to R.string.tutorial_screen_ai_desc
        TutorialStep.APP_BLOCKING -> R.string.tutorial_screen_app_title to R.string.tutorial_screen_app_desc
        TutorialStep.WEBSITE_BLOCKING -> R.string.tutorial_screen_website_title to R.string.tutorial_screen_website_desc
    }
    Column(Modifier.fillMaxWidth()) {
        Text(
            stringResource(title),
            Modifier.graphicsLayer { alpha = titleAlpha.value; translationY = titleOffset.value },
            color = BlockerTheme.colors.blocker_title_text_color,
            fontSize = 22.sp
        )
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(desc),
            Modifier.graphicsLayer { alpha = descAlpha.value; translationY = descOffset.value },
            color = BlockerTheme.colors.blocker_text_desc_color,
            fontSize = 16.sp
        )
        Spacer(Modifier.height(16.dp))
        if (step == TutorialStep.AI_BLOCKING) {
            Button(onClick = { scope.launch { runCarSearch(context, scope, showAiResultButtons) } }) {
                Text(stringResource(R.string.tutorial_screen_ai_try_button))
            }
            if (showAiResultButtons.value) {
                Text(stringResource(R.string.tutorial_screen_ai_result_question), color = BlockerTheme.colors.blocker_text_desc_color)
            }
        } else {
            // Keyed on step, so the text resets when the step changes.
            var target by remember(step) { mutableStateOf("") }
            val isWebsite = step == TutorialStep.WEBSITE_BLOCKING
            OutlinedTextField(
                value = target,
                onValueChange = { target = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                placeholder = {
                    Text(stringResource(if (isWebsite) R.string.tutorial_screen_website_hint else R.string.tutorial_screen_app_hint))
                }
            )
            Spacer(Modifier.height(8.dp))
            // A blank or whitespace-only entry keeps the button disabled, and the entry is trimmed
            // before use.
            Button(
                enabled = target.isNotBlank(),
                onClick = {
                    val text = target.trim()
                    // The guidance is picked by whether the entry contains a dot.
                    val guidance = if (text.contains(".")) {
                        // An entry with a dot gets the website guidance and a bare name gets the
                        // app guidance; the trimmed text fills the string's placeholder.
                        context.getString(R.string.tutorial_screen_guidance_search_website, text)
                    } else {
                        context.getString(R.string.tutorial_screen_guidance_open_app, text)
                    }
                    viewModel.selectTarget(text, guidance)
                }
            ) {
                Text(stringResource(R.string.tutorial_screen_try_button))
            }
        }
    }
}

/**
 * The AI step's trial: tutorial mode on (screenshots go to the car detector), the guidance
 * line for the service, a web search for cars; back in the tutorial the result question shows.
 */
fun launchCarSearch(context: Context, scope: CoroutineScope, showAiResultButtons: MutableState<Boolean>) {
    // Both are set synchronously, before the coroutine below starts the search activity.
    AccessibilityServiceUtils.isTutorialMode = true
    TutorialManager.guidanceState.value =
        TutorialManager.Guidance(context.getString(R.string.tutorial_screen_guidance_search_cars), true)
    scope.launch {
        val intent = Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, "cars")
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A missing search handler is only logged, and no message reaches the user.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Set after the start attempt whether or not it succeeded, so the result question appears
        // either way.
        showAiResultButtons.value = true
    }
}
