/*
 * Lets the user pick the blocker bot's delay from BlockerBotDelayViewModel.WAIT_OPTIONS in a
 * dialog anchored to the bottom of the screen. The fragment only hosts Compose and closes itself.
 * BlockerBotDelayContent binds the view model's selectedHours and isSubscribed, keeps a local
 * saving flag and passes plain values and callbacks to the stateless body. Slider moves report
 * each newly reached option to onHoursChanged, and the body redraws from whatever selectedHours
 * then holds. Save calls saveConfig: success reaches saveAndDismiss, while an error shows a toast
 * and keeps the dialog open.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obmefen.blocker.blocker_bot.presentation.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.blocking.sites.R
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.BlockerBotDelayViewModel
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.utils.BlockerTheme
import kotlin.math.abs
import kotlin.math.roundToInt
import org.koin.androidx.compose.koinViewModel

/**
 * Bottom-sheet style dialog with Compose content. It reports a saved delay through an optional
 * callback and then closes.
 */
class BlockerBotDelayDialog : DialogFragment() {

    /**
     * newInstance takes no arguments, so the listener is set on the returned instance. TAG names
     * the fragment when it is shown.
     */
    companion object {
        const val TAG = "BlockerBotDelayDialog"

        fun newInstance(): BlockerBotDelayDialog = BlockerBotDelayDialog()
    }

    /**
     * This is not kept in saved state. A dialog the system recreates has no listener until
     * setOnDelaySavedListener is called again, and saving then only dismisses.
     */
    private var onDelaySavedListener: (() -> Unit)? = null

    /**
     * onCreate runs before the dialog and its window are made, so the style set here applies to
     * them.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The appearance comes from the transparent theme.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    /**
     * A new ComposeView is built each time the view is created. Its callbacks close over this
     * fragment, so cancel dismisses it and a successful save goes through saveAndDismiss.
     */
    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View = ComposeView(requireContext()).apply {
        setContent {
            BlockerTheme {
                BlockerBotDelayContent(onDismiss = { dismiss() }, onSaved = { saveAndDismiss() })
            }
        }
    }

    /**
     * super.onStart shows the dialog, so its window exists here and its layout is reapplied on
     * every start.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A full-screen transparent window with content anchored at the bottom and whatever
            // lies behind dimmed by half.
            setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
            // The transparent background leaves all drawing to Compose. The full-screen Box then
            // places the card at the bottom.
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(android.view.Gravity.BOTTOM)
            attributes = attributes.apply {
                width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
                height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            }
            setDimAmount(0.5f)
        }
    }

    /**
     * Replaces any earlier listener. Passing null leaves save with only the dismiss.
     */
    fun setOnDelaySavedListener(listener: (() -> Unit)?) {
        onDelaySavedListener = listener
    }

    private fun saveAndDismiss() {
        // The listener runs before dismiss, while the dialog is still attached. With a null
        // listener the dialog just closes.
        onDelaySavedListener?.invoke()
        dismiss()
    }
}

/**
 * The view model comes from Koin through koinViewModel, tied to the current view model store
 * owner, so it outlives recompositions of this content.
 */
@Composable
fun BlockerBotDelayContent(
    viewModel: BlockerBotDelayViewModel = koinViewModel(),
    onDismiss: () -> Unit,
    onSaved: () -> Unit,
) {
    // Both flows are collected as Compose state, so a new value from the view model recomposes the
    // body.
    val selectedHours by viewModel.selectedHours.collectAsState()
    val isSubscribed by viewModel.isSubscribed.collectAsState()
    // The saving flag lives in the composition and starts at false, not in the view model.
    val saving = remember { mutableStateOf(false) }

    // The body only reads the delay and the subscription flag and reports changes back, so the
    // view model stays the single owner of the chosen delay.
    BlockerBotDelayDialogBody(
        delay = selectedHours,
        isSubscribed = isSubscribed,
        isSaving = saving.value,
        onHoursChanged = { viewModel.onHoursChanged(it) },
        onSave = {
            // Saving dims the button and shows the spinner until one of the callbacks clears it.
            saving.value = true
            viewModel.saveConfig(
                onSuccess = {
                    saving.value = false
                    onSaved()
                },
                onError = { message ->
                    // The dialog stays open with the chosen delay, so the user can save again.
                    saving.value = false
                    ToastUtils.showShort(message)
                },
            )
        },
        onDismiss = onDismiss,
    )
}

