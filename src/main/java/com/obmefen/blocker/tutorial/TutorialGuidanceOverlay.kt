/*
 * Shows and hides the tutorial's guidance card in an accessibility-overlay window drawn with
 * Compose. show builds one ComposeView on first use, gives it its own lifecycle owner, adds it to
 * the window manager and then sets the shared visibility flow. hide clears that flow and removes
 * the window once the exit animation has had time to run. GuidanceOverlayContent reads the two
 * flows, so the message and visibility are driven through them rather than through the view. A
 * single main-thread handler carries both the auto-hide timer and the delayed removal.
 */
package com.obmefen.blocker.tutorial

import android.content.Context
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.blocking.sites.R
import com.obmefen.blocker.block_screen.BlockScreenLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The tutorial's guidance line, shown by the accessibility service over the app the user went
 * to (a small card with the mascot at the top of the screen; touches pass through it).
 */
object TutorialGuidanceOverlay {
    /**
     * Read by GuidanceOverlayContent: true plays the enter animation and false plays the exit.
     */
    val isVisibleInternal = MutableStateFlow(false)
    val messageInternal = MutableStateFlow("")

    private const val TRANSIENT_MS = 5000L
    private const val EXIT_MS = 400L
    private val mainHandler = Handler(Looper.getMainLooper())
    private var composeView: ComposeView? = null
    /**
     * Hides through the view's own context, and does nothing when no view is attached.
     */
    private val hideRunnable = Runnable { composeView?.let { hide(it.context) } }

    /** Shows [message]; a transient one hides itself after [TRANSIENT_MS]. Main thread only. */
    fun show(context: Context, message: String, isTransient: Boolean) {
        // Cancels any pending auto-hide, so an earlier transient message cannot close this one
        // early.
        mainHandler.removeCallbacks(hideRunnable)
        messageInternal.value = message
        // The view and its window are built only once; later calls just update the flows.
        if (composeView == null) {
            val view = ComposeView(context)
            // Disposes the composition when the window is removed and the view detaches.
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            view.setContent { GuidanceOverlayContent() }
            // A view added straight to the window manager has no owners in its view tree, and
            // ComposeView needs a lifecycle owner to compose. So one is created and its onCreate
            // is called before it is attached.
            val owner = BlockScreenLifecycleOwner()
            owner.onCreate()
            view.setViewTreeLifecycleOwner(owner)
            view.setViewTreeViewModelStoreOwner(owner)
            view.setViewTreeSavedStateRegistryOwner(owner)
            // TYPE_ACCESSIBILITY_OVERLAY; not focusable, not touchable, laid out in screen.
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT
            )
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            // With TOP gravity, this is an offset of 120 pixels down from the top of the screen.
            params.y = 120
            try {
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
                // Stored only after addView succeeds. On failure nothing is kept, and the method
                // returns before marking the card visible.
                composeView = view
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
        isVisibleInternal.value = true
        // For example, a transient message shown now hides 5000 ms later, unless show or hide runs
        // first.
        if (isTransient) mainHandler.postDelayed(hideRunnable, TRANSIENT_MS)
    }

    /** Hides the card; the window goes once the exit animation has run. Main thread only. */
    fun hide(context: Context) {
        mainHandler.removeCallbacks(hideRunnable)
        isVisibleInternal.value = false
        val view = composeView ?: return
        // Cleared at once, so a show inside the removal delay builds a new view and window instead
        // of reusing this one.
        composeView = null
        // EXIT_MS is 400 ms, the same length as the exit fade and scale, so the window is removed
        // only after the card has faded out.
        mainHandler.postDelayed({
            try {
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, EXIT_MS)
    }
}

@Composable
fun GuidanceOverlayContent() {
    val visible by TutorialGuidanceOverlay.isVisibleInternal.collectAsState()
    val message by TutorialGuidanceOverlay.messageInternal.collectAsState()
    val fontFamily = FontFamily(Font(R.font.blocker_bold))
    AnimatedVisibility(
        visible,
        enter = fadeIn(tween(400)) + scaleIn(tween(400)),
        exit = fadeOut(tween(400)) + scaleOut(tween(400)),
    ) {
        Box(Modifier.padding(horizontal = 14.dp)) {
            Row(
                Modifier
                    .background(Color(0xFF323232).copy(alpha = 0.7f), RoundedCornerShape(24.dp))
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painterResource(R.drawable.blocker_dog_with_logo), null, Modifier.size(28.dp))
                Spacer(Modifier.width(10.dp))
                // Long messages are cut to one line.
                Text(message, color = Color.White, fontSize = 16.sp, fontFamily = fontFamily, maxLines = 1)
            }
        }
    }
}
