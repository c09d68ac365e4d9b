/*
 * Shows a full-screen Compose overlay over the screen when something is blocked, and keeps
 * everything it displays in one state flow. pullView is the entry point: on the main thread it
 * counts the block, writes the new reason into uiStateFlow, adds the overlay window if none is
 * held, and hands the countdown length to pullViewWork. The overlay's buttons call back into
 * onActionClick, onRatingUp and onEditBlockListClick, and each of these goes through hide, which
 * removes the window and clears the visibility flags. The top-level pullView helpers update the
 * same flow or record the block.
 */
package com.obmefen.blocker.block_screen

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.view.WindowManager
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.service.MyAccessibilityService
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.EmailUtils
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Shows the Compose block screen as an accessibility overlay over the blocked app and drives its
 * state (uiStateFlow): the reason, the countdown, today's count, the custom message.
 */
class BlockScreenUtil {
    /**
     * All fields live in the companion, so every caller shares one overlay reference, one state
     * flow and one block counter for the life of the process.
     */
    companion object {
        /**
         * This is looked up from Koin on every access, so Koin must be started before any member
         * that reads it runs.
         */
        val appContext: Context get() = KoinJavaComponent.get(Context::class.java)

        /**
         * The overlay's content collects this flow, so each update here or in the pullView helpers
         * below redraws the open screen in place. It starts from a default BlockScreenUiState.
         */
        val uiStateFlow = MutableStateFlow(BlockScreenUiState())
        /**
         * showOverlay sets this to true and hide sets it to false, together with
         * AccessibilityServiceUtils.isBlockScreenVisible.
         */
        val visibilityFlow = MutableStateFlow(false)
        val sessionIdCounter = AtomicLong(0L)

        /** The back button is enabled after this long. */
        const val BLOCK_SCREEN_DURATION_MS = 4_000L

        /** The setting-up screen after a reboot stays this long. */
        const val SETTING_UP_DURATION_MS = 15_000L

        /**
         * The scope runs on the main thread, which the window calls and overlayView need. The
         * SupervisorJob keeps one failed launch from cancelling the others.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        /**
         * This is non-null from a successful addView in showOverlay until hide. While it is set,
         * showOverlay reuses it instead of adding a second window.
         */
        private var overlayView: ComposeView? = null
        /**
         * Counts pullView calls in memory only, so it starts over at 0 when the process restarts.
         * isEveryFifthBlock reads it: after the fifth and tenth blocks, 5 % 5 and 10 % 5 are both
         * 0.
         */
        private var blocksShown = 0

        fun getString(resId: Int): String = appContext.getString(resId)

        /**
         * Reads the platform's status_bar_height dimension by name. getIdentifier returns 0 when
         * no such resource exists, and the height is then 0 pixels.
         */
        fun statusBarHeight(): Int {
            val id = appContext.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) appContext.resources.getDimensionPixelSize(id) else 0
        }

        /** Texts set off in the explanation: the app's name for app blocks, else the reason. */
        fun getHighlights(type: BlockScreenType, blockedReason: String, packageName: String): List<String> =
            if (type == BlockScreenType.APP_IN_BLOCK_LIST_BLOCKING || type == BlockScreenType.TUTORIAL_APP_BLOCKING) {
                // App blocks highlight the app's display name, looked up from its package.
                listOf(AppPackageUtils.getAppName(packageName))
            } else {
                // A blank reason gives an empty list, so nothing is highlighted.
                listOf(blockedReason).filter { it.isNotBlank() }
            }

        /**
         * Only tutorial types get a background highlight, and a blank reason is dropped here too.
         */
        fun getBackgroundHighlights(type: BlockScreenType, blockedReason: String): List<String> =
            if (type.isTutorial) listOf(blockedReason).filter { it.isNotBlank() } else emptyList()

        /** The background image of each kind of block screen. */
        fun getBlockScreenImageResource(type: BlockScreenType?): Int = when (type) {
            BlockScreenType.AI_BLOCKING, BlockScreenType.SEMI_NUDE_AI_BLOCKING, BlockScreenType.TUTORIAL_AI_BLOCKING ->
                R.drawable.block_screen_ai_background
            BlockScreenType.WEBSITE_IN_BLOCK_LIST_BLOCKING, BlockScreenType.KEYWORD_IN_BLOCK_LIST_BLOCKING,
            BlockScreenType.STANDARD_BLOCKER_BLOCKING, BlockScreenType.BLOCK_SCREEN_ADULT_CONTENT_BLOCKING,
            BlockScreenType.TUTORIAL_WEBSITE_BLOCKING -> R.drawable.block_screen_website_background
            BlockScreenType.BLOCK_SCREEN_SETTING_SECTION, BlockScreenType.BLOCK_SCREEN_PREVENT_UNINSTALL,
            BlockScreenType.BLOCK_SCREEN_PHONE_REBOOT, BlockScreenType.BLOCK_SCREEN_FRESH_REBOOT_SETTING_UP,
            BlockScreenType.BLOCK_SCREEN_SPLIT_SCREEN -> R.drawable.block_screen_setting_background
            // A null type gets the app background. Every type not listed in the branches above
            // falls to the social background.
            BlockScreenType.APP_IN_BLOCK_LIST_BLOCKING, BlockScreenType.TUTORIAL_APP_BLOCKING,
            BlockScreenType.BLOCK_SCREEN_NEWLY_INSTALLED_APPS, BlockScreenType.BLOCK_SCREEN_NEWLY_INSTALLED_BROWSER, null ->
                R.drawable.block_screen_app_background
            else -> R.drawable.block_screen_social_background
        }