/**
 * The body is stateless: it draws only from its arguments and reports through callbacks, which
 * lets the preview call it with fixed values.
 */
@Composable
fun BlockerBotDelayDialogBody(
    delay: Int,
    isSubscribed: Boolean,
    isSaving: Boolean = false,
    onHoursChanged: (Int) -> Unit,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Without a subscription only the 60 minute delay may be chosen.
    val locked = !isSubscribed && delay != 60
    // When the button cannot be used, it fades to half opacity and blurs to 4 dp over 300 ms, and
    // animates back when it can be used again.
    val buttonAlpha by animateFloatAsState(if (!locked && !isSaving) 1f else 0.5f, tween(300), label = "buttonAlpha")
    val buttonBlur by animateFloatAsState(if (!locked && !isSaving) 0f else 4f, tween(300), label = "buttonBlur")

    // A tap outside the card closes the dialog.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(remember { MutableInteractionSource() }, null, onClick = onDismiss)
            .padding(horizontal = 12.dp, vertical = 18.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Surface(
            // Swallows clicks on the card so they do not reach the dismissing background.
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(remember { MutableInteractionSource() }, null) {},
            shape = RoundedCornerShape(24.dp),
            color = BlockerTheme.colors.blocker_card_background_color,
        ) {
            // animateContentSize smooths the height change when the info text and the premium box,
            // which differ in height, swap.
            Column(
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 16.dp)
                    .fillMaxWidth()
                    .animateContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = parseHtml(stringResource(R.string.blocker_bot_delay_title)),
                    modifier = Modifier.fillMaxWidth(),
                    color = BlockerTheme.colors.blocker_title_text_color,
                    fontSize = 18.sp,
                    fontFamily = blocker_medium,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(14.dp))
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 0.5.dp,
                    color = BlockerTheme.colors.blocker_divider_color.copy(alpha = 0.5f),
                )
                Spacer(Modifier.height(22.dp))
                // The label is formatted during composition, so it follows the current delay and
                // locale on every recomposition.
                val waitLabel = formatWaitLabel(delay)
                val laterLabel = stringResource(R.string.blocker_bot_later_label, waitLabel)
                // The wait duration is highlighted inside the sentence; a localized sentence that
                // does not contain the label is shown without highlighting.
                val labelStart = laterLabel.indexOf(waitLabel)
                // indexOf finds the first occurrence, so if the label appears twice only the first
                // is enlarged. A delay of 120, for example, gives "2" with the plural hour unit,
                // set at 32 sp semibold inside the sentence.
                val laterText = buildAnnotatedString {
                    if (labelStart != -1) {
                        append(laterLabel.substring(0, labelStart))
                        withStyle(SpanStyle(fontSize = 32.sp, fontWeight = FontWeight.SemiBold, fontFamily = blocker_bold)) {
                            append(waitLabel)
                        }
                        append(laterLabel.substring(labelStart + waitLabel.length))
                    } else {
                        append(laterLabel)
                    }
                }
                // Only the label carries its own size; the rest of the sentence uses the Text's
                // default style.
                Text(text = laterText, color = BlockerTheme.colors.blocker_title_text_color)
                Spacer(Modifier.height(16.dp))
                // The slider stays enabled while the delay is locked, so a non-subscriber can move
                // back to 60 and unlock the save button.
                CustomDelaySlider(delay = delay, onHoursChanged = onHoursChanged, enabled = true, isSubscribed = isSubscribed)
                Spacer(Modifier.height(16.dp))
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 0.5.dp,
                    color = BlockerTheme.colors.blocker_divider_color.copy(alpha = 0.5f),
                )
                Spacer(Modifier.height(20.dp))
                // The message cross-fades over 300 ms whenever locked flips.
                AnimatedContent(
                    targetState = locked,
                    transitionSpec = { fadeIn(tween(300)) togetherWith fadeOut(tween(300)) },
                    label = "messageContent",
                ) { showPremiumPromo ->
                    Column {
                        // showPremiumPromo is the animated target state and locked is not read
                        // directly, so each side of the cross-fade keeps its own content while
                        // fading.
                        if (showPremiumPromo) {
                            PremiumPromoBox()
                        } else {
                            Text(
                                text = stringResource(R.string.blocker_bot_delay_info),
                                modifier = Modifier.fillMaxWidth(),
                                color = BlockerTheme.colors.blocker_title_text_color,
                                fontSize = 16.sp,
                                fontFamily = blocker_medium,
                                textAlign = TextAlign.Center,
                            )
                        }
                        Spacer(Modifier.height(24.dp))
                    }
                }
                // Centres the button and the spinner on top of each other.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // While saving, the button text is empty and a progress indicator is drawn in
                    // the same box.
                    BlockerBlueButton(
                        modifier = Modifier.alpha(buttonAlpha).blur(buttonBlur.dp),
                        text = if (isSaving) "" else stringResource(R.string.blocker_bot_delay_save),
                        containerColor = BlockerTheme.colors.blocker_button_color,
                        onClick = {
                            // Checked again although the button is disabled then: a click that
                            // still arrives cannot save a locked delay or start a second save.
                            if (!locked && !isSaving) onSave()
                        },
                        enabled = !locked && !isSaving,
                    )
                    // The spinner is drawn after the button in the same Box and outside its alpha
                    // and blur. It therefore sits at full opacity over the empty, faded button.
                    if (isSaving) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
                    }
                }
                // Cancel dismisses without saving, the same as a tap outside the card.
                BlockerBorderButton(text = stringResource(R.string.blocker_bot_delay_cancel), onClick = onDismiss)
            }
        }
    }
}

