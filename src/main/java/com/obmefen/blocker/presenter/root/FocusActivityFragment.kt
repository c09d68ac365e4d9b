/*
 * Runs the focus-mode screen: a Compose UI sits over two stacked TextureViews that play the
 * background videos. The view model's focusState drives handleFocusState, which picks a raw
 * resource or a downloaded asset for each state and passes it to transitionToUri. That method
 * either loads the video straight into a player or crossfades between the two MediaPlayers, with
 * isPlayer1Active marking the visible one. Players are created when their TextureView surfaces
 * become available and are released when the surfaces or the view are destroyed. Entering focus
 * goes through a permission check, then a confirmation dialog, then startFocusMode.
 */
package com.obmefen.blocker.presenter.root

import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.viewbinding.ViewBindings
import com.blocking.sites.R
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.custom_list.FocusUiEvent
import com.obmefen.blocker.focus_mode.ui.AllowedAppInfo
import com.obmefen.blocker.focus_mode.ui.FocusModeViewModel
import com.obmefen.blocker.focus_mode.ui.FocusScreenContent
import com.obmefen.blocker.focus_mode.ui.FocusState
import com.obmefen.blocker.focus_mode.ui.dialogs.AllowedAppsNonSelectDialog
import com.obmefen.blocker.focus_mode.ui.dialogs.FocusModeConfirmationDialog
import com.obmefen.blocker.focus_mode.utils.FocusAssetManager
import com.obmefen.blocker.focus_mode.utils.OnDialogBtnClickListener
import com.obmefen.blocker.mix_panel_events.BlockerAnalytics
import com.obmefen.blocker.permission_screen.ui.activity.UsageStatPermissionActivity
import com.obmefen.blocker.permission_screen.ui.viewmodel.UsageStatPermissionViewModel
import com.obmefen.blocker.presenter.dialog.allow_apps_for_focus_mode_dialog.AllowedAppsForFocusModeDialog
import com.obmefen.blocker.service.MyAccessibilityService
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.utils.applyBottomBarPadding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject
import com.blocking.sites.databinding.FocusBinding
import com.obmefen.blocker.utils.ToastHelper

/**
 * All view and player state lives between onCreateView and onDestroyView. Asynchronous callbacks
 * check isAdded and _binding before touching views, because they can fire after the view is gone.
 */
class FocusActivityFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so callbacks read _binding directly.
     */
    private var _binding: FocusBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the focus state is shared with the activity and outlives
     * this fragment's view.
     */
    private val focusModeViewModel: FocusModeViewModel by activityViewModels()

    /**
     * Scoped to this fragment and used only for the permission check before a session starts.
     */
    private val usageStatViewModel: UsageStatPermissionViewModel by viewModel()

    private val assetManager: FocusAssetManager by inject(FocusAssetManager::class.java)
    /**
     * The URI most recently passed to transitionToUri. It lets a repeated request for the same
     * looping video be skipped.
     */
    private var currentUri: Uri? = null
    private var player1: MediaPlayer? = null
    private var player2: MediaPlayer? = null
    private var surface1: Surface? = null
    private var surface2: Surface? = null
    /**
     * True while player1 and videoLayer1 are the visible pair. It flips only when a crossfade's
     * next player has started.
     */
    private var isPlayer1Active = true
    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn into a new ARGB_8888
     * bitmap. Intrinsic sizes below 1 (for example -1 for drawables with no size) become 1,
     * because createBitmap rejects zero or negative dimensions.
     */
    private fun drawableToBitmap(drawable: android.graphics.drawable.Drawable): android.graphics.Bitmap {
        if (drawable is android.graphics.drawable.BitmapDrawable) {
            return drawable.bitmap
        }
        val width = if (drawable.intrinsicWidth < 1) 1 else drawable.intrinsicWidth
        val height = if (drawable.intrinsicHeight < 1) 1 else drawable.intrinsicHeight
        val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Has three outcomes: without all permissions it opens the permission screen, with focus mode
     * already on it shows a toast, and otherwise it asks for confirmation.
     */
    private fun handleEnterFocusClick(duration: Int) {
        if (usageStatViewModel.hasAllPermission()) {
            if (!MyAccessibilityService.isFocusModeEnabled()) {
                showConfirmationDialog(duration)
            } else {
                ToastHelper.instance.showToast(requireContext(), getString(R.string.focus_activity_schedule_is_already_running_text))
            }
        } else {
            startActivity(Intent(requireContext(), UsageStatPermissionActivity::class.java))
        }
    }

    /**
     * STARTING and ENDING play once, and on completion they tell the view model, which moves to
     * the next state. The other states loop. ENDING and SUMMARY share an asset, so the move to
     * SUMMARY finds the same URI with loop true and returns early unless forced. The finished end
     * animation is then left as it is.
     */
    private fun handleFocusState(focusState: FocusState, force: Boolean = false) {
        when (focusState) {
            FocusState.PRE_FOCUS -> transitionToResource(R.raw.focus_mode_starting_screen, true, force)
            FocusState.STARTING -> {
                transitionToResource(R.raw.focus_mode_starting_screen, false, force) {
                    focusModeViewModel.onStartingAnimationEnd()
                }
            }
            FocusState.FOCUSING -> {
                transitionToAsset("focus_loop_slow", true, force)
            }
            FocusState.ENDING -> {
                transitionToAsset("focus_mode_end_anim", false, force) {
                    focusModeViewModel.onEndingAnimationEnd()
                }
            }
            FocusState.SUMMARY -> {
                transitionToAsset("focus_mode_end_anim", true, force)
            }
        }
    }

    /**
     * Each TextureView owns one MediaPlayer bound to a Surface wrapped around its SurfaceTexture.
     * Only layer 1 becoming available triggers a forced reload of the current state. Layer 2 just
     * gets an idle player, ready for crossfades.
     */
    private fun setupVideoPlayers() {
        binding.videoLayer1.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // The callback can fire again for a new texture, so the old player and surface are
                // released before they are replaced.
                player1?.release()
                surface1?.release()
                surface1 = Surface(surface)
                player1 = MediaPlayer().apply { setSurface(surface1) }
                // Forced because currentUri may already match the state. Without force, the new,
                // empty player would never get a data source.
                handleFocusState(focusModeViewModel.focusState.value, force = true)
            }
            // Returning true lets the TextureView release the SurfaceTexture itself once the
            // player and Surface using it are gone.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                player1?.release()
                player1 = null
                surface1?.release()
                surface1 = null
                return true
            }
            override fun onSurfaceTextureSizeChanged(s: SurfaceTexture, w: Int, h: Int) {}
            override fun onSurfaceTextureUpdated(s: SurfaceTexture) {}
        }

        binding.videoLayer2.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                player2?.release()
                surface2?.release()
                surface2 = Surface(surface)
                player2 = MediaPlayer().apply { setSurface(surface2) }
            }
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                player2?.release()
                player2 = null
                surface2?.release()
                surface2 = null
                return true
            }
            override fun onSurfaceTextureSizeChanged(s: SurfaceTexture, w: Int, h: Int) {}
            override fun onSurfaceTextureUpdated(s: SurfaceTexture) {}
        }
    }

    /**
     * The dismiss listener is attached after show. On dismiss it stores the selection, refreshes
     * the count, and then runs onDismiss, so callers see the updated list.
     */
    private fun showAllowedAppsDialog(onDismiss: () -> Unit) {
        val dialog = AllowedAppsForFocusModeDialog(true)
        dialog.show(childFragmentManager, "AllowedAppsForFocusModeDialog")
        dialog.setOnAllowAppsDismissListner { selectedApps ->
            focusModeViewModel.setAllowedApps(selectedApps)
            focusModeViewModel.allowedAppsCount()
            onDismiss()
        }
    }

    /**
     * Reads the allowed apps inside a lifecycle coroutine. It shows the dialog only if the
     * fragment is still attached and this dialog instance has not been added.
     */
    private fun showAllowedAppsNonSelectDialog() {
        lifecycleScope.launch {
            val apps = focusModeViewModel.getAllowedApps()
            val dialog = AllowedAppsNonSelectDialog.Companion.newInstance(apps)
            if (isAdded && !dialog.isAdded) {
                dialog.show(parentFragmentManager, "AllowedAppsDialog")
            }
        }
    }

    /**
     * Only a positive click starts the session. dismissAllowingStateLoss avoids an exception if
     * the click arrives after the fragment's state was saved.
     */
    private fun showConfirmationDialog(duration: Int) {
        val dialog = FocusModeConfirmationDialog.Companion.newInstance(duration, "0")
        dialog.setOnDialogBtnClickListener(object : OnDialogBtnClickListener {
            override fun onClicked(isClicked: Boolean) {
                if (isClicked) {
                    startFocusMode(duration)
                    dialog.dismissAllowingStateLoss()
                }
            }
        })
        dialog.show(parentFragmentManager, "FocusModeConfirmationDialog")
    }

    /**
     * The same minute count goes to the view model as a Long, to the timer event as a String, and
     * to analytics with a " minutes" suffix, for example 45 becomes "45 minutes".
     */
    private fun startFocusMode(duration: Int) {
        focusModeViewModel.enterFocusMode(duration.toLong())
        focusModeViewModel.sendEvent(FocusUiEvent.StartTimerIfFocusModeOn(duration.toString()))
        
        BlockerAnalytics.track("focus_mode_started") {
            put("focus_starts_minutes", "$duration minutes")
        }
    }

    /**
     * When the asset manager has no URI for the name, no video plays, but onEnd still runs at
     * once. A one-shot state such as ENDING therefore still advances the view model.
     */
    private fun transitionToAsset(assetName: String, loop: Boolean, force: Boolean = false, onEnd: (() -> Unit)? = null) {
        val uri = assetManager.getAssetUri(assetName)
        if (uri != null) {
            transitionToUri(uri, loop, force, onEnd)
        } else {
            onEnd?.invoke()
        }
    }

    private fun transitionToResource(resId: Int, loop: Boolean, force: Boolean = false, onEnd: (() -> Unit)? = null) {
        val uri = Uri.parse("android.resource://${requireContext().packageName}/$resId")
        transitionToUri(uri, loop, force, onEnd)
    }

    /**
     * Returns early when detached, when the view is gone, or when the same looping URI is
     * requested again without force. For example, a second FOCUSING emission does nothing.
     * currentUri is updated before any player work.
     */
    private fun transitionToUri(uri: Uri, loop: Boolean, force: Boolean = false, onEnd: (() -> Unit)? = null) {
        if (!isAdded || _binding == null || (!force && currentUri == uri && loop)) return
        currentUri = uri
        
        val b = _binding ?: return
        // Picks the visible and hidden view/player pairs from isPlayer1Active. The crossfade below
        // loads the hidden one.
        val activeView = if (isPlayer1Active) b.videoLayer1 else b.videoLayer2
        val inactiveView = if (isPlayer1Active) b.videoLayer2 else b.videoLayer1
        val activePlayer = if (isPlayer1Active) player1 else player2
        val nextPlayer = if (isPlayer1Active) player2 else player1
        
        // Nothing is playing (or a forced switch): load directly into the current player without a crossfade
        if (force || activePlayer == null || !activePlayer.isPlaying) {
            // Falls back to the hidden player when the visible one does not exist yet. The target
            // view follows whichever player was chosen, and when both players are null the call
            // does nothing.
            val targetPlayer = activePlayer ?: nextPlayer
            val targetView = if (targetPlayer == activePlayer) activeView else inactiveView
            targetPlayer?.apply {
                try {
                    // reset returns the player to the idle state so setDataSource is allowed even
                    // if it already played something.
                    reset()
                    val ctx = context ?: return
                    setDataSource(ctx, uri)
                    isLooping = loop
                    // Once prepared, the target starts and is shown at full opacity, and the other
                    // layer is hidden instantly with no fade.
                    setOnPreparedListener { mp ->
                        if (isAdded && _binding != null) {
                            try {
                                mp.start()
                                targetView.alpha = 1f
                                if (targetView == activeView) {
                                    inactiveView.alpha = 0f
                                } else {
                                    activeView.alpha = 0f
                                }
                            } catch(e: Exception) { e.message }
                        }
                    }
                    // Only non-looping playback reaches completion, so onEnd in practice fires for
                    // one-shot states. The guard stops view-model calls after the view is
                    // destroyed.
                    setOnCompletionListener { if(isAdded && _binding != null) onEnd?.invoke() }
                    // Preparation runs asynchronously, so the UI thread is not blocked, and
                    // playback starts in the prepared listener.
                    prepareAsync()
                } catch (e: Exception) { e.printStackTrace() }
            }
            return
        }
        
        // Crossfade from the playing player to the other one
        nextPlayer?.apply {
            try {
                reset()
                val ctx = context ?: return
                setDataSource(ctx, uri)
                isLooping = loop
                setOnPreparedListener { mp ->
                    if (isAdded && _binding != null) {
                        try {
                            mp.start()
                            // Both layers fade over 600 ms in opposite directions. The old player
                            // is paused only in the end action, so its video stays live while it
                            // fades out.
                            inactiveView.animate().alpha(1f).setDuration(600).setInterpolator(AccelerateDecelerateInterpolator()).start()
                            activeView.animate().alpha(0f).setDuration(600).setInterpolator(AccelerateDecelerateInterpolator()).withEndAction {
                                if (isAdded && _binding != null) {
                                    try {
                                        if (activePlayer.isPlaying) activePlayer.pause()
                                    } catch(e: Exception) { e.message }
                                }
                            }.start()
                            // Flipped as soon as the fade starts, so a transition that begins
                            // during the fade already treats the new player as the visible one.
                            isPlayer1Active = !isPlayer1Active
                        } catch(e: Exception) { e.message }
                    }
                }
                setOnCompletionListener { if(isAdded && _binding != null) onEnd?.invoke() }
                prepareAsync()
            } catch (e: Exception) { e.message }
        }
    }

    /**
     * On the IO dispatcher, merges the stored allowed apps with the default dialer, the default
     * SMS app and the email apps. The set removes duplicates and blank names are dropped. Example:
     * stored [a, b], dialer b, SMS empty, email [c] gives {a, b, c}. Packages whose icon or name
     * lookup throws are skipped, and the result is delivered on Main.
     */
    private fun updateAllowedApps(onResult: (List<AllowedAppInfo>) -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            val apps = focusModeViewModel.getAllowedApps()
            val packageNames = mutableSetOf<String>()
            val defaultCallingApp = AppPackageUtils.defaultCallingApp
            if (defaultCallingApp.isNotEmpty()) packageNames.add(defaultCallingApp)
            val defaultSmsApp = AppPackageUtils.defaultSmsApp
            if (defaultSmsApp.isNotEmpty()) packageNames.add(defaultSmsApp)
            val emailApps = AppPackageUtils.emailApps
            packageNames.addAll(emailApps)
            val allPackages = apps.toSet() + packageNames
            val result = allPackages.filter { it.isNotBlank() }.mapNotNull { pkg ->
                try {
                    val icon = AppPackageUtils.getAppIconByPackageName(pkg)
                    val name = AppPackageUtils.getAppName(pkg)
                    AllowedAppInfo(name, drawableToBitmap(icon))
                } catch (e: Exception) {
                    null
                }
            }
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        }
    }

    /**
     * The video moves opposite to the scroll at 30% of its distance, for example a scroll of 100
     * gives a translationY of -30.
     */
    private fun updateParallax(scrollY: Float) {
        binding.videoContainer.translationY = scrollY * -0.3f
    }

    /**
     * Binds the views by hand. missingId tracks each lookup in turn, so the exception names the
     * first view that is absent. The root ConstraintLayout fills both the root slot and the
     * rootLayout slot of FocusBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_focus_activity, container, false)
        var missingId = R.id.focus_compose_view
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.focus_compose_view)
        if (composeView != null) {
            val rootLayout = view as ConstraintLayout
            missingId = R.id.video_container
            val videoContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.video_container)
            if (videoContainer != null) {
                missingId = R.id.video_layer_1
                val videoLayer1 = ViewBindings.findChildViewById<TextureView>(view, R.id.video_layer_1)
                if (videoLayer1 != null) {
                    missingId = R.id.video_layer_2
                    val videoLayer2 = ViewBindings.findChildViewById<TextureView>(view, R.id.video_layer_2)
                    if (videoLayer2 != null) {
                        _binding = FocusBinding(rootLayout, composeView, rootLayout, videoContainer, videoLayer1, videoLayer2)
                        return binding.root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The players are released and nulled along with the binding, so later prepared or completion
     * callbacks find _binding null and stop.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        player1?.release()
        player2?.release()
        player1 = null
        player2 = null
        _binding = null
    }

    /**
     * Each pause is wrapped separately, because isPlaying throws on a player in an error or
     * released state, and one failure must not skip the other player.
     */
    override fun onPause() {
        super.onPause()
        try { if (player1?.isPlaying == true) player1?.pause() } catch(e: Exception) { e.message }
        try { if (player2?.isPlaying == true) player2?.pause() } catch(e: Exception) { e.message }
    }

    /**
     * A forced re-apply reloads the current state's video into the players. After that, the active
     * player is started again if it is idle.
     */
    override fun onResume() {
        super.onResume()
        BlockPAnalytics.featureUsed("calm_mode")
        handleFocusState(focusModeViewModel.focusState.value, force = true)
        try { if (isPlayer1Active && player1?.isPlaying == false) player1?.start() } catch(e: Exception) { e.message }
        try { if (!isPlayer1Active && player2?.isPlaying == false) player2?.start() } catch(e: Exception) { e.message }
    }

    /**
     * Downloads assets and wires the surfaces before the state is chosen, so the first surface
     * callback can load a video.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        focusModeViewModel.startAssetDownload()
        setupVideoPlayers()

        // True only when neither the use case nor the stored preference reports focus mode as on.
        // In that case a positive end timestamp means a finished session and shows SUMMARY, and
        // otherwise PRE_FOCUS. If either flag is on, the screen resumes in FOCUSING.
        val isNavigatedFromScheduler = !focusModeViewModel.getIsFocusModeOnUseCase() &&
            !AppPreferenceUseCase.focusMode

        if (isNavigatedFromScheduler) {
            if (focusModeViewModel.getFocusModeEndTimeStamp() > 0L) {
                focusModeViewModel.setFocusState(FocusState.SUMMARY)
            } else {
                focusModeViewModel.setFocusState(FocusState.PRE_FOCUS)
            }
        } else {
            focusModeViewModel.setFocusState(FocusState.FOCUSING)
        }

        binding.rootLayout.applyBottomBarPadding()
        // Ties the composition to the view's lifecycle rather than the fragment's, so it is
        // disposed together with the view in onDestroyView.
        binding.focusComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.focusComposeView.setContent { composeFocusScreen() }

        // The collector runs only while the view lifecycle is at least STARTED. Video transitions
        // therefore follow state changes only while the screen is visible, and onResume re-applies
        // the state on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenStarted {
                focusModeViewModel.focusState.collect { state -> handleFocusState(state) }
            }
        }
    }

    /**
     * Turns the view-model flows into Compose state. The local state it keeps (chosen minutes,
     * allowed-app list and icons, the uninstall switch) survives recomposition through remember.
     */
    @androidx.compose.runtime.Composable
    private fun composeFocusScreen() {
        val focusState by focusModeViewModel.focusState.collectAsState()
        val remainingTime by focusModeViewModel.remainingTime.collectAsState()
        val totalDurationMillis by focusModeViewModel.totalDurationMillis.collectAsState()
        val timeSpentMillis by focusModeViewModel.timeSpentMillis.collectAsState()
        val isFocusModeActive = focusModeViewModel.getIsFocusModeOnUseCase() || AppPreferenceUseCase.focusMode
        val assetsReady by focusModeViewModel.isAssetsReady.collectAsState()
        // Starts at 60 minutes and is overwritten below whenever the view model reports a non-null
        // duration.
        var selectedMinutes by androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(60) }
        var allowedApps by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<List<AllowedAppInfo>>(emptyList()) }
        var allowedAppIcons by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<List<android.graphics.Bitmap>>(emptyList()) }
        var preventUninstallChecked by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(AppPreferenceUseCase.preventUninstall) }

        // Rebuilds the allowed-app list each time the state becomes FOCUSING or PRE_FOCUS. The
        // icons are kept as a separate list of the same bitmaps.
        androidx.compose.runtime.LaunchedEffect(focusState) {
            if (focusState == FocusState.FOCUSING || focusState == FocusState.PRE_FOCUS) {
                updateAllowedApps { apps -> allowedApps = apps; allowedAppIcons = apps.map { it.icon } }
            }
        }

        // selectedMinutes follows the view model's duration when it is set, for example 25L
        // becomes 25, while the user can still change it locally.
        val currentDuration by androidx.compose.runtime.remember { androidx.compose.runtime.derivedStateOf { focusModeViewModel.duration.value } }

        androidx.compose.runtime.LaunchedEffect(currentDuration) {
            currentDuration?.let { selectedMinutes = it.toInt() }
        }

        // The screen's callbacks route back into this fragment: entering focus uses the current
        // selectedMinutes, scrolling drives the parallax, and the uninstall switch writes straight
        // to the stored preference.
        FocusScreenContent(
            focusState = focusState, selectedMinutes = selectedMinutes,
            onMinutesChanged = { selectedMinutes = it }, allowedAppIcons = allowedAppIcons,
            allowedAppsList = allowedApps,
            onChooseAppsClick = {
                if (focusState == FocusState.PRE_FOCUS) {
                    // Choosing apps only works before a session starts. After the dialog closes,
                    // the list is rebuilt so the icons match the new selection.
                    showAllowedAppsDialog {
                        updateAllowedApps { apps -> allowedApps = apps; allowedAppIcons = apps.map { it.icon } }
                    }
                }
            },
            preventUninstallChecked = preventUninstallChecked,
            onPreventUninstallChanged = {
                preventUninstallChecked = it
                AppPreferenceUseCase.preventUninstall = it
            },
            onEnterFocus = { handleEnterFocusClick(selectedMinutes) },
            remainingTime = remainingTime, totalDurationMillis = totalDurationMillis,
            onFinishFocus = { focusModeViewModel.finishFocusSession() },
            onScrollChanged = { updateParallax(it) },
            contentPadding = 60.dp, timeSpentMillis = timeSpentMillis,
            onStopFocusSession = { focusModeViewModel.stopFocusSessionAndShowSummary() },
            assetManager = assetManager,
            isAssetsReady = assetsReady
        )
    }
}
