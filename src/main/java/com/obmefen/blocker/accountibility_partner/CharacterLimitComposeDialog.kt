/*
 * Shows a dialog where the user picks a character limit from 200 to 600 with a slider and sees a
 * random alphanumeric preview cut to that length. The fragment hosts a ComposeView whose content
 * starts from the stored preference value. Save passes the rounded slider value to the listener
 * and then dismisses the fragment; Cancel, a tap on the dimmed area, or a dismiss request from the
 * Compose Dialog only dismisses. The content composable keeps its own slider state, plays an enter
 * animation after its first frame, and asks for a blurred background on Android 12 and later.
 */
package com.obmefen.blocker.accountibility_partner

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.fragment.app.DialogFragment
import com.blocking.sites.R
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import java.security.SecureRandom
import kotlin.math.roundToInt

/**
 * Dialog that shows the Compose screen for choosing the long-password character limit. The chosen
 * value goes to the listener set through setOnLimitSavedListener, and then the dialog closes.
 */
class CharacterLimitComposeDialog : DialogFragment() {
    /**
     * Callback that receives the chosen count from the save path in onCreateView; it is invoked
     * before dismiss, so it runs while the fragment is still attached.
     */
    private var onLimitSaved: ((Int) -> Unit)? = null

    companion object {
        const val TAG = "CharacterLimitComposeDialog"

        /**
         * Puts nothing into the fragment's arguments, so the dialog's starting value comes only
         * from the preference read in onCreateView.
         */
        fun newInstance(): CharacterLimitComposeDialog = CharacterLimitComposeDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment needs setStyle before its dialog is created, which is why this sits in
        // onCreate and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so the Compose tree is
            // disposed together with this view and not kept until the fragment itself is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The stored limit is read on every composition, so the dialog opens showing the
                // saved value. With no listener set, the chosen limit is dropped but the dialog
                // still closes; the listener always runs before dismiss.
                BlockerTheme {
                    // The Compose Dialog inside this content opens its own window above the
                    // fragment's dialog, and both close through the fragment's dismiss.
                    CharacterLimitDialogContent(
                        initialLimit = AppPreferenceUseCase.longPasswordCharacterLimit,
                        onDismiss = { dismiss() },
                        onSave = { count -> onLimitSaved?.invoke(count); dismiss() },
                    )
                }
            }
        }
    }

    /**
     * Replaces any earlier listener. The field is not saved in a Bundle, so after the fragment is
     * recreated it stays null until this is called again.
     */
    fun setOnLimitSavedListener(listener: (Int) -> Unit) {
        onLimitSaved = listener
    }
}

/**
 * The font families are built once at file level and shared by every composition of the dialog
 * content.
 */
private val blocker_regular = FontFamily(Font(R.font.blocker_regular))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))