        /**
         * Compares the raw feature name strings, so only these three names show the
         * edit-block-list action.
         */
        fun isEditBlockListVisible(blockingFeatureName: String): Boolean =
            blockingFeatureName == "app_in_block_list_blocking" ||
                    blockingFeatureName == "keyword_in_block_list_blocking" ||
                    blockingFeatureName == "website_in_block_list_blocking"

        suspend fun getCustomMessage(blockingFeatureName: String): String =
            AppPreferenceUseCase.getCustomMessageForBlockScreen()

        /** Every fifth block screen asks for a rating, unless one was given. */
        fun isEveryFifthBlock(): Boolean = blocksShown % 5 == 0 && !AppPreferenceUseCase.ratingGiven

        /**
         * Shows the block screen for the given reason and starts its countdown. Callable from any
         * thread: the work runs on the main thread.
         */
        fun pullView(header: String, desc: String, packageName: String, blockType: String, blockedValue: String? = null) {
            // The steps below run in order on the main thread: count, state, window, then the
            // countdown work.
            scope.launch {
                // The counter goes up before the state is written, so isEveryFifthBlock already
                // counts this block.
                blocksShown++
                // One block, one count in block_events.
                AccessibilityServiceUtils.isScreenCountIncremented = true
                // Fields not named here, such as todaysBlocks and customMessage, keep the previous
                // block's values until they are updated. showRatingCard is reset so an earlier
                // rating card is not shown at first.
                uiStateFlow.update {
                    it.copy(
                        blockedReason = header,
                        blockedReasonExplainText = desc,
                        packageName = packageName,
                        blockingFeatureName = blockType,
                        showRatingCard = false
                    )
                }
                // The state is written first, so even the first frame of a newly added overlay
                // shows this block's reason.
                showOverlay()
                // The fresh-reboot setting-up screen waits 15000 ms; every other type waits 4000
                // ms.
                pullViewWork(
                    blockType, packageName, blockedValue, header,
                    if (blockType == BlockScreenConstants.BLOCK_SCREEN_FRESH_REBOOT_SETTING_UP) SETTING_UP_DURATION_MS
                    else BLOCK_SCREEN_DURATION_MS
                )
            }
        }

