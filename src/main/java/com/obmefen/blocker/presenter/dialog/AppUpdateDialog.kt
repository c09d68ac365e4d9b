/*
 * Shows a bottom-anchored, non-cancelable update prompt: a DialogFragment that hosts a Compose
 * card with an animated title, a rocking mascot and update/later buttons. newInstance packs the
 * texts and a force flag into the arguments Bundle, and onCreate reads them back into fields.
 * onCreateView renders AppUpdateDialogContent inside BlockerTheme, and each button routes through
 * a handler that runs the optional listener and then dismisses. The listeners live only in fields,
 * not in the Bundle, so a fragment the system recreates has none until the setters are called
 * again.
 */
package com.obmefen.blocker.presenter.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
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
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.utils.BlockerTheme

class AppUpdateDialog : DialogFragment() {

    /**
     * These stay null until onCreate copies them from the arguments; a null value makes
     * AppUpdateDialogContent fall back to its string resource.
     */
    private var title: String? = null
    private var description: String? = null
    private var updateButtonText: String? = null
    private var laterButtonText: String? = null
    /**
     * When true, the later button is not composed, so the update button is the only call to
     * dismiss() this code leaves to the user.
     */
    private var isForceUpdate: Boolean = false

    /**
     * Optional callbacks; a null listener is skipped, but the dialog is still dismissed.
     */
    private var onUpdateClickListener: (() -> Unit)? = null
    private var onLaterClickListener: (() -> Unit)? = null

    override fun getTheme(): Int = R.style.CenteredDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the class is constructed directly instead of through newInstance,
        // and the fields then keep their defaults.
        arguments?.let {
            title = it.getString(ARG_TITLE)
            description = it.getString(ARG_DESCRIPTION)
            updateButtonText = it.getString(ARG_UPDATE_BTN)
            laterButtonText = it.getString(ARG_LATER_BTN)
            isForceUpdate = it.getBoolean(ARG_IS_FORCE)
        }
    }

    /**
     * The listener runs before dismiss(), so the callback executes while the dialog is still
     * showing.
     */
    private fun handleUpdateClick() {
        onUpdateClickListener?.invoke()
        dismiss()
    }

    private fun handleLaterClick() {
        onLaterClickListener?.invoke()
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the Compose
            // tree is torn down with the dialog's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderThemedContent() }
        }
    }

    @Composable
    private fun renderThemedContent() {
        BlockerTheme {
            renderContent()
        }
    }

    @Composable
    private fun renderContent() {
        // Arguments are positional and must follow AppUpdateDialogContent's parameter order: title
        // becomes updateAvailableText, description becomes desc, and so on, ending with the two
        // click lambdas.
        AppUpdateDialogContent(
            title,
            description,
            updateButtonText,
            laterButtonText,
            isForceUpdate,
            { handleUpdateClick() },
            { handleLaterClick() }
        )
    }

    override fun onStart() {
        super.onStart()
        // The window is set up here rather than in onCreateView: full width, wrapped height,
        // pinned to the bottom, with a transparent background so the card's rounded corners show.
        // The input-method animation slides it in from the bottom edge.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(android.R.style.Animation_InputMethod)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer close the dialog, for both normal and forced
        // updates, so only the button handlers dismiss it.
        isCancelable = false
    }

    /**
     * Each call replaces the previous listener; set it before the user can tap, or the tap only
     * dismisses.
     */
    fun setOnLaterClickListener(action: () -> Unit) {
        onLaterClickListener = action
    }

    fun setOnUpdateClickListener(action: () -> Unit) {
        onUpdateClickListener = action
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_DESCRIPTION = "arg_description"
        private const val ARG_UPDATE_BTN = "arg_update_btn"
        private const val ARG_LATER_BTN = "arg_later_btn"
        private const val ARG_IS_FORCE = "arg_is_force"

        /**
         * Null strings are stored as null in the Bundle and read back as null, which selects the
         * resource defaults.
         */
        fun newInstance(
            title: String? = null,
            description: String? = null,
            updateText: String? = null,
            laterText: String? = null,
            isForceUpdate: Boolean = false,
        ): AppUpdateDialog {
            return AppUpdateDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_DESCRIPTION, description)
                    putString(ARG_UPDATE_BTN, updateText)
                    putString(ARG_LATER_BTN, laterText)
                    putBoolean(ARG_IS_FORCE, isForceUpdate)
                }
            }
        }
    }
}

/**
 * Built once when the file loads and shared by every composition.
 */
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))

