/*
 * Shows a full-screen Compose dialog in which the user picks how to sync an accountability
 * partner: keep the same ID, set a new ID, or cancel. The DialogFragment stores the email and
 * platform in its arguments bundle. It hosts SyncAccountabilityPartnerContent in a ComposeView and
 * wraps each callback so the fragment dismisses itself after the listener runs. Listeners come
 * only from setOnListeners and are held in plain fields, so callers set them after newInstance.
 * The composable animates a card in, blurs the window behind it on API 31+, and builds rich text
 * with bold segments for the email, the platform and a fixed note phrase.
 */
package com.obmefen.blocker.accountibility_partner

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.fragment.app.DialogFragment
import com.blocking.sites.R
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.presenter.compose_nav_bar.utils.InteractiveHighlight

/**
 * Dialog that lets the user keep the same accountability partner id,
 * set a new one, or cancel.
 */
class SyncAccountabilityPartnerDialog : DialogFragment() {

    /**
     * These stay null until setOnListeners runs, and the wrappers in onCreateView call them with
     * ?., so a tap before that only dismisses. They live only in this instance and not in the
     * arguments, so a fragment the system recreates starts with all three null.
     */
    private var onUseSameId: (() -> Unit)? = null
    private var onSetNewId: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    companion object {
        const val TAG = "SyncAccountabilityPartnerDialog"
        private const val ARG_EMAIL = "arg_email"
        private const val ARG_PLATFORM = "arg_platform"

        /**
         * Email and platform go into the arguments bundle rather than fields, so they survive
         * fragment recreation and are read back in onCreateView.
         */
        fun newInstance(email: String, platform: String): SyncAccountabilityPartnerDialog {
            val dialog = SyncAccountabilityPartnerDialog()
            val args = Bundle().apply {
                putString(ARG_EMAIL, email)
                putString(ARG_PLATFORM, platform)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the fragment builds its dialog, for the style
        // resource to apply to that dialog's window.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing email becomes an empty string, which leaves the bold email segment empty. A
        // missing platform defaults to "android", which selects the "this platform" wording in the
        // description.
        val email = arguments?.getString(ARG_EMAIL).orEmpty()
        val platform = arguments?.getString(ARG_PLATFORM) ?: "android"

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view tree lifecycle is destroyed,
            // not when the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BlockerTheme {
                    // Each wrapper runs the stored listener and then dismiss(), so every choice
                    // closes the fragment. The onCancel wrapper is also what the inner Dialog's
                    // dismiss request and the backdrop tap call.
                    SyncAccountabilityPartnerContent(
                        email = email,
                        platform = platform,
                        onUseSameId = { onUseSameId?.invoke(); dismiss() },
                        onSetNewId = { onSetNewId?.invoke(); dismiss() },
                        onCancel = { onCancel?.invoke(); dismiss() }
                    )
                }
            }
        }
    }

    /**
     * onCancel defaults to an empty lambda, so a caller that omits it gets a plain dismiss on
     * cancel.
     */
    fun setOnListeners(
        onUseSameId: () -> Unit,
        onSetNewId: () -> Unit,
        onCancel: () -> Unit = {}
    ) {
        this.onUseSameId = onUseSameId
        this.onSetNewId = onSetNewId
        this.onCancel = onCancel
    }
}

/**
 * The font families are created once at file level and shared by every composition instead of
 * being rebuilt on recomposition.
 */
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))
private val blocker_bold   = FontFamily(Font(R.font.blocker_bold))

/**
 * Dialog offering two options for syncing with the accountability partner:
 *   - "Use same ID"
 *   - "Set new ID"
 */