        /**
         * Both flags are set even when the overlay is already attached. A second block while one
         * is showing therefore only updates the state and runs pullViewWork again.
         */
        private fun showOverlay() {
            visibilityFlow.value = true
            AccessibilityServiceUtils.isBlockScreenVisible = true
            if (overlayView != null) return
            // A TYPE_ACCESSIBILITY_OVERLAY window is added through the running accessibility
            // service's context. The application context is used only when no service instance is
            // set.
            val context: Context = MyAccessibilityService.INSTANCE ?: appContext
            // A ComposeView added straight to the WindowManager has no Activity above it, so it
            // needs these view tree owners to compose. onCreate is called on the owner before the
            // view is built.
            val owner = BlockScreenLifecycleOwner().also { it.onCreate() }
            val view = ComposeView(context).apply {
                setViewTreeLifecycleOwner(owner)
                setViewTreeViewModelStoreOwner(owner)
                setViewTreeSavedStateRegistryOwner(owner)
                setContent {
                    // Collecting here ties the whole overlay to uiStateFlow, so a new block only
                    // recomposes the content and never rebuilds the view.
                    val state by uiStateFlow.collectAsState()
                    BlockerTheme { BlockScreenContent(state, ::onActionClick, {}, ::onRatingUp) }
                }
            }
            // The window fills the screen in both directions and sets neither FLAG_NOT_TOUCHABLE
            // nor FLAG_NOT_FOCUSABLE, so touches reach the overlay and not the app beneath.
            // TRANSLUCENT lets the content draw with transparency.
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT
            )
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
            // overlayView is stored only after addView returns, so an addView that throws leaves
            // it null.
            overlayView = view
        }

        /**
         * The back / open-new-tab button: once the countdown has ended it closes the screen and
         * leaves the blocked page, to the custom redirect URL when one is set, else back. The
         * replaced-app screen has no countdown and leaves the app at once; the setting-up screen
         * only closes.
         */
        fun onActionClick() {
            // The state is read once, so every check below sees the same snapshot even if the flow
            // changes in the meantime.
            val state = uiStateFlow.value
            val replacedApp = state.blockingFeatureName == BlockScreenConstants.BLOCK_SCREEN_APP_REPLACED
            // Before the countdown ends a click does nothing, except on the replaced-app screen,
            // which has no countdown.
            if (!state.isBackButtonEnabled && !replacedApp) return
            // The overlay is hidden first in every remaining case, so the redirect or back action
            // happens with it already gone.
            hide()
            if (state.type == BlockScreenType.BLOCK_SCREEN_FRESH_REBOOT_SETTING_UP) return
            if (replacedApp) {
                // A back action leaves the replaced app. With no service instance set, the screen
                // only closes.
                MyAccessibilityService.INSTANCE?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
                return
            }
            // The preference reads suspend, so the redirect is chosen in a coroutine after the
            // overlay is gone.
            scope.launch {
                // The redirect the dashboard saved: an app (as utils.NewBlockScreenUtil reads it) or a URL.
                val redirectApp = if (!AppPreferenceUseCase.getIsCustomRedirectIsApp()) null
                    else appContext.packageManager.getLaunchIntentForPackage(AppPreferenceUseCase.getCustomAppPackageNameForBlockScreen())
                // The app redirect wins when its package has a launch intent. A package without
                // one gives null, which falls through to the URL and then to a plain back action.
                val redirect = AppPreferenceUseCase.getCustomUrlForBlockScreen()
                if (redirectApp != null) {
                    // NEW_TASK is needed because the start comes from a non-Activity context.
                    appContext.startActivity(redirectApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } else if (redirect.isNotBlank()) {
                    val url = if (redirect.startsWith("http")) redirect else "https://$redirect"
                    appContext.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else {
                    // With no app and a blank URL, a back action leaves the blocked page instead.
                    MyAccessibilityService.INSTANCE?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
                }
            }
        }

        /** A rating closes the screen: four or five stars lead to the store page, fewer to a mail to support. */
        fun onRatingUp(rating: Float) {
            // The flag is set first, so isEveryFifthBlock returns false from now on, whatever the
            // number of stars.
            AppPreferenceUseCase.ratingGiven = true
            hide()
            // The threshold is inclusive: 4.0 goes to the store page and 3.5 goes to the support
            // mail.
            if (rating >= 4f) AppPackageUtils.takeToBlockerAppPageInPlayStore() else EmailUtils.takeToEmailApptoContactSupport()
        }

        /** Closes the screen and opens the app on the Block list tab. */
        fun onEditBlockListClick() {
            // The overlay is removed before MainActivity starts, so the app opens visibly.
            hide()
            // NEW_TASK is needed because the caller is not an Activity. CLEAR_TOP clears any
            // activities above an existing MainActivity, and the extra marks this start as coming
            // from the block screen.
            appContext.startActivity(
                Intent(appContext, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra(BlockScreenConstants.FROM_BLOCK_SCREEN_EDIT_BLOCK_LIST, true)
            )
        }

        /**
         * Every path that closes the screen ends here. With no overlay attached it still clears
         * both visibility flags and calls resetInitValues on the service, if one is running.
         */
        fun hide() {
            // The view is removed through the WindowManager of its own context, which is the
            // context showOverlay added it with.
            overlayView?.let { view ->
                (view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(view)
            }
            // Cleared so that the next showOverlay builds and adds a new view.
            overlayView = null
            visibilityFlow.value = false
            AccessibilityServiceUtils.isBlockScreenVisible = false
            MyAccessibilityService.INSTANCE?.resetInitValues()
        }
    }
}

/** Records the block in Room's block_events. */
internal suspend fun pullViewScreenCount(
    blockingFeatureName: String,
    packageName: String,
    blockedValue: String?,
    blockedReason: String
) {
    // A null blockedValue is recorded under the blocked reason text instead.
    BlockStatsManager.incrementBlock(blockingFeatureName, packageName, blockedValue ?: blockedReason)
}

internal suspend fun pullViewTimer(durationMs: Long) {
    startSmoothTimerWork(durationMs)
}

internal fun pullViewPackage(packageName: String) {
    // Replaces only the package name and leaves the rest of the state as it is.
    BlockScreenUtil.uiStateFlow.update { it.copy(packageName = packageName) }
}

internal fun pullViewUpdate(todayCount: Int, shouldRate: Boolean, customMessage: String) {
    BlockScreenUtil.uiStateFlow.update {
        // The Int count is widened to the Long field. The count, the rating card and the custom
        // message change in one update, so a single recomposition shows all three.
        it.copy(todaysBlocks = todayCount.toLong(), showRatingCard = shouldRate, customMessage = customMessage)
    }
}
