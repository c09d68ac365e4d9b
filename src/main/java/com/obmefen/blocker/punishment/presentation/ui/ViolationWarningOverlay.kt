/*
 * Shows a warning card over other apps after a violation, which the user closes with its button.
 * show builds a ComposeView whose composition is disposed when it is detached, gives it a fresh
 * lifecycle owner and adds it through the WindowManager as a full-screen translucent window. Only
 * after that does it set visibilityFlow, and the composition animates the card in and out from
 * that flag. The card's button calls hide, which drops the flag so the exit animation plays, then
 * removes the view on the main thread 600 ms later. formatDuration turns each of the three
 * millisecond durations into a minutes-and-seconds string for the message.
 */
package com.obmefen.blocker.punishment.presentation.ui

import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.blocking.sites.R
import com.obmefen.blocker.block_screen.BlockScreenLifecycleOwner
import com.obmefen.blocker.block_screen.BlockScreenUtil
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.flow.MutableStateFlow

class ViolationWarningOverlay {
    /**
     * The view last added. The delayed removal clears it only while it still points at the view
     * being removed.
     */
    private var composeView: ComposeView? = null

    /**
     * True from a successful addView until hide runs. The composition's AnimatedVisibility follows
     * it, and show and hide use it as their guard.
     */
    val visibilityFlow = MutableStateFlow(false)
    /**
     * Posts the delayed removal on the main looper, whatever thread hide is called from.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Looked up from the application context on each call and never stored.
     */
    private fun getWindowManager(): WindowManager =
        BlockScreenUtil.appContext.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager

    fun hide() {
        // A second hide, or a hide before any show, returns here, so each view is queued for
        // removal once.
        if (!visibilityFlow.value) return
        // The flag drops at once, so the 400 ms exit fade starts while the view is still attached
        // and is over before the 600 ms removal.
        visibilityFlow.value = false
        // The view is captured now. If show adds a newer view within the delay, the removal still
        // targets this one.
        val view = composeView
        // Remove the view once the exit animation has had time to run
        mainHandler.postDelayed({
            try {
                // With no stored view, nothing is removed.
                view?.let { getWindowManager().removeView(it) }
                // Leaves a newer view's reference in place when show ran during the delay.
                if (composeView === view) composeView = null
            } catch (e: Exception) {
                // If removeView throws, the next line is skipped and composeView keeps its value.
                e.printStackTrace()
            }
        }, 600)
    }

    /**
     * Only one warning is shown at a time. The three durations (ms) fill the warning message.
     */
    fun show(violatedAppName: String, attemptCount: Int, firstDurationMs: Long, secondDurationMs: Long, thirdDurationMs: Long) {
        // While a warning is up, a further call is dropped with its arguments. A newer
        // attemptCount or set of durations does not appear until hide has run and show is called
        // again.
        if (visibilityFlow.value) return
        val view = ComposeView(BlockScreenUtil.appContext)
        // Once the delayed removeView detaches the view, its composition is disposed along with
        // the flow collector.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        // The card's text comes from the arguments this lambda captures. Only the flag read below
        // changes while the card is up.
        view.setContent {
            val visible by visibilityFlow.collectAsState()
            BlockerTheme {
                // The card fades in while springing up from 80% and sliding up half its height,
                // and leaves fading, shrinking to 90% and sliding down a third of its height.
                AnimatedVisibility(
                    visible,
                    enter = fadeIn(tween(400)) + scaleIn(spring(0.5f, 200f), 0.8f) + slideInVertically { it / 2 },
                    exit = fadeOut(tween(400)) + scaleOut(targetScale = 0.9f) + slideOutVertically { it / 3 }
                ) {
                    // The three durations go in, in this order, as reductionSeconds,
                    // reductionMinutes and reductionHours, and each is formatted as milliseconds.
                    // The button's onContinue is hide.
                    ViolationWarningContent(violatedAppName, attemptCount, firstDurationMs, secondDurationMs, thirdDurationMs) { hide() }
                }
            }
        }
        // A fresh owner is attached before addView, because this ComposeView has no activity to
        // take its owners from.
        setupLifecycle(view)
        // FLAG_NOT_FOCUSABLE, FLAG_LAYOUT_IN_SCREEN and FLAG_LAYOUT_NO_LIMITS (776).
        val params = WindowManager.LayoutParams(-1, -1, 2032, 776, PixelFormat.TRANSLUCENT)
        params.gravity = Gravity.CENTER
        try {
            getWindowManager().addView(view, params)
            // State changes only after addView succeeds.
            composeView = view
            visibilityFlow.value = true
        } catch (e: Exception) {
            // On failure nothing is stored and the flag stays false, so the next show starts over
            // with a new view.
            e.printStackTrace()
        }
    }

