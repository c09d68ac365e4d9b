/*
 * Shows a full-screen lock over other apps while a phone-wide block runs. show builds a
 * ComposeView, gives it its own lifecycle owners, adds it through the WindowManager and starts the
 * view model's countdown. The view then redraws from the view model's remaining time, progress and
 * finished flows. visibilityFlow is the one piece of state that show, hide and the composition
 * share: it stops a second add or remove, and it drives the fade in and out. When the countdown
 * reports finished, the composition calls hide, which drops the flag so the fade-out plays, then
 * removes the view 500 ms later.
 */
package com.obmefen.blocker.punishment.presentation.ui

import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.blocking.sites.R
import com.obmefen.blocker.block_screen.BlockScreenLifecycleOwner
import com.obmefen.blocker.block_screen.BlockScreenUtil
import com.obmefen.blocker.punishment.presentation.viewmodel.PhoneBlockViewModel
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent

class PhoneBlockOverlay {
    /**
     * The view last added. The delayed removal clears it only if no newer view has taken its
     * place.
     */
    private var composeView: ComposeView? = null

    /**
     * Resolved from Koin on first access, not when the overlay is constructed.
     */
    private val viewModel: PhoneBlockViewModel by KoinJavaComponent.inject(PhoneBlockViewModel::class.java)
    /**
     * True from a successful addView until hide runs. The composition animates from it, and show
     * and hide use it as their guard.
     */
    val visibilityFlow = MutableStateFlow(false)

    /**
     * Looked up from the application context on each call and never stored.
     */
    private fun wm(): WindowManager =
        BlockScreenUtil.appContext.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager

    private fun setupLifecycle(view: View) {
        // Each view gets a fresh owner moved to created, so Compose inside it has a lifecycle, a
        // view-model store and a saved-state registry.
        val owner = BlockScreenLifecycleOwner()
        owner.onCreate()
        view.setViewTreeLifecycleOwner(owner)
        view.setViewTreeViewModelStoreOwner(owner)
        view.setViewTreeSavedStateRegistryOwner(owner)
    }

    fun show() {
        // A call while the lock is already up does nothing, so the countdown is not restarted.
        if (visibilityFlow.value) return
        val view = ComposeView(BlockScreenUtil.appContext)
        // This content composes once the view is attached to its window, so these collectors only
        // run while the overlay is added.
        view.setContent {
            val visible by visibilityFlow.collectAsState()
            val remainingTime by viewModel.remainingTime.collectAsState()
            val progress by viewModel.progress.collectAsState()
            val finished by viewModel.isFinished.collectAsState()
            // The visibility check in hide turns repeated calls into no-ops.
            if (finished) hide()
            BlockerTheme {
                AnimatedVisibility(visible, enter = fadeIn(), exit = fadeOut()) {
                    // remainingTime is passed as the first argument, so the large text inside the
                    // ring shows the countdown's remaining time, and progress sets how far the arc
                    // goes.
                    PhoneBlockContent(remainingTime, progress)
                }
            }
        }
        // The owners must be set on the view before addView. A ComposeView attached outside an
        // activity has no other source for them.
        setupLifecycle(view)
        // Full-screen translucent accessibility overlay that keeps the screen on
        val layoutParams = WindowManager.LayoutParams(-1, -1, 2032, 904, PixelFormat.TRANSLUCENT)
        layoutParams.gravity = Gravity.CENTER
        try {
            // composeView, the visible flag and the countdown change only after addView succeeds.
            wm().addView(view, layoutParams)
            composeView = view
            visibilityFlow.value = true
            viewModel.startCountdown()
        } catch (e: Exception) {
            // On failure nothing is stored and the flag stays false, so a later show starts over
            // with a new view.
            e.printStackTrace()
        }
    }

    fun hide() {
        if (!visibilityFlow.value) return
        val windowManager = wm()
        // The flag drops before removal so AnimatedVisibility starts its fade-out while the view
        // is still attached.
        visibilityFlow.value = false
        // With no stored view, changing the flag is all hide does.
        val view = composeView ?: return
        // Remove the view once the exit animation has had time to play
        view.postDelayed({
            try {
                windowManager.removeView(view)
                // A show between hide and this removal stores a newer view, and the identity check
                // keeps that newer reference.
                if (composeView === view) composeView = null
            } catch (e: Exception) {
                // If removeView throws, the next line is skipped and composeView keeps its value.
                e.printStackTrace()
            }
        }, 500L)
    }
}

/**
 * The phone-lock screen: the logo, title and explanation, and the time left centred in a ring that
 * fills with [progress].
 */
@Composable
fun PhoneBlockContent(violatedAppName: String, progress: Float) {
    val blockerFont = FontFamily(Font(R.font.blocker_bold))
    val blockerFontMedium = FontFamily(Font(R.font.blocker_medium))
    val colorScheme = MaterialTheme.colorScheme
    // The drawBehind block below captures ringColor: the track uses it at 15% alpha and the arc at
    // full strength.
    val ringColor = colorScheme.primary
    Box(
        Modifier.fillMaxSize().background(colorScheme.background, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Column(
            Modifier.padding(30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(R.drawable.blocker_dog_with_logo), null, Modifier.size(100.dp))
            Spacer(Modifier.height(20.dp))
            Text(
                stringResource(R.string.violation_screen_phone_blocked_text),
                color = colorScheme.onBackground,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = blockerFont,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.violation_screen_desc_text),
                color = colorScheme.onBackground,
                fontSize = 16.sp,
                fontFamily = blockerFontMedium,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
            Spacer(Modifier.height(60.dp))
            // A 200 dp square with the ring drawn behind the centred text, so the ring's size does
            // not depend on the text's length.
            Box(
                Modifier.size(200.dp).drawBehind {
                    // One stroke width for the track and the arc, so the arc lies on the ring.
                    val width = 8.dp.toPx()
                    drawCircle(ringColor.copy(alpha = 0.15f), style = Stroke(width))
                    // The sweep starts at the top: 0.25 reaches the right-hand side, 1.0 a full circle.
                    drawArc(ringColor, -90f, progress * 360f, false, style = Stroke(width, cap = StrokeCap.Round))
                },
                contentAlignment = Alignment.Center
            ) {
                // Shows whatever the first parameter holds at 42 sp bold. The overlay above fills
                // it with the countdown's remaining time.
                Text(
                    violatedAppName,
                    color = colorScheme.onBackground,
                    fontSize = 42.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = blockerFont
                )
            }
        }
    }
}
