/*
 * Shows a full-screen accessibility overlay that asks whether to block in-app browsing for a
 * package, and records the user's answer. All state lives in the companion object. initScreen must
 * run first, from an AccessibilityService, to build the window, inflate the prompt hidden and
 * attach it. showOrHideDetectInAppBrowserScreen then rebinds the buttons to the current package
 * and toggles the prompt. Yes adds the app to the view model's list, No adds it to the
 * accessibility service's ignore list, and the checkbox swaps the Yes/No row for a Save button
 * that stores a preference.
 */
package com.obmefen.blocker.detectInAppBrowser

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blocking.sites.R
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.block_in_browser.domain.model.BlockInAppBrowserModel
import com.obmefen.blocker.dashboard.block_in_browser.presenter.BlockInAppBrowserViewModel
import com.obmefen.blocker.service.MyAccessibilityService
import com.obmefen.blocker.utils.AppPackageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject

class DetectInAppBrowserHelper : KoinComponent {
    companion object {
        /**
         * Shared by every caller through the companion object; initScreen fills these and the
         * other methods read them.
         */
        private var windowManager: WindowManager? = null
        private var mLayout: FrameLayout? = null
        private var detectInAppBrowserView: View? = null
        /**
         * Set only in initScreen, so onYesClick fails with an uninitialized-property error if
         * initScreen never ran.
         */
        lateinit var appContext: Context

        /**
         * Resolved lazily from Koin on first access, then reused for every click.
         */
        val blockInAppBrowserViewModel: BlockInAppBrowserViewModel by inject(BlockInAppBrowserViewModel::class.java)
        // Screen initializations
        fun initScreen(context: Context) {
            // TYPE_ACCESSIBILITY_OVERLAY windows need an accessibility service context, so any
            // other context returns without building anything.
            if (context !is AccessibilityService) return
            appContext = context
            // Repeated calls reuse the overlay that is already attached instead of adding a second
            // window.
            if (windowManager != null && mLayout != null && mLayout!!.isAttachedToWindow) {
                return
            }
            windowManager =
                appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            mLayout = FrameLayout(appContext)
            val lp = WindowManager.LayoutParams()
            lp.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
            lp.format = PixelFormat.TRANSLUCENT
            // The overlay still gets touches, but it never takes input focus from the app
            // underneath.
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val layout = mLayout!!
                // Posted because the insets controller is only available once the layout is
                // attached, which happens at addView below.
                layout.post { layout.windowInsetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars() or WindowInsets.Type.captionBar() or WindowInsets.Type.systemBars()) }
            } else {
                @Suppress("DEPRECATION")
                mLayout!!.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
            val inflater =
                appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // inflate with a root attaches the layout and returns that root, so this field holds
            // mLayout itself and hiding it hides the whole overlay.
            detectInAppBrowserView =
                inflater.inflate(R.layout.detect_in_app_browser_screen, mLayout)
            detectInAppBrowserView!!.visibility = View.GONE
            if (!mLayout!!.isAttachedToWindow) {
                windowManager!!.addView(mLayout, lp)
            }
        }

        fun destroyDetectInAppBrowserScreen() {
            // The fields are not cleared, so a later initScreen sees a detached layout and builds
            // a fresh window.
            if (mLayout?.isAttachedToWindow == true) {
                windowManager!!.removeView(mLayout)
            }
        }

        fun showOrHideDetectInAppBrowserScreen(hide: Boolean, packageName: String) {
            // Listeners are set again on every call so that their lambdas capture the latest
            // packageName.
            viewControls(packageName)
            if (hide) {
                detectInAppBrowserView?.visibility = View.GONE
            } else {
                detectInAppBrowserView?.visibility = View.VISIBLE
            }
        }

        private fun viewControls(packageName: String) {
            if (detectInAppBrowserView != null){
                detectInAppBrowserView!!.findViewById<Button>(R.id.detect_in_app_browser_no)?.setOnClickListener {
                    onNoClick(it, packageName)
                }
                detectInAppBrowserView!!.findViewById<Button>(R.id.detect_in_app_browser_yes)
                    ?.setOnClickListener {
                        onYesClick(it, packageName)
                    }
                // The checkbox only toggles which controls are visible and does not use the
                // package.
                detectInAppBrowserView!!.findViewById<CheckBox>(R.id.checkabox_disable)
                    ?.setOnCheckedChangeListener { buttonView, isChecked ->
                        onDisableCheckedChanged(buttonView, isChecked)
                    }
                detectInAppBrowserView!!.findViewById<Button>(R.id.detect_in_app_browser_save)
                    ?.setOnClickListener {
                        onSaveClick(it, packageName)
                    }
            }

        }

        private fun onYesClick(v: View, packageName: String) {
            // Fall back to a default icon when the app icon cannot be loaded
            val appIcon = runBlocking(Dispatchers.IO) {
                 AppPackageUtils.getAppIconByPackageName(packageName)
            } ?: ContextCompat.getDrawable(appContext, R.drawable.add_to_block_button_icon)

            val exitingList = blockInAppBrowserViewModel.appList.value.toString()
            // The label lookup and the list update run in the background, so the overlay hides
            // before the app appears in the list.
            GlobalScope.launch {
                val appLabel = runBlocking(Dispatchers.IO) {  AppPackageUtils.getAppName(packageName) }
                val blockInAppBrowserModel = BlockInAppBrowserModel(packageName, appLabel, true, appIcon!!)
                blockInAppBrowserViewModel.addAppToList(blockInAppBrowserModel)
            }
            OnBlockerService.setBlockInAppBrowser(packageName, false)
            // Hiding also rebinds the listeners to the same package.
            showOrHideDetectInAppBrowserScreen(true, packageName)
        }

        private fun onNoClick(v: View, packageName: String) {
            // The app goes onto the ignore list and the prompt is then hidden.
            MyAccessibilityService.addAppToBlockInAppIgnoreList(packageName, false)
            showOrHideDetectInAppBrowserScreen(true, packageName)
        }

        private fun onDisableCheckedChanged(v: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                // When checked, the Yes/No row is hidden and Save is shown; unchecking restores
                // the row and hides Save.
                detectInAppBrowserView!!.findViewById<LinearLayout>(R.id.detect_in_app_browser_buttons)?.visibility =
                    View.GONE
                detectInAppBrowserView!!.findViewById<Button>(R.id.detect_in_app_browser_save)?.visibility =
                    View.VISIBLE
            } else {
                detectInAppBrowserView!!.findViewById<LinearLayout>(R.id.detect_in_app_browser_buttons)?.visibility =
                    View.VISIBLE
                detectInAppBrowserView!!.findViewById<Button>(R.id.detect_in_app_browser_save)?.visibility =
                    View.GONE
            }
        }

        private fun onSaveClick(v: View, packageName: String) {
            val checked = detectInAppBrowserView!!.findViewById<CheckBox>(R.id.checkabox_disable)?.isChecked
            // The prompt is hidden first, and the checkbox state is read afterwards; hiding does
            // not change that state.
            showOrHideDetectInAppBrowserScreen(true, packageName)
            val checkBox= detectInAppBrowserView!!.findViewById<CheckBox>(R.id.checkabox_disable)
            // A missing checkbox counts as unchecked, so false is stored.
            AppPreferenceUseCase.setIsInAppBrowsingDisabledFromDialog(checkBox?.isChecked == true)
        }

    }
}