@Composable
fun CharacterLimitDialogContent(
    initialLimit: Int,
    onDismiss: () -> Unit,
    onSave: (Int) -> Unit,
) {
    // Starts false so that AnimatedVisibility first composes hidden and then sees a false-to-true
    // change; if it started true, the card would appear with no enter animation.
    var isVisible by remember { mutableStateOf(false) }

    // Slider from 200 to 600
    val minVal = 200f
    val maxVal = 600f
    // Out-of-range stored values are clamped to the slider's range. For example, 150 becomes 200,
    // 750 becomes 600, and 350 stays 350.
    val initialVal = initialLimit.coerceIn(minVal.toInt(), maxVal.toInt()).toFloat()
    // Because this is remembered with no key, initialLimit is only used on the first composition;
    // a different initialLimit passed later does not move the slider.
    var sliderValue by remember { mutableStateOf(initialVal) }
    // The slider has no steps, so its value is continuous. For example, 412.6 rounds to 413, and
    // that integer drives the label, the preview length and the saved value.
    val currentVal = sliderValue.roundToInt()

    // Max limit for generated text
    val maxPreviewLength = 600
    // The random text is generated once for as long as this composable stays in the tree. Its
    // length of 600 equals maxVal, so take(currentVal) below always has enough characters.
    val fullGeneratedText = remember { generatePreviewText(maxPreviewLength) }
    // Recomputed only when the rounded value changes, so 412.6 and 412.9 reuse the same string.
    // Each result is a prefix of one fixed string, so moving the slider adds or removes characters
    // at the end without reshuffling the ones already shown.
    val displayText = remember(currentVal) { fullGeneratedText.take(currentVal) }

    // Keyed on Unit, so this runs once after the first composition and triggers the enter
    // animation.
    LaunchedEffect(Unit) {
        isVisible = true
    }

    // With usePlatformDefaultWidth off, the full-size Box below covers the whole dialog window. A
    // tap outside the card therefore lands on that Box, which calls onDismiss just as
    // dismissOnClickOutside would.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // Blur the content behind the dialog window where supported
        val view = LocalView.current
        // Runs after every successful recomposition, so the flag and radius are set again each
        // time. Setting them again leaves the window in the same state.
        SideEffect {
            val parent = view.parent
            // In a Compose Dialog, the hosting view's parent provides the dialog window; if the
            // cast fails, window is null and the blur step is skipped.
            val window: Window? = (parent as? DialogWindowProvider)?.window
            // Window blur-behind and blurBehindRadius exist only from API 31 (S), so older devices
            // just get the dialog without blur.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                // Assigning the attributes back is what sends the changed radius to the window;
                // changing the copy returned by the getter does nothing by itself.
                window.attributes = window.attributes.also { it.blurBehindRadius = 70 }
            }
        }

        // Full-window touch area that dismisses on tap without a ripple; the 20 dp padding keeps a
        // margin between the card and the screen edges.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                )
                .padding(20.dp),
            contentAlignment = Alignment.Center
        ) {
            // The enter transition fades in over 600 ms while springing from 80% scale to full
            // size.
            AnimatedVisibility(
                visible = isVisible,
                enter = fadeIn(tween(600)) + scaleIn(
                    animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f),
                    initialScale = 0.8f
                )
            ) {
                // animateContentSize smooths the card's height change when the preview wraps onto
                // more or fewer lines as the slider moves.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .animateContentSize()
                        .shadow(
                            elevation = 25.dp,
                            shape = RoundedCornerShape(25.dp),
                            ambientColor = colorResource(R.color.white_40_per_transparent),
                            spotColor = colorResource(R.color.white_40_per_transparent)
                        )
                        // Consumes clicks so they don't reach the dismissing background
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { }
                        ),
                    shape = RoundedCornerShape(25.dp),
                    color = colorResource(R.color.background_color_dark),
                    shadowElevation = 25.dp,
                    border = BorderStroke(0.5.dp, Color.White.copy(alpha = 0.2f))
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.blocker_card_background_color))
                            .padding(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // Header
                        Text(
                            text = stringResource(R.string.accountabitlity_partner_character_limit_text),
                            color = colorResource(R.color.blocker_title_text_color),
                            fontFamily = blocker_bold,
                            fontSize = 22.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            text = stringResource(R.string.character_limit_dialog_desc_text),
                            color = colorResource(R.color.blocker_title_text_color),
                            fontFamily = blocker_medium,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp
                        )

                        Spacer(modifier = Modifier.height(24.dp))

                        // Current Selection
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = stringResource(R.string.character_limit_dialog_current_selection_text),
                                color = colorResource(R.color.blocker_title_text_color),
                                fontFamily = blocker_medium,
                                fontSize = 14.sp
                            )
                            // The rounded value is passed as a format argument, so the count shown
                            // here always matches what Save would store.
                            Text(
                                text = stringResource(R.string.character_limit_dialog_chars_text, currentVal),
                                color = colorResource(R.color.blocker_title_text_color),
                                fontFamily = blocker_medium,
                                fontSize = 14.sp
                            )
                        }

                        Spacer(modifier = Modifier.height(8.dp))

                        // Slider
                        Slider(
                            value = sliderValue,
                            onValueChange = { sliderValue = it },
                            modifier = Modifier.fillMaxWidth(),
                            valueRange = minVal..maxVal,
                            colors = SliderDefaults.colors(
                                thumbColor = colorResource(R.color.blocker_title_text_color),
                                activeTrackColor = colorResource(R.color.blocker_title_text_color),
                                inactiveTrackColor = colorResource(R.color.blocker_title_text_color_50)
                            )
                        )

                        // Min and Max Labels
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 4.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // These labels are fixed text and are not read from minVal and maxVal,
                            // so changing the range requires changing both labels too.
                            Text(
                                text = "200",
                                color = Color.White.copy(alpha = 0.4f),
                                fontFamily = blocker_medium,
                                fontSize = 12.sp
                            )
                            Text(
                                text = "600",
                                color = Color.White.copy(alpha = 0.4f),
                                fontFamily = blocker_medium,
                                fontSize = 12.sp
                            )
                        }

                        Spacer(modifier = Modifier.height(24.dp))

                        // Preview Section
                        Text(
                            text = stringResource(R.string.character_limit_dialog_preview_text),
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(R.color.blocker_title_text_color),
                            fontFamily = blocker_medium,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Start
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(R.color.blocker_card_background_color), RoundedCornerShape(15.dp))
                                .border(0.5.dp, colorResource(R.color.blocker_divider_color), RoundedCornerShape(15.dp))
                                .padding(10.dp)
                        ) {
                            // Shows the prefix for the current value, from 200 to 600 random
                            // characters, which can change the card's height.
                            Text(
                                text = displayText,
                                color = colorResource(R.color.blocker_title_text_color),
                                fontFamily = blocker_medium,
                                fontSize = 14.sp,
                                lineHeight = 18.sp
                            )
                        }

                        Spacer(modifier = Modifier.height(24.dp))

                        // Buttons
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                             // Cancel uses the same onDismiss as a background tap, so the slider
                             // value is discarded.
                             BlockerBorderButton(
                                modifier = Modifier.weight(1f),
                                text = stringResource(R.string.character_limit_dialog_cancel_text),
                                contentColor = colorResource(R.color.blocker_title_text_color),
                                borderColor = colorResource(R.color.blocker_title_text_color),
                                onClick = { onDismiss() },
                            )

                            // Passes the rounded value, which is always within 200 to 600 because
                            // of the slider range and the clamped starting value.
                            BlockerBlueButton(
                                modifier = Modifier.weight(1f),
                                text = stringResource(R.string.character_limit_dialog_save_text),
                                onClick = { onSave(currentVal) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds a string of the requested length, capped at 600, from 62 letters and digits, with each
 * character picked on its own by SecureRandom. For example, length 5 gives 5 characters, 1000
 * gives 600, and 0 or a negative length returns an empty string before any random generator is
 * created.
 */
internal fun generatePreviewText(length: Int): String {
    val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    val actualLength = if (length > 600) 600 else length
    if (actualLength <= 0) return ""
    val random = SecureRandom()
    return (1..actualLength).map { chars[random.nextInt(chars.length)] }.joinToString("")
}

@Composable
fun CharacterLimitDialogContentP() {
    // Renders the content starting at the 200 minimum, with callbacks that do nothing, so Save and
    // Cancel have no effect here.
    CharacterLimitDialogContent(initialLimit = 200, onDismiss = { }, onSave = { })
}
