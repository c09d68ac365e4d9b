/*
 * Keeps one full-screen overlay over other apps through the window manager, and shows or hides it
 * by visibility instead of adding and removing it each time. The view is inflated lazily the first
 * time blockScreen is read, which also sets binding and wires the close button. Because init reads
 * blockScreen, constructing the class inflates the view at once. Construction then queues
 * attach-then-hide on the main thread, so the overlay stays in the window as GONE until
 * showBlockScreen fills in the app name and makes it visible.
 */
package com.obmefen.blocker.focus_profile.ui

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.blocking.sites.R
import com.blocking.sites.databinding.FocusProfileBlockScreenBinding
import com.obmefen.blocker.rest_api.domain.use_cases.GetRandomPhotoUseCase
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import com.obmefen.blocker.utils.AppPackageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.cachapa.expandablelayout.ExpandableLayout
import org.koin.java.KoinJavaComponent.inject

class FocusProfileBlockScreen {
    private val appContext: Context by inject(Context::class.java)
    private val getRandomPhotoUseCase: GetRandomPhotoUseCase by inject(GetRandomPhotoUseCase::class.java)

    private val windowManager: WindowManager by lazy {
        appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Set only inside blockScreen's lazy initializer; reading it before blockScreen has been
     * accessed throws, but init reads blockScreen, so it is set once construction finishes.
     */
    lateinit var binding: FocusProfileBlockScreenBinding

    /**
     * Package the overlay last showed, compared in showBlockScreen to skip repeat calls for the
     * same app.
     */
    private var shownPackageName: String? = null

    /**
     * FLAG_NOT_FOCUSABLE keeps the overlay from taking key input focus; TYPE_APPLICATION_OVERLAY
     * needs the draw-over-apps permission that pullBlockScreen checks.
     */
    private val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        , PixelFormat.TRANSLUCENT
    )

    private val blockScreen by lazy {
        binding = FocusProfileBlockScreenBinding.inflate(
            appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )
        binding.focusProfileBlockScreenCloseButton.setOnClickListener {
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context, not from an activity.
            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            appContext.startActivity(startMain)
            hideBlockScreen()
        }

        binding.root
    }

    private fun pullBlockScreen() {
        // Without the permission nothing is attached, so later visibility changes have no
        // on-screen effect.
        if (Settings.canDrawOverlays(appContext)) {
            try {
                // Adding a view that already has a parent makes addView throw, so the check keeps
                // repeated calls harmless.
                if (blockScreen.parent == null) {
                    windowManager.addView(blockScreen, params)
                }
            } catch (e: Exception) {
                // The overlay could not be added; it is left out silently.
            }
        }
    }

    private fun removeBlockScreen() {
        try {
            // Removing a view that was never attached would throw, so the parent check guards this
            // call.
            if (blockScreen.parent != null) {
                windowManager.removeView(blockScreen)
            }
        } catch (e: Exception) {
            // The overlay could not be removed; the error is ignored.
        }
    }

    init {
        // Attach the overlay once, hidden until a blocked app is shown.
        CoroutineScope(Dispatchers.Main).launch {
            pullBlockScreen()
            hideBlockScreen()
        }

        // Tapping the reason text opens the expandable section if it is closed and closes it if it
        // is open.
        val reason = blockScreen.findViewById<TextView>(R.id.focus_profile_block_screen_reason_text)
        val expandableLayout: ExpandableLayout =
            blockScreen.findViewById(R.id.focus_profile_block_screen_reason_expandable_layout)
        reason.setOnClickListener {
            if (expandableLayout.isExpanded) {
                expandableLayout.setExpanded(false)
            } else {
                expandableLayout.setExpanded(true)
            }
        }
    }

    private fun resetInitValues() {
        binding.bannerPlacementBlockFocusProfileScreen.removeAllViews()
        binding.mediumPlacementBlockScreen.removeAllViews()
        binding.bannerPlacementBlockFocusProfileScreen.removeAllViews()
        binding.mediumPlacementBlockScreen.removeAllViews()
    }

    private fun showAds() {
        SubscriptionHelper.isSubscribed()
    }

    /**
     * The same string goes into both views; for reason "Work" the reason text reads "Work "
     * followed by the sub-reason string resource.
     */
    fun addReasonText(reason: String) {
        val reasonText = blockScreen.findViewById<TextView>(R.id.focus_profile_screen_reason_text)
        val blockedAppName =
            blockScreen.findViewById<TextView>(R.id.focus_profile_screen_app_name)

        blockedAppName.text = reason
        reasonText.text =
            reason + " " + appContext.getString(R.string.focus_profile_block_screen_sub_reason_text)
    }

    fun hideBlockScreen() {
        blockScreen.visibility = View.GONE
    }

    fun showBlockScreen(packageName: String) {
        // Leaving early while the screen is visible for the same app keeps the app name from being looked up again.
        if (blockScreen.visibility == View.VISIBLE && packageName == shownPackageName) {
            return
        }

        val appName =
            blockScreen.findViewById<TextView>(R.id.focus_profile_screen_blocked_app_name)

        // runBlocking makes the calling thread wait for the name lookup, so the text is set before
        // the overlay turns visible.
        appName.text = runBlocking {
            AppPackageUtils.getAppName(packageName)
        }
        shownPackageName = packageName

        // An exception from showAds is only printed, and the overlay is still made visible below.
        try {
            showAds()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        blockScreen.visibility = View.VISIBLE
    }
}
