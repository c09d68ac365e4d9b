/*
 * Shows an unlock card where the user must retype a list of text lines exactly, character by
 * character. State comes from LongSentenceProtectionViewModel, or is built from preview arguments
 * when no view model is given. Keystrokes from a hidden zero-size text field go to the view model.
 * The card pages through the lines: the current line is drawn by StyledLine and the next one
 * appears faded below it. StyledLine splits a line into a typed head, a mistyped part and an
 * untyped tail, and WaveCharacter bounces each new character. Animatable offsets shake the card
 * and StatusPill on errors, and onSuccess fires once the state reports completion.
 */
package com.obmefen.blocker.presenter.dialog.long_sentence_password_protection

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Font families are built once at file level and shared by every composable below, so
 * recomposition does not recreate them.
 */
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))
private val blocker_bold   = FontFamily(Font(R.font.blocker_bold))

/**
 * Owns the dialog's focus, keyboard and shake animations. Progress stays in the view model; this
 * function only renders uiState and forwards input, cancel and completion.
 */
@Composable
fun LongSentencePasswordContent(
    viewModel: LongSentenceProtectionViewModel? = null,
    previewLines: List<String>? = null,
    currentLineIndex: Int? = null,
    previewInput: String? = null,
    previewRemaining: Int? = null,
    previewIsError: Boolean? = null,
    instructionText: String? = null,
    cancelText: String? = null,
    onCancel: () -> Unit,
    onSuccess: () -> Unit
) {
    // With a view model, each state emission recomposes the card. Without one, a
    // LongSentenceUiState is assembled from the preview arguments, falling back to no lines, index
    // 0, empty input, no error and a count of 0.
    val uiState = if (viewModel != null) {
        viewModel.uiState.collectAsState().value
    } else {
        LongSentenceUiState(
            allLines = previewLines ?: emptyList(),
            currentLineIndex = currentLineIndex ?: 0,
            userInput = previewInput ?: "",
            isError = previewIsError ?: false,
            remainingCount = previewRemaining ?: 0
        )
    }

    // One FocusRequester is attached to the hidden field and reused by the start-up effect and the
    // card's click handler, so all of them target the same field.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    
    // isVisible starts false and only flips inside the start-up effect, so AnimatedVisibility has
    // a false-to-true change to run its enter animation on.
    var isVisible         by remember { mutableStateOf(false) }
    // shakeOffset moves the whole card sideways and pillShakeOffset moves only the status pill.
    // cardScale is read into the card's scale.
    val shakeOffset       = remember { Animatable(0f) }
    val pillShakeOffset   = remember { Animatable(0f) }
    val cardScale         = remember { Animatable(1f) }

    // Runs once when the dialog enters composition, after the first frame has attached
    // focusRequester to the hidden field, so requestFocus has a target. The 50 ms delay lets focus
    // and keyboard start before the card animates in.
    LaunchedEffect(Unit) {
        viewModel?.init()
        focusRequester.requestFocus()
        keyboardController?.show()
        delay(50.milliseconds)
        isVisible = true
    }

    // Keyed on userInput, so every keystroke made while the state is in error cancels and restarts
    // the pill shake. The shake is three ±5 px swings plus a return, 7 legs of 40 ms, about 280 ms
    // in total.
    LaunchedEffect(uiState.userInput) {
        if (uiState.isError) {
            repeat(3) {
                pillShakeOffset.animateTo(5f, tween(durationMillis = 40, easing = LinearEasing))
                pillShakeOffset.animateTo(-5f, tween(durationMillis = 40, easing = LinearEasing))
            }
            pillShakeOffset.animateTo(0f, tween(durationMillis = 40, easing = LinearEasing))
        }
    }

    // Keyed on isError, so the card shakes once each time the error turns on, not on later
    // keystrokes. It makes three ±6 px swings plus a return, 7 legs of 30 ms, about 210 ms.
    LaunchedEffect(uiState.isError) {
        if (uiState.isError) {
            repeat(3) {
                shakeOffset.animateTo(6f, tween(durationMillis = 30, easing = LinearEasing))
                shakeOffset.animateTo(-6f, tween(durationMillis = 30, easing = LinearEasing))
            }
            shakeOffset.animateTo(0f, tween(durationMillis = 30, easing = LinearEasing))
        }
    }

    // Keyed on isCompleted, so onSuccess runs once when completion turns true rather than on every
    // recomposition.
    LaunchedEffect(uiState.isCompleted) {
        if (uiState.isCompleted) {
            onSuccess()
        }
    }

    // imePadding shrinks the box by the keyboard height so the card stays above the on-screen
    // keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .padding(horizontal = 12.dp, vertical = 16.dp)
    ) {
        // Invisible field that receives the keyboard input
        BasicTextField(
            value = uiState.userInput,
            onValueChange = { viewModel?.onInputChange(it) },
            modifier = Modifier
                .size(0.dp)
                .focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
        )

        // Enter combines an 800 ms fade, a soft spring sliding up from 200 px below, and a
        // scale-up from 94%. Exit is a plain 300 ms fade.
        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn(animationSpec = tween(durationMillis = 800, easing = LinearOutSlowInEasing)) +
                slideInVertically(animationSpec = spring(dampingRatio = 0.6f, stiffness = 60f), initialOffsetY = { 200 }) +
                scaleIn(animationSpec = tween(durationMillis = 800), initialScale = 0.94f),
            exit = fadeOut(animationSpec = tween(durationMillis = 300))
        ) {
            // Shake and scale are read inside the graphicsLayer block, so animating them only
            // redraws the layer instead of recomposing the card's content.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        translationX = shakeOffset.value
                        scaleX = cardScale.value
                        scaleY = cardScale.value
                    }
                    .animateContentSize(animationSpec = spring(dampingRatio = 0.75f, stiffness = 100f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Tapping anywhere on the card re-focuses the hidden field and shows the
                        // keyboard again, for example after the user has dismissed it. indication
                        // = null suppresses the ripple.
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    },
                shape = RoundedCornerShape(24.dp),
                color = colorResource(R.color.blocker_card_background_color),
                shadowElevation = 2.dp
            ) {
                Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // Caller-supplied text overrides the default instruction string; the preview
                    // functions use the same path.
                    Text(
                        text = instructionText ?: stringResource(R.string.long_sentence_dialog_unlock_instruction_text),
                        color = colorResource(R.color.blocker_title_text_color),
                        fontSize = 20.sp,
                        fontFamily = blocker_medium,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 6.dp),
                        thickness = 0.5.dp,
                        color = colorResource(R.color.blocker_divider_color)
                    )
                    Spacer(modifier = Modifier.height(22.dp))

                    // The line area is skipped entirely when there are no lines, as in both
                    // previews, so allLines[index] is never read on an empty list.
                    val allLines = uiState.allLines
                    if (allLines.isNotEmpty()) {
                        // Height is kept between 100 and 350 dp. Taller content scrolls vertically
                        // inside the card instead of growing it.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 100.dp, max = 350.dp)
                                .verticalScroll(rememberScrollState())
                        ) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // Changing currentLineIndex slides the new line up from below on a
                                // spring while the old one slides out the top and fades over 400
                                // ms.
                                AnimatedContent(
                                    targetState = uiState.currentLineIndex,
                                    transitionSpec = {
                                        (slideInVertically(animationSpec = spring(dampingRatio = 0.75f, stiffness = 80f), initialOffsetY = { it }) +
                                            fadeIn(animationSpec = tween(durationMillis = 600))) togetherWith
                                        (slideOutVertically(animationSpec = tween(durationMillis = 400), targetOffsetY = { -it }) +
                                            fadeOut(animationSpec = tween(durationMillis = 400)))
                                    },
                                    label = "LinePaging"
                                ) { index ->
                                    val line = uiState.allLines[index]
                                    // userInput is one continuous string across all lines, so this
                                    // line's slice starts after the combined length of the earlier
                                    // lines. With lines "abc" and "defg", index 1 gives startIdx
                                    // 3, and input "abcde" gives userIn "de".
                                    val startIdx = uiState.allLines.take(index).sumOf { it.length }
                                    // Input not yet reaching this line yields an empty slice. A
                                    // slice longer than the line is passed whole, and StyledLine
                                    // caps its head and tail at the line length.
                                    val userIn = if (uiState.userInput.length > startIdx) uiState.userInput.substring(startIdx) else ""

                                    // firstErrorIndex counts across all lines. It becomes a
                                    // line-local offset only if it falls inside this line;
                                    // otherwise -1 means no error is marked. With startIdx 3, line
                                    // length 4 and firstErrorIndex 5, errorIdx is 2.
                                    val errorIdx = if (uiState.isError &&
                                        uiState.firstErrorIndex in startIdx until startIdx + line.length) {
                                        uiState.firstErrorIndex - startIdx
                                    } else -1

                                    StyledLine(line, userIn, errorIdx)
                                }

                                Spacer(modifier = Modifier.height(16.dp))

                                // The upcoming line is previewed at 20% alpha. On the last line, a
                                // 20 dp spacer keeps the card height close to the same.
                                if (uiState.currentLineIndex + 1 < uiState.allLines.size) {
                                    Text(
                                        text = uiState.allLines[uiState.currentLineIndex + 1],
                                        modifier = Modifier.fillMaxWidth(),
                                        color = colorResource(R.color.blocker_text_desc_color).copy(alpha = 0.2f),
                                        fontSize = 16.sp,
                                        fontFamily = blocker_medium,
                                        letterSpacing = 2.sp,
                                        textAlign = TextAlign.Center
                                    )
                                } else {
                                    Spacer(modifier = Modifier.height(20.dp))
                                }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(20.dp))
                    // The pill receives its shake through the caller's modifier, so StatusPill
                    // itself needs no animation state.
                    StatusPill(
                        count = uiState.remainingCount, isError = uiState.isError,
                        modifier = Modifier.graphicsLayer { translationX = pillShakeOffset.value }
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // Cancel only calls the caller's onCancel; this composable does not change the
                    // view model on cancel.
                    BlockerBorderButton(
                        text = cancelText ?: stringResource(R.string.cancel),
                        onClick = onCancel
                    )
                }
            }
        }
    }
}