/**
 * Shows the unlocked state: subscribed, at 60 minutes, not saving, with no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun BlockerBotDelayPreview_Premium() {
    BlockerTheme {
        BlockerBotDelayDialogBody(delay = 60, isSubscribed = true, onHoursChanged = {}, onSave = {}, onDismiss = {})
    }
}

/**
 * Maps delay onto an index in WAIT_OPTIONS and reports a newly reached option through
 * onHoursChanged while the value moves.
 */
@Composable
fun CustomDelaySlider(
    delay: Int,
    onHoursChanged: (Int) -> Unit,
    enabled: Boolean,
    isSubscribed: Boolean,
) {
    val haptics = LocalHapticFeedback.current
    // The slider has one position per entry in WAIT_OPTIONS, indexed from 0, so the float position
    // is an option index and not a number of minutes.
    val waitOptions = BlockerBotDelayViewModel.WAIT_OPTIONS
    // A delay that is not in WAIT_OPTIONS starts the slider at the first option. The position is
    // seeded only on first composition.
    val position = remember { mutableFloatStateOf(waitOptions.indexOf(delay).coerceAtLeast(0).toFloat()) }
    // The same rule as in the body: without a subscription, every delay other than 60 is locked.
    val locked = !isSubscribed && delay != 60

    Column(modifier = Modifier.fillMaxWidth()) {
        // Theme colours are read here in composition, because the Canvas draw blocks below cannot
        // read the theme.
        val buttonColor = BlockerTheme.colors.blocker_button_color
        val dividerColor = BlockerTheme.colors.blocker_divider_color
        Box(contentAlignment = Alignment.CenterStart) {
            // steps counts the stops between the two ends, so size - 2 gives exactly one stop per
            // option. With five options, steps is 3 and the range 0..4 snaps to 0, 1, 2, 3 and 4,
            // and roundToInt always yields a valid index.
            Slider(
                value = position.floatValue,
                onValueChange = { value ->
                    // The raw float is stored so the thumb follows the drag; only the rounded
                    // value picks an option, and only a different option is reported.
                    position.floatValue = value
                    val index = value.roundToInt()
                    if (waitOptions[index] != delay) {
                        // A haptic tick accompanies each report of an option that differs from the
                        // current delay.
                        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        onHoursChanged(waitOptions[index])
                    }
                },
                enabled = enabled,
                colors = SliderDefaults.colors(
                    thumbColor = Color.White,
                    activeTrackColor = Color.Transparent,
                    activeTickColor = Color.Transparent,
                    inactiveTrackColor = Color.Transparent,
                    inactiveTickColor = Color.Transparent,
                ),
                steps = waitOptions.size - 2,
                thumb = {
                    Box(
                        Modifier
                            .size(16.dp)
                            .background(Color.White, CircleShape)
                            .border(1.dp, Color.Gray, CircleShape)
                    )
                },
                track = {
                    val trackColor = if (locked) Color.Gray else buttonColor
                    Canvas(
                        Modifier
                            .fillMaxWidth()
                            .height(12.dp)
                    ) {
                        // The rounded track is centred vertically on the canvas. Its corner radius
                        // is half its height, so both ends are fully round.
                        val trackHeight = 15.dp.toPx()
                        val radius = trackHeight / 2f
                        val top = size.height / 2f - radius
                        drawRoundRect(
                            color = Color(0xFFE0E0E0),
                            topLeft = Offset(0f, top),
                            size = Size(size.width, trackHeight),
                            cornerRadius = CornerRadius(radius, radius),
                        )
                        // The filled part spans position / (size - 1) of the width: position 2 in
                        // a 0..4 range covers half the track. It is grey when the slider is
                        // disabled or the delay is locked.
                        drawRoundRect(
                            color = if (enabled) trackColor else Color.Gray,
                            topLeft = Offset(0f, top),
                            size = Size(position.floatValue / (waitOptions.size - 1) * size.width, trackHeight),
                            cornerRadius = CornerRadius(radius, radius),
                        )
                    }
                },
                valueRange = 0f..(waitOptions.size - 1).toFloat(),
            )
        }

        // Dots near the current slider position are drawn larger and more opaque.
        Canvas(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp)
                .height(20.dp)
        ) {
            // Dots up to the current position take the track colour, grey when locked; dots beyond
            // it take the divider colour.
            val dotColor = if (locked) Color.Gray else buttonColor
            // One dot sits at each index times the spacing, so the first is at 0 and the last at
            // the full padded width.
            val spacing = size.width / (waitOptions.size - 1)
            for (index in waitOptions.indices) {
                val step = index.toFloat()
                val distance = abs(position.floatValue - step)
                // Scale is 2 / (0.5 d + 1) + 1 for a distance d from the position, capped at 2.5.
                // d = 0 gives 3, cut to 2.5; d = 1 gives about 2.33; d = 2 gives 2. It never falls
                // as low as the lower bound of 1.
                val scale = (2f / (0.5f * distance + 1f) + 1f).coerceIn(1f, 2.5f)
                // Alpha is 0.7 / (d + 1) + 0.3: 1.0 at the position, 0.65 one step away and 0.475
                // three steps away, approaching 0.3 farther out.
                val color = (if (position.floatValue >= step) dotColor else dividerColor)
                    .copy(alpha = (0.7f / (distance + 1f) + 0.3f).coerceIn(0.3f, 1f))
                // With a base radius of 2 dp, dot radii run from just over 2 dp up to 5 dp.
                drawCircle(color = color, radius = 2.dp.toPx() * scale, center = Offset(step * spacing, size.height / 2f))
            }
        }
    }
}