@Composable
fun SyncAccountabilityPartnerContent(
    email:       String,
    platform:    String,
    onUseSameId: () -> Unit,
    onSetNewId:  () -> Unit,
    onCancel:    () -> Unit,
) {
    // isVisible starts false, and the LaunchedEffect sets it to true after the first composition.
    // AnimatedVisibility therefore sees a false-to-true change and plays the enter animation;
    // starting at true would show the card without animating.
    var isVisible   by remember { mutableStateOf(false) }
    val scope       = rememberCoroutineScope()
    // The remembered coroutine scope is handed to InteractiveHighlight, and both of its modifiers
    // are attached to the card Surface below.
    val highlight   = remember { InteractiveHighlight(scope) }

    LaunchedEffect(Unit) { isVisible = true }

    // usePlatformDefaultWidth = false lets the card span the screen width minus its 16 dp padding.
    // Outside clicks and back presses route to onCancel.
    Dialog(onDismissRequest = onCancel, properties = DialogProperties(
        dismissOnClickOutside = true,
        usePlatformDefaultWidth = false, decorFitsSystemWindows = true
    )) {
        // Blur whatever is behind the dialog window (API 31+)
        val dialogView = LocalView.current
        SideEffect {
            // The blur is applied only on API 31+ and only when the parent of the view read inside
            // the Dialog is a DialogWindowProvider. Otherwise nothing is changed. SideEffect runs
            // after every successful recomposition, so the flag and radius are set again each
            // time.
            val window = (dialogView.parent as? DialogWindowProvider)?.window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                // The attributes are assigned back because the window applies a changed
                // blurBehindRadius only when setAttributes is called; editing the returned
                // LayoutParams alone would not reach the window manager.
                window.attributes = window.attributes.also { it.blurBehindRadius = 70 }
            }
        }

        // Children of this Box are stacked in order, so the transparent click-catching backdrop
        // lies under the card. A tap that misses the card lands on the backdrop, which calls
        // onCancel without a ripple because indication is null.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Tapping outside the card cancels the dialog
            Box(
                Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onCancel,
                    )
            )

            AnimatedVisibility(
                visible = isVisible,
                enter   = fadeIn(tween(400)) + scaleIn(spring(dampingRatio = 0.5f, stiffness = 400f), initialScale = 0.7f),
            ) {
                // The shadow uses the same 25 dp rounded shape as the Surface, so the white glow
                // follows the card's corners. The 16 dp outer padding keeps the card off the
                // screen edges.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .wrapContentHeight()
                        .then(highlight.gestureModifier)
                        .then(highlight.modifier)
                        .animateContentSize()
                        .shadow(
                            elevation    = 25.dp,
                            shape        = RoundedCornerShape(25.dp),
                            ambientColor = colorResource(R.color.white_40_per_transparent),
                            spotColor    = colorResource(R.color.white_40_per_transparent),
                        ),
                    shape    = RoundedCornerShape(25.dp),
                    color    = colorResource(R.color.blocker_card_background_color),
                    border   = BorderStroke(0.5.dp, Color.White.copy(0.3f)),
                ) {
                    Column(
                        modifier            = Modifier.fillMaxWidth().padding(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(stringResource(R.string.sync_accountability_partner_title), fontFamily = blocker_bold, fontSize = 20.sp,
                            color = colorResource(R.color.blocker_title_text_color),
                            textAlign = TextAlign.Start, modifier = Modifier.fillMaxWidth())

                        Spacer(Modifier.height(16.dp))
                        HorizontalDivider(Modifier.fillMaxWidth(), color = colorResource(R.color.blocker_divider_color), thickness = 0.5.dp)
                        Spacer(Modifier.height(20.dp))

                        val descText = buildAnnotatedString {
                            append(stringResource(R.string.sync_accountability_partner_desc_prefix) + " ")
                            withStyle(
                                style = SpanStyle(fontWeight = FontWeight.Bold, fontFamily = blocker_bold)
                            ) {
                                append(email)
                            }
                            append(" " + stringResource(R.string.sync_accountability_partner_desc_middle) + " ")
                            withStyle(
                                style = SpanStyle(fontWeight = FontWeight.Bold, fontFamily = blocker_bold)
                            ) {
                                // The comparison ignores case, so "Android" or "ANDROID" also
                                // selects the this-platform string. Any other value, including an
                                // empty one, is passed as the format argument of the our-platform
                                // string.
                                if (platform.equals("android", ignoreCase = true)) {
                                    append(stringResource(R.string.sync_accountability_partner_this_platform))
                                } else {
                                    append(
                                        stringResource(
                                            R.string.sync_accountability_partner_our_platform_app,
                                            platform
                                        )
                                    )
                                }
                            }
                            append(" " + stringResource(R.string.sync_accountability_partner_desc_suffix) + " ")
                        }
                        Text(descText, fontFamily = blocker_medium, fontSize = 16.sp,
                            color = colorResource(R.color.blocker_title_text_color),
                            textAlign = TextAlign.Start,
                            lineHeight = 22.sp)

                        Spacer(Modifier.height(20.dp))

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(R.color.edit_text_back_color), RoundedCornerShape(25.dp))
                                .padding(16.dp)
                        ) {
                            val note = stringResource(R.string.sync_accountability_partner_change_note)
                            // Only this exact English phrase is bolded, and only its first
                            // occurrence. If the localized note does not contain it, indexOf
                            // returns -1 and the note is shown plain.
                            val marker = "change it across all platforms."
                            val markerIndex = note.indexOf(marker)

                            val noteText = buildAnnotatedString {
                                if (markerIndex != -1) {
                                    // For a note of "You can change it across all platforms.",
                                    // markerIndex is 8. "You can " stays plain, the 31-character
                                    // marker is bold, and substring(39) yields an empty tail.
                                    append(note.substring(0, markerIndex))
                                    withStyle(
                                        style = SpanStyle(fontWeight = FontWeight.Bold, fontFamily = blocker_bold)
                                    ) {
                                        append(marker)
                                    }
                                    append(note.substring(markerIndex + marker.length))
                                } else {
                                    append(note)
                                }
                            }

                            Text(
                                text = noteText,
                                fontFamily = blocker_medium,
                                fontSize = 16.sp,
                                color = colorResource(R.color.blocker_title_text_color),
                                textAlign = TextAlign.Start,
                                lineHeight = 22.sp,
                            )
                        }

                        Spacer(Modifier.height(20.dp))
                        // Each button calls the wrapped callback from onCreateView, which runs the
                        // listener and then dismisses the fragment.
                        BlockerBlueButton(
                            text    = stringResource(R.string.sync_accountability_partner_use_same_id),
                            onClick = onUseSameId,
                        )
                        // "Set new ID" — border style
                        BlockerBorderButton(
                            text        = stringResource(R.string.sync_accountability_partner_set_new_id),
                            contentColor = colorResource(R.color.blocker_title_text_color),
                            borderColor = colorResource(R.color.blocker_title_text_color),
                            onClick     = onSetNewId,
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SyncAccountabilityPartnerPreview() {
    // The preview uses fixed sample values and no-op callbacks; "android" renders the
    // this-platform wording.
    SyncAccountabilityPartnerContent(
        email       = "example@gmail.com",
        platform    = "android",
        onUseSameId = {},
        onSetNewId  = {},
        onCancel    = {},
    )
}