/**
 * Preview with no view model and no lines: only the instruction, a pill showing 0 and the cancel
 * button are drawn.
 */
@Preview(showBackground = true)
@Composable
fun LongSentencePasswordPreview_Initial() {
    BlockerTheme {
        LongSentencePasswordContent(
            onCancel = {},
            onSuccess = {}
        )
    }
}

/**
 * previewInput is set but no lines are given, so the line area stays hidden and only the input
 * value differs from the initial preview.
 */
@Preview(showBackground = true)
@Composable
fun LongSentencePasswordPreview_Typing() {
    BlockerTheme {
        LongSentencePasswordContent(
            onCancel = {},
            onSuccess = {},
            previewInput = "typing"
        )
    }
}

/**
 * Crossfades over 300 ms between the remaining-character count and an incorrect-character message,
 * switching on isError.
 */
@Composable
fun StatusPill(count: Int, isError: Boolean, modifier: Modifier = Modifier) {
    // The background is a 10% tint of red in error or blue otherwise, so the pill stays light
    // under either text.
    val pillBg = if (isError) colorResource(R.color.blocker_red_new).copy(alpha = 0.1f) else colorResource(R.color.onboarding_button_color_blue).copy(alpha = 0.1f)
    // Color.Unspecified lets the error message fall back to the inherited text color instead of
    // the blue used for the count.
    val numberTextColor = if (isError) Color.Unspecified else colorResource(R.color.onboarding_button_color_blue)

    AnimatedContent(
        targetState     = isError,
        modifier        = modifier,
        transitionSpec  = {
            fadeIn(animationSpec = tween(durationMillis = 300)) togetherWith
            fadeOut(animationSpec = tween(durationMillis = 300))
        },
        label            = "pillTransition"
    ) { showError ->
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(pillBg)
                .padding(horizontal = 24.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            // In the error state only the message is shown; the count is hidden until the error
            // clears.
            if (showError) {
                Text(
                    text       = stringResource(R.string.long_sentence_dialog_incorrect_character_text),
                    color      = numberTextColor,
                    fontSize   = 16.sp, 
                    fontFamily = blocker_bold
                )
            } else {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "$count",
                        color = numberTextColor,
                        fontSize = 18.sp,
                        fontFamily = blocker_bold
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.long_sentence_dialog_characters_remaining_text),
                        color = colorResource(R.color.onboarding_title_text_color),
                        fontSize = 16.sp,
                        fontFamily = blocker_medium
                    )
                }
            }
        }
    }
}

