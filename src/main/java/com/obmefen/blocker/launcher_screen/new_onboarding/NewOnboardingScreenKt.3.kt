@file:JvmName("NewOnboardingScreenKt")

package com.obmefen.blocker.launcher_screen.new_onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.blocker_bot.presentation.ui.blocker_semibold
import com.obmefen.blocker.compose_components_settings.RiveAnimationContainer
import com.obmefen.blocker.compose_components_settings.ThreeDCircularButton
import com.obmefen.blocker.launcher_screen.OnboardingStep
import kotlinx.coroutines.delay

/**
 * Built once at file level rather than on every recomposition.
 */
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

// Overlay card with a sample sentence (highlighted typed part, rest, faded line) and a count pill.
@Composable
private fun NobLongSentenceCard(modifier: Modifier = Modifier) {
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
            // Single-line so a long string clips instead of wrapping the row.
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
        // Plus the faded line's 6 dp top padding, the gap is 16 dp.
        Spacer(modifier = Modifier.height(10.dp))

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
        // Together with the pill's 10 dp top padding this leaves a 32 dp gap.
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
private fun NobMessageScreen(
    rewindToken: Int,
    progress: Float,
    step: OnboardingStep?,
    onBack: () -> Unit,
    onSkip: () -> Unit,
    onNext: () -> Unit,
) {
    // Keyed on rewindToken so a rewind hides the line again. With no clip there is nothing to wait
    // for, so it starts out ready.
    var lineReady by remember(rewindToken) { mutableStateOf(step == null) }
    // Restarts whenever rewindToken changes. With a clip the line appears after 900 ms and onNext
    // fires 2000 ms later, 2.9 s in all; without a clip it is 2.0 s. The timer never waits for the
    // clip, and leaving composition cancels it, so onNext is not called.
    LaunchedEffect(rewindToken) {
        if (step != null) delay(900)
        lineReady = true
        delay(2000)
        onNext()
    }
    NobScaffold(progress, true, onBack, onSkip) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // Only a finished run reveals the line early. Otherwise the 900 ms timer reveals it,
            // whichever comes first.
            if (step != null) RiveAnimationContainer(
                step,
                Modifier.fillMaxSize(),
                onEnd = { finished, _ -> if (finished) lineReady = true }
            )
        }
        // Passes 0 until the line is ready, then rewindToken, so the key changes when lineReady
        // flips. If rewindToken is 0 itself, the key stays the same.
        NobTextSwap(if (lineReady) rewindToken else 0, true, "nobMessageTitle") { }
        Spacer(modifier = Modifier.weight(1f))
    }
}

// ──────────────────────────── Name input ────────────────────────────

@Composable
private fun NobNameScreen(
    progress: Float,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onNameChange: (String) -> Unit,
) {
    // Saveable so the typed name survives configuration changes.
    var name by rememberSaveable { mutableStateOf("") }
    // onNext sits in the slot NobMessageScreen gives to onSkip, so that path advances without
    // calling onNameChange.
    NobScaffold(progress, true, onBack, onNext) {
        // fill = false lets the box be shorter than its weighted share, and it never exceeds 370
        // dp. The spacer below splits leftover space with it 2:1.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(2f, fill = false)
                .heightIn(max = 370.dp),
            contentAlignment = Alignment.BottomCenter,
        ) {

            // ---- Rive dog ----
            RiveAnimationContainer(
                rive = OnboardingStep.NAME_DOG,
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
        // Reports the current name, which may be empty if nothing was typed. onNext is not called
        // here.
        ThreeDCircularButton({ onNameChange(name) })
        Spacer(modifier = Modifier.height(36.dp))
    }
}