@Composable
fun AppUpdateDialogContent(
    updateAvailableText: String? = null,
    desc: String? = null,
    updateNowText: String? = null,
    maybeLaterText: String? = null,
    isForceUpdate: Boolean = false,
    onUpdateClick: () -> Unit = {},
    onLaterClick: () -> Unit = {}
) {

    // Each parameter is shadowed by its resolved value, so everything below sees non-null text.
    val updateAvailableText =
        updateAvailableText ?: stringResource(R.string.app_update_dialog_update_available_text)

    val desc = desc ?: stringResource(R.string.app_update_dialog_desc)

    val updateNowText =
        updateNowText ?: stringResource(R.string.app_update_dialog_update_now_text)
    val maybeLaterText =
        maybeLaterText ?: stringResource(R.string.app_update_dialog_maybe_later_text)

    // appeared starts false and LaunchedEffect(Unit) flips it once after the first composition.
    // That drives the entry animations: scale 0.82 to 1, alpha 0 to 1, and an offset of 40 to 0.
    var appeared by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { appeared = true }

    val transition = rememberInfiniteTransition(label = "waveTransition")

    // Runs linearly from 0 to 1200 every 2200 ms and then jumps back. The gradient below spans the
    // 600-unit window ending at this value, so at 300 it runs from -300 to 300.
    val waveOffset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(
            tween(2200, easing = LinearEasing),
            RepeatMode.Restart
        ), label = "waveOffset"
    )

    // Swings between -3 and 3 every 1800 ms and back. It is applied as rotationZ, so the mascot
    // rocks by up to 3 degrees instead of moving vertically.
    val mascotFloatY by transition.animateFloat(
        initialValue = -3f,
        targetValue = 3f,
        animationSpec = infiniteRepeatable(
            tween(1800, easing = FastOutSlowInEasing),
            RepeatMode.Reverse
        ), label = "mascotFloatY"
    )

    // Gradient window that slides horizontally across the title with the wave animation
    val waveBrush = Brush.linearGradient(
        colors = listOf(
            Color(colorResource(R.color.blocker_title_text_color).value),
            Color(0xFF5F47FF),
            Color(0xFFD4ACFF),
            Color(colorResource(R.color.blocker_title_text_color).value)
        ),
        start = Offset(waveOffset - 600f, 0f),
        end = Offset(waveOffset, 0f)
    )

    // A damping ratio of 0.5 lets the scale overshoot past 1 before settling.
    val scale by animateFloatAsState(
        if (appeared) 1f else 0.82f,
        spring(dampingRatio = 0.5f, stiffness = 400f),
        label = "dialogScale"
    )
    val alpha by animateFloatAsState(
        if (appeared) 1f else 0f,
        tween(350, easing = FastOutSlowInEasing),
        label = "dialogAlpha"
    )
    // graphicsLayer treats this as pixels, so the drop-in distance is 40 px, not 40 dp.
    val translateY by animateFloatAsState(
        if (appeared) 0f else 40f,
        spring(dampingRatio = 0.75f, stiffness = 400f),
        label = "dialogOffsetY"
    )

    // The 60 dp top padding leaves room for the mascot raised above the card, and the
    // graphicsLayer applies the entry animation to the whole Box, mascot included.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 60.dp)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                this.alpha = alpha
                translationY = translateY
            }
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(25.dp))
                .background(colorResource(R.color.blocker_card_background_color)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // This 240 dp gradient header sits behind the mascot; the content column starts at 160
            // dp, so its card covers the header's lower 80 dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(240.dp)
                    .background(
                        Brush.linearGradient(
                            listOf(
                                Color(0xFF5F47FF),
                                Color(0xFFD4ACFF)
                            )
                        )
                    )
            )
        }

        // Mascot is shifted up so it sticks out above the dialog
        Image(
            painter = painterResource(R.drawable.blocker_update_version_icon),
            contentDescription = "Update Mascot",
            modifier = Modifier
                .height(210.dp)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .offset(y = (-50).dp)
                .graphicsLayer {
                    // Rotates around the layer's default center, giving the ±3 degree rocking
                    // driven by mascotFloatY.
                    rotationZ = mascotFloatY
                },
            contentScale = ContentScale.Fit
        )

        // Card content starts below the gradient header
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 160.dp)
        ) {
            // Uses the same card color as the background column, so the header's gradient shows
            // only above this surface.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(25.dp, 25.dp, 25.dp, 25.dp),
                color = colorResource(R.color.blocker_card_background_color)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 28.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Outside the gradient window the brush clamps to its edge colors, which are
                    // both the title color. At waveOffset 0 the window is -600 to 0, so the whole
                    // title is plain until the sweep enters it.
                    Text(
                        text = updateAvailableText,
                        style = TextStyle(
                            brush = waveBrush,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = blocker_bold
                        )
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // Spans 85% of the width, drawn in the title color at 15% opacity.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(0.85f),
                        thickness = 0.8.dp,
                        color = colorResource(R.color.blocker_title_text_color).copy(alpha = 0.15f)
                    )
                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        text = desc,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = colorResource(R.color.blocker_title_text_color),
                        fontSize = 16.sp,
                        fontFamily = blocker_medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 21.sp
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    BlockerBlueButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = updateNowText,
                        onClick = onUpdateClick
                    )
                    // A forced update omits the later button entirely rather than disabling it.
                    if (!isForceUpdate) {
                        BlockerBorderButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = maybeLaterText,
                            onClick = onLaterClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders with every default, so the text comes from string resources and both buttons show.
 */
@Preview()
@Composable
fun AppUpdateDialogContentPreview() {
    BlockerTheme() {
        AppUpdateDialogContent()
    }
}

/**
 * Shows the forced variant, with only the update button.
 */
@Preview()
@Composable
fun AppUpdateDialogForceUpdatePreview() {
    BlockerTheme {
        AppUpdateDialogContent(isForceUpdate = true)
    }
}