/**
 * Draws one line as up to three runs: the expected characters typed correctly so far, the mistyped
 * input from the first error onward, and the untyped rest of the line. It keeps the typing point
 * visible by scrolling horizontally.
 */
@Composable
fun StyledLine(
    text: String,
    inputPart: String,
    firstErrorIdx: Int
) {
    val scrollState = rememberScrollState()
    // Scroll the line in proportion to how much of it has been typed
    LaunchedEffect(inputPart.length) {
        // The text check avoids dividing by zero, and maxValue 0 means the line already fits. With
        // maxValue 300 and 5 of 20 characters typed, the row scrolls to 75.
        if (text.isNotEmpty() && scrollState.maxValue > 0) {
            val progress = inputPart.length.toFloat() / text.length
            scrollState.animateScrollTo(
                value = (scrollState.maxValue * progress).toInt()
            )
        }
    }

    // The head ends at the error if there is one, else at the typed length capped at the line
    // length. For line "hello", input "hex" and errorIdx 2, the head is "he".
    val headEnd = if (firstErrorIdx != -1) firstErrorIdx else minOf(inputPart.length, text.length)
    // The head shows characters from the expected line, not from the input; before the error they
    // are the same characters.
    val headInputPart = text.substring(0, headEnd)

    // Everything typed from the error onward is drawn as error, including later characters. In the
    // "hello"/"hex" example this is "x".
    val errorPart = if (firstErrorIdx != -1) inputPart.substring(firstErrorIdx) else ""

    // Part of the line that has not been typed yet
    val tailStart = minOf(inputPart.length, text.length)
    // The tail starts after the typed length, not after the error, so typed-but-wrong positions
    // are not repeated. In the example the tail is "lo".
    val tailPart = if (tailStart < text.length) text.substring(tailStart) else ""

    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .padding(vertical = 4.dp)
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (headInputPart.isNotEmpty()) {
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = colorResource(R.color.edit_text_back_color)
                ) {
                    Row(modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)) {
                        // trigger is true only for the character at the last typed position, so
                        // just the newest character bounces. With 3 typed, index 2 animates.
                        headInputPart.forEachIndexed { index, char ->
                            WaveCharacter(
                                char = char,
                                baseColor = colorResource(R.color.onboarding_button_color_blue),
                                triggerAnim = true,
                                trigger = inputPart.length == index + 1
                            )
                        }
                    }
                }
            }

            // The red run sits 4 dp after the head and resizes with a stiff spring as wrong
            // characters are added or removed.
            if (errorPart.isNotEmpty()) {
                Surface(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .animateContentSize(animationSpec = spring(stiffness = 1500f)),
                    shape = RoundedCornerShape(8.dp),
                    color = colorResource(R.color.blocker_red_new).copy(alpha = 0.1f)
                ) {
                    Row(modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp)) {
                        // Every error character gets trigger true. Its effect runs once when that
                        // character is first composed and does not repeat on later recompositions,
                        // since the key stays the same.
                        errorPart.forEachIndexed { _, char ->
                            WaveCharacter(
                                char = char,
                                baseColor = colorResource(R.color.blocker_red_new),
                                triggerAnim = true,
                                trigger = true
                            )
                        }
                    }
                }
            }

            // The tail gets 8 dp of leading space when nothing has been typed, or 4 dp when it
            // follows a head or error run.
            if (tailPart.isNotEmpty()) {
                Text(
                    text = tailPart,
                    modifier = Modifier.padding(start = if (headInputPart.isEmpty() && errorPart.isEmpty()) 8.dp else 4.dp),
                    color = colorResource(R.color.blocker_text_desc_color),
                    fontSize = 16.sp,
                    fontFamily = blocker_medium,
                    letterSpacing = 2.sp
                )
            }
        }
    }
}