    private fun setupLifecycle(view: View) {
        // The owner is moved to created before the view is attached, so Compose finds a lifecycle,
        // a view-model store and a saved-state registry on it.
        val owner = BlockScreenLifecycleOwner()
        owner.onCreate()
        view.setViewTreeLifecycleOwner(owner)
        view.setViewTreeViewModelStoreOwner(owner)
        view.setViewTreeSavedStateRegistryOwner(owner)
    }
}

/**
 * The warning card over a dimmed backdrop: a warning icon and title, the message with the app and
 * the three durations (in milliseconds), and the button that calls [onContinue].
 */
@Composable
fun ViolationWarningContent(
    url: String,
    violationCount: Int,
    reductionSeconds: Long,
    reductionMinutes: Long,
    reductionHours: Long,
    onContinue: () -> Unit
) {
    val blockerFontMedium = FontFamily(Font(R.font.blocker_medium))
    val titleColor = BlockerTheme.colors.blocker_title_text_color
    // The red theme colour at 10% alpha is the message panel's background.
    val messageBackgroundColor = BlockerTheme.colors.blocker_red_color.copy(alpha = 0.1f)
    val dividerColor = BlockerTheme.colors.blocker_divider_color
    // The arguments fill the string's placeholders in this order: app, violation count, then the
    // three formatted durations.
    val message = stringResource(
        R.string.violation_dialog_alert_message,
        url, violationCount,
        formatDuration(reductionSeconds), formatDuration(reductionMinutes), formatDuration(reductionHours)
    )
    // Fills the window and dims whatever lies behind the card to 60% black.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f), RectangleShape)
            // Swallows taps on the dimmed backdrop.
            .clickable(indication = null, interactionSource = null) {},
        contentAlignment = Alignment.Center
    ) {
        // Takes 90% of the window's width and only as much height as its content needs.
        Surface(
            // Keeps taps on the card from reaching the backdrop.
            Modifier.fillMaxWidth(0.9f).wrapContentHeight().clickable(indication = null, interactionSource = null) {},
            shape = RoundedCornerShape(28.dp),
            color = MaterialTheme.colorScheme.surface
        ) {
            Column(
                Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(R.drawable.ic_diamond_warning), null, Modifier.size(30.dp))
                    Spacer(Modifier.width(12.dp))
                    Text(
                        stringResource(R.string.violation_dialog_alert_title),
                        color = titleColor,
                        fontSize = 20.sp,
                        fontFamily = blockerFontMedium
                    )
                }
                Spacer(Modifier.height(16.dp))
                Box(Modifier.fillMaxWidth().height(1.dp).background(dividerColor.copy(alpha = 0.4f), RectangleShape))
                Spacer(Modifier.height(20.dp))
                // The message panel: the tinted background with 18 dp corners, and its text
                // centred across the full width.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(messageBackgroundColor, RoundedCornerShape(18.dp))
                        .padding(horizontal = 16.dp, vertical = 20.dp)
                ) {
                    Text(
                        message,
                        Modifier.fillMaxWidth(),
                        color = titleColor,
                        fontSize = 16.sp,
                        fontFamily = blockerFontMedium,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(Modifier.height(24.dp))
                // Taps on the backdrop and on the card do nothing, so this button is where
                // onContinue is reached inside the card.
                BlockerBlueButton(
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.violation_dialog_got_it_text),
                    onClick = onContinue,
                    widthFraction = 0.8f
                )
            }
        }
    }
}

/** 125000 gives "2 min 5 sec", 120000 "2 min", 45000 "45 sec"; negative input gives "0 sec". */
@Composable
private fun formatDuration(ms: Long): String {
    // Integer division drops the part under a second, so 1999 gives 1 sec and 999 gives 0 sec.
    // Negative input is clamped to zero after the division.
    val total = (ms / 1000).coerceAtLeast(0)
    // Minutes are never split into hours: 3600000 ms gives 60 through duration_minutes, and
    // 3661000 gives 61 min 1 sec.
    val minutes = total / 60
    val seconds = total % 60
    return when {
        // Seconds are always 0 to 59 here. Minutes are narrowed with toInt before they reach the
        // resource.
        minutes > 0 && seconds > 0 -> stringResource(R.string.duration_minutes_seconds, minutes.toInt(), seconds.toInt())
        minutes > 0 -> stringResource(R.string.duration_minutes, minutes.toInt())
        else -> stringResource(R.string.duration_seconds, seconds.toInt())
    }
}