/**
 * Shown in place of the info text while the chosen delay is locked.
 */
@Composable
fun PremiumPromoBox() {
    // An alpha pulse from 1.0 to 0.6 over 800 ms, reversing each cycle.
    val pulse by rememberInfiniteTransition(label = "blink").animateFloat(
        initialValue = 1f,
        targetValue = 0.6f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "alphaPulse",
    )

    // The alpha modifier comes before the background, so the background and the content pulse
    // together.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(pulse)
            .background(colorResource(R.color.edit_text_back_color), RoundedCornerShape(20.dp))
            .padding(horizontal = 20.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.premium_icon),
                contentDescription = null,
                tint = BlockerTheme.colors.blocker_title_text_color,
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = stringResource(R.string.blocker_bot_delay_premium_promo),
                color = BlockerTheme.colors.blocker_title_text_color,
                fontSize = 16.sp,
                fontFamily = blocker_medium,
            )
        }
    }
}

/**
 * Values under 60 are shown as minutes; otherwise whole hours, with the remainder dropped.
 */
@Composable
private fun formatWaitLabel(minutes: Int): String {
    // 45, for example, gives "45" followed by the minute unit.
    if (minutes < 60) return "$minutes ${stringResource(R.string.blocker_bot_unit_min)}"
    // Integer division drops the remainder: 90 gives 1 and 150 gives 2.
    val hours = minutes / 60
    // Only a single whole hour takes the singular unit, so 60 to 119 minutes all show "1" with it.
    val unit = if (hours > 1) R.string.blocker_bot_unit_hours else R.string.blocker_bot_unit_hour
    return "$hours ${stringResource(unit)}"
}