/**
 * Draws a single character that lifts and enlarges briefly each time trigger turns true. Both
 * animations are drawn in the graphics layer, so the layout of neighboring characters does not
 * move.
 */
@Composable
fun WaveCharacter(
    char: Char,
    baseColor: Color,
    triggerAnim: Boolean,
    trigger: Boolean
) {
    // The animatables are remembered for the character's slot in the row, so a character keeps its
    // animation values while it stays composed at that position.
    val verticalOffset = remember { Animatable(0f) }
    val scale = remember { Animatable(1f) }
    
    // Offset and scale run in separate effects so they animate at the same time. A single
    // coroutine would play them one after the other.
    LaunchedEffect(trigger) {
        if (trigger) {
            // Lift 6 px in 80 ms, then drop back on a low-damping spring, which overshoots a few
            // times before settling.
            verticalOffset.animateTo(-6f, tween(durationMillis = 80, easing = LinearOutSlowInEasing))
            verticalOffset.animateTo(0f, spring(dampingRatio = 0.2f, stiffness = 1500f))
        }
    }

    LaunchedEffect(trigger) {
        if (trigger) {
            // Scale follows the same timing as the lift: 125% in 80 ms, then a bouncy spring back
            // to normal size.
            scale.animateTo(1.25f, tween(durationMillis = 80))
            scale.animateTo(1f, spring(dampingRatio = 0.2f, stiffness = 1500f))
        }
    }
    
    // Size and letter spacing match the tail text, so typed and untyped parts line up.
    Text(
        text = char.toString(),
        modifier = Modifier.graphicsLayer {
            this.translationY = verticalOffset.value
            this.scaleX = scale.value
            this.scaleY = scale.value
        },
        color = baseColor,
        fontSize = 16.sp,
        fontFamily = blocker_medium,
        letterSpacing = 2.sp
    )
}
