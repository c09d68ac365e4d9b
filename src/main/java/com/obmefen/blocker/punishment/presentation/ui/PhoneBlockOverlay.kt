package com.obmefen.blocker.punishment.presentation.ui

import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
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
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent

/**
 * Full-screen block screen added through WindowManager, outside any activity. visibilityFlow holds
 * whether it is shown. composeView holds the attached view until the delayed removal that hide
 * schedules.
 */
class PhoneBlockOverlay {
    private var composeView: ComposeView? = null

    /**
     * Injected lazily, so the view model is created the first time show or the composition reads
     * it.
     */
    private val viewModel: PhoneBlockViewModel by KoinJavaComponent.inject(PhoneBlockViewModel::class.java)
    val visibilityFlow = MutableStateFlow(false)

    private fun wm(): WindowManager =
        BlockScreenUtil.appContext.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager

    private fun setupLifecycle(view: View) {
        val owner = BlockScreenLifecycleOwner()
        owner.onCreate()
        view.setViewTreeLifecycleOwner(owner)
        view.setViewTreeViewModelStoreOwner(owner)
        view.setViewTreeSavedStateRegistryOwner(owner)
    }

    fun show() {
        // Returns early when already visible, so repeated calls never attach a second view.
        if (visibilityFlow.value) return
        val view = ComposeView(BlockScreenUtil.appContext)
        view.setContent {
            val visible by visibilityFlow.collectAsState()
            val remainingTime by viewModel.remainingTime.collectAsState()
            val progress by viewModel.progress.collectAsState()
            val finished by viewModel.isFinished.collectAsState()
            // The visibility check in hide turns repeated calls into no-ops.
            if (finished) hide()
            AnimatedVisibility(visible) {
                PhoneBlockContent(remainingTime, progress)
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
            e.printStackTrace()
        }
    }

    fun hide() {
        if (!visibilityFlow.value) return
        val windowManager = wm()
        visibilityFlow.value = false
        // Remove the view once the exit animation has had time to play
        composeView?.postDelayed({
            try {
                composeView?.let { windowManager.removeView(it) }
                composeView = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 500L)
    }
}

/** The phone-lock screen: title, explanation, the time left and its progress. */
@Composable
fun PhoneBlockContent(violatedAppName: String, progress: Float) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black).padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.violation_screen_phone_blocked_text), color = Color.White, fontSize = 24.sp)
        Text(stringResource(R.string.violation_screen_desc_text), color = Color.White, textAlign = TextAlign.Center)
        Text(violatedAppName, color = Color.White, fontSize = 32.sp)
        LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
    }
}
