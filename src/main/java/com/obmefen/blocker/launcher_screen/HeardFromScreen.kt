/*
 * Draws an onboarding question that asks where the user heard of the app, as a grid of two-wide
 * option pills under an animation header. The options fade and slide in once after first
 * composition. The first confirmed choice reports the selection through onSelect and then fades
 * the content out. Choosing the last-listed source, OTHERS, does not report anything at once: it
 * opens a dialog whose trimmed free text is passed along with the choice. Selection highlighting
 * is driven only by the caller's selected value, compared against each source's value string, so
 * the caller owns the chosen state.
 */
package com.obmefen.blocker.launcher_screen

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.compose_components_settings.RiveAnimationContainer
import com.obmefen.blocker.utils.BlockerTheme

/**
 * Onboarding "Where did you find us?" screen. Options are laid out in rows of two;
 * the "Others" option opens a dialog with a free-text field whose text is passed
 * as the second argument of [onSelect].
 */
@Composable
fun HeardFromScreen(
    selected: String?,
    onSelect: (String, String?) -> Unit,
) {
    // Starts false so the first frame renders everything at alpha 0, letting the animations below
    // run from hidden to shown.
    var contentVisible by remember { mutableStateOf(false) }
    // Set once by commit and never cleared while this screen stays composed, so the fade-out is
    // one-way.
    var committed by remember { mutableStateOf(false) }
    // Keyed on Unit, this runs a single time per entry into composition, which triggers the
    // entrance animations.
    LaunchedEffect(Unit) { contentVisible = true }
    var showOthers by remember { mutableStateOf(false) }
    // Every title and row animation targets this one flag, so entering and committing both reuse
    // the same specs with swapped durations.
    val visible = contentVisible && !committed

    // Only the first choice hides the content; later ones change nothing here.
    fun commit(value: String, othersText: String?) {
        // Both arguments are accepted but unused; the only effect is flipping committed.
        if (committed) return
        committed = true
    }

    Box(modifier = Modifier.fillMaxSize()) {
        RiveAnimationContainer(
            step = OnboardingStep.HEARD_FROM,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .offset(x = 50.dp)
                .height(280.dp),
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(130.dp))
            // Entering takes 460 ms and leaving 200 ms, so the exit is quicker than the entrance.
            val titleAlpha by animateFloatAsState(
                targetValue = if (visible) 1f else 0f,
                animationSpec = tween(if (visible) 460 else 200, easing = FastOutSlowInEasing),
                label = "titleAlpha",
            )
            // The title starts 22 dp lower and rises to its place while fading in, and drops back
            // the same distance on exit.
            val titleShift by animateDpAsState(
                targetValue = if (visible) 0.dp else 22.dp,
                animationSpec = tween(if (!visible) 200 else 460, easing = FastOutSlowInEasing),
                label = "titleShift",
            )
            Text(
                stringResource(R.string.launcher_screen_heard_from_title),
                modifier = Modifier
                    .graphicsLayer {
                        alpha = titleAlpha
                        // Multiplying by density turns dp into pixels, e.g. 22 dp at density 2.0
                        // gives 44 px of downward offset.
                        translationY = titleShift.value * density
                    },
                color = colorResource(id = R.color.onboarding_title_text_color),
                fontSize = 32.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = anekBold,
                letterSpacing = (-0.03).em,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(36.dp))
            // With five entries, chunked(2) would give rows of 2, 2 and 1, with indices 0, 1 and
            // 2.
            HeardFromSource.entries.chunked(2).forEachIndexed { index, rowSources ->
                // Each row starts a little later than the one above it.
                val rowDelay = index * 70
                // On entry a row waits rowDelay plus 90 ms, so row 2 starts after 2 × 70 + 90 =
                // 230 ms; on exit every row fades at once with no delay.
                val rowAlpha by animateFloatAsState(
                    targetValue = if (visible) 1f else 0f,
                    animationSpec = TweenSpec(
                        if (visible) 420 else 200,
                        if (visible) rowDelay + 90 else 0,
                        FastOutSlowInEasing,
                    ),
                    label = "rowAlpha$index",
                )
                val rowShift by animateDpAsState(
                    targetValue = if (visible) 0.dp else 18.dp,
                    animationSpec = TweenSpec(
                        if (visible) 420 else 200,
                        if (visible) rowDelay + 90 else 0,
                        FastOutSlowInEasing,
                    ),
                    label = "rowShift$index",
                )
                Row(
                    Modifier
                        .fillMaxWidth()
                        .graphicsLayer {
                            alpha = rowAlpha
                            // Same dp-to-pixel conversion as the title, over an 18 dp distance.
                            translationY = rowShift.value * density
                        },
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                ) {
                    rowSources.forEach { source ->
                        Box(modifier = Modifier.weight(1f)) {
                            // A pill is highlighted whenever the caller's selected string equals
                            // this source's value, including OTHERS after its dialog confirms.
                            HeardFromOption(
                                text = stringResource(source.labelRes),
                                selected = selected == source.value,
                                onClick = {
                                    if (source == HeardFromSource.OTHERS) {
                                        // OTHERS only opens the dialog here; the choice is
                                        // reported later from the dialog's confirm callback.
                                        showOthers = true
                                    } else {
                                        // onSelect runs before commit, and on each tap, while
                                        // commit itself only acts on the first one.
                                        onSelect(source.value, null)
                                        commit(source.value, null)
                                    }
                                },
                            )
                        }
                    }
                    // Keeps a lone option at half width.
                    if (rowSources.size == 1) {
                        // Takes the empty second slot so the weights still split the row in half.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
                Spacer(modifier = Modifier.height(18.dp))
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
    // The dialog lives outside the Box, so it is not affected by the content's fade and slide.
    if (showOthers) {
        // Dismissing just closes the dialog with no selection; confirming closes it, then reports
        // OTHERS with the typed text and commits like the other options.
        HeardFromOthersDialog(
            onDismiss = { showOthers = false },
            onConfirm = { typed ->
                showOthers = false
                val source = HeardFromSource.OTHERS
                onSelect(source.value, typed)
                commit(source.value, typed)
            },
        )
    }
}

/**
 * A single pill-shaped option with a checkbox and a label. It sits on an offset
 * "shadow" layer and moves down onto it while pressed.
 */
@Composable
private fun HeardFromOption(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The same colour is used for the shadow layer, the border, the checkbox and the label.
    val titleColor = colorResource(id = R.color.onboarding_title_text_color)
    // A 50 percent corner radius makes the 60 dp tall pill fully rounded at its ends.
    val shape = RoundedCornerShape(50)
    // Shared with clickable below so press state can be read here without a ripple being drawn.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Pressing moves the surface 4 dp down in 90 ms, toward the shadow drawn 6 dp below it.
    val pressLift by animateDpAsState(
        targetValue = if (pressed) 4.dp else 0.dp,
        animationSpec = tween(90, easing = FastOutSlowInEasing),
        label = "optionPress",
    )
    // Selecting or deselecting cross-fades the fill over 220 ms instead of switching at once.
    val background by animateColorAsState(
        targetValue = if (selected) colorResource(id = R.color.onboarding_option_selected_color) else
            colorResource(id = R.color.background_color_onboarding_dark),
        animationSpec = tween(220),
        label = "optionSurface"
    )
    Box(modifier = Modifier.fillMaxWidth()) {
        // Drawn first, so it sits behind the surface; its 6 dp offset shows as a solid band
        // beneath the pill's lower edge, narrowing to 2 dp while pressed.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .offset(y = 6.dp)
                .clip(shape)
                .background(titleColor)
        )
        // indication is null, so the only press feedback is the downward offset from pressLift.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .offset(y = pressLift)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                ),
            shape = shape,
            color = background,
            border = BorderStroke(1.5.dp, titleColor),
        ) {
            Row(
                Modifier.padding(horizontal = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An 18 dp box that is filled and shows the tick only when selected, and otherwise
                // is an outline.
                Box(
                    modifier = Modifier
                        .size(18.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(if (selected) titleColor else Color.Transparent)
                        .border(1.5.dp, titleColor, RoundedCornerShape(6.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    if (selected) {
                        Image(
                            painter = painterResource(R.drawable.ic_tick_icon),
                            contentDescription = null
                        )
                    }
                }
                // Up to two lines fit inside the fixed 60 dp height at a 17 sp line height.
                Text(
                    text,
                    color = colorResource(id = R.color.onboarding_title_text_color),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = anekMedium,
                    lineHeight = 17.sp,
                    maxLines = 2,
                )
            }
        }
    }
}

/**
 * Free-text entry for the OTHERS choice; it reports nothing on its own and only calls back to its
 * host.
 */
@Composable
private fun HeardFromOthersDialog(
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Held inside the dialog, so the text starts empty each time the host shows the dialog again.
    var text by remember { mutableStateOf("") }
    val titleColor = colorResource(id = R.color.onboarding_title_text_color)
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            shape = RoundedCornerShape(24.dp),
            color = colorResource(id = R.color.onboarding_screen_back_color),
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = stringResource(R.string.launcher_screen_heard_from_others_title),
                    color = titleColor,
                    fontSize = 20.sp,
                    fontFamily = anekMedium,
                    letterSpacing = (-0.02).em,
                )
                Spacer(modifier = Modifier.height(14.dp))
                // A 1 dp line at quarter opacity separating the title from the input.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(titleColor.copy(alpha = 0.25f))
                )
                Spacer(modifier = Modifier.height(20.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(50))
                        .border(0.5.dp, titleColor.copy(alpha = 0.5f), RoundedCornerShape(50))
                        .padding(horizontal = 20.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // singleLine stops the Enter key from adding line breaks to the answer.
                    BasicTextField(
                        value = text,
                        onValueChange = { text = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(
                            color = titleColor,
                            fontSize = 16.sp,
                            fontFamily = anekMedium,
                        ),
                        singleLine = true,
                        cursorBrush = SolidColor(titleColor),
                    )
                    // Placeholder while the field is empty.
                    if (text.isEmpty()) {
                        // Placed after the field in the same Box with CenterStart alignment, so it
                        // overlaps where typed text would start.
                        Text(
                            text = stringResource(R.string.launcher_screen_heard_from_others_hint),
                            color = titleColor.copy(alpha = 0.5f),
                            fontSize = 16.sp,
                            fontFamily = anekMedium
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                // isBlank treats whitespace-only input like an empty field, so "   " still counts
                // as no answer.
                val blank = text.isBlank()
                val enabled = !blank
                // The button is never disabled; blank input only dims it to 40 percent alpha, and
                // the click is ignored through the enabled check below.
                BlockerBlueButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.launcher_screen_continue_text),
                    containerColor = colorResource(id = R.color.onboarding_button_color_blue)
                        .copy(alpha = if (!blank) 1f else 0.4f),
                    contentColor = titleColor.copy(alpha = if (!blank) 1f else 0.4f),
                    onClick = {
                        if (enabled) {
                            // Trimming sends "  abc  " as "abc".
                            onConfirm(text.trim())
                        }
                    },
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Cancel takes the same path as dismissing the dialog from outside.
                BlockerBorderButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.common_string_cancel),
                    containerColor = colorResource(id = R.color.onboarding_screen_back_color),
                    borderColor = titleColor,
                    contentColor = titleColor,
                    onClick = onDismiss,
                )
            }
        }
    }
}

@Preview
@Composable
private fun HeardFromScreenPreview() {
    // Starts with nothing selected, so every pill renders unchecked.
    HeardFromPreviewHost()
}

@Preview
@Composable
private fun HeardFromScreenDarkPreview() {
    // Preselects INSTAGRAM to show one checked pill.
    HeardFromPreviewHost(selected = HeardFromSource.INSTAGRAM.value)
}

@Preview
@Composable
private fun HeardFromScreenSelectedPreview() {
    // Preselects GOOGLE_SEARCH to show the selected state on a different option.
    HeardFromPreviewHost(selected = HeardFromSource.GOOGLE_SEARCH.value)
}

@Preview
@Composable
private fun HeardFromOthersDialogPreview() {
    // Renders the dialog alone with empty callbacks, so confirm and cancel do nothing in the
    // preview.
    BlockerTheme {
        HeardFromOthersDialog(
            onDismiss = {},
            onConfirm = {},
        )
    }
}

@Composable
private fun HeardFromPreviewHost(selected: String? = null) {
    // Keeps the selection locally so taps in an interactive preview update the highlighted pill.
    var value by remember { mutableStateOf(selected) }
    BlockerTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background_color_onboarding_dark))
        ) {
            HeardFromScreen(
                selected = value,
                onSelect = { source, _ -> value = source },
            )
        }
    }
}

/**
 * The family holds one font registered at Bold weight.
 */
private val anekBold = FontFamily(Font(R.font.blocker_bold, FontWeight.Bold))
/**
 * With no weight given, this font is registered at the default Normal weight.
 */
private val anekMedium = FontFamily(Font(R.font.blocker_medium))
