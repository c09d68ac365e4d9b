/*
 * Runs a setup screen with three permission cards: accessibility service, drawing over other apps,
 * and exemption from battery optimization. Each switch reacts only to user presses; when the
 * permission is missing it snaps back off and opens the matching settings screen, and onResume
 * rereads the real states when the user returns. The overlay switch is driven by the view model's
 * LiveData, the other two directly from onResume. When accessibility and overlay are granted and
 * battery is satisfied or skippable, or skip is tapped, navigateToNext leaves for home once,
 * closing the onboarding part timer if one was started.
 */
package com.obmefen.blocker.permission_screen.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.blocking.sites.R
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.analytics.OnboardingPartTracker
import com.obmefen.blocker.analytics.OnboardingScreens
import com.obmefen.blocker.focus_mode.utils.dpToPx
import com.obmefen.blocker.permission_screen.ui.viewmodel.EnableAccessibilityActivityViewModel
import com.obmefen.blocker.presenter.fadeInSmooth
import com.obmefen.blocker.presenter.accessibility_rive_anim.DeviceBrandUtils
import com.obmefen.blocker.presenter.activity.PermissionSettingActivity
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.BatteryOptimizationUtil
import com.obmefen.blocker.utils.Helper
import com.obmefen.blocker.utils.IosSwitch
import com.obmefen.blocker.utils.applyBottomBarPadding
import com.obmefen.blocker.utils.ToastHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.widget.Toast
import com.blocking.sites.databinding.ActivityPermissionsBinding

class PermissionsForEnableAccessibilityActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPermissionsBinding
    /**
     * Two-press exit state: false means the next back press only shows a hint, true means the next
     * press calls finishAffinity.
     */
    private var isFirsTime = false
    /**
     * Set only when launched with EXTRA_FROM_ONBOARDING true; its presence decides both whether a
     * standalone screen view is reported and whether OnboardingPartTracker gets end events.
     */
    private var partToken: Long? = null
    /**
     * Once true, navigateToNext does nothing, because onResume can meet the all-granted condition
     * on more than one resume and the skip button can also be tapped.
     */
    private var isNavigatingAway = false
    private val viewModel : EnableAccessibilityActivityViewModel by viewModel()

    // Helper function for fade-in animation
    private fun View.fadeIn(duration: Long = 1000L) {
        this.alpha = 0f
        this.visibility = View.VISIBLE
        this.animate()
            .alpha(1f)
            .setDuration(duration)
            .setInterpolator(LinearInterpolator())
            .setListener(null)
    }

    private fun PermissionsForEnableAccessibilityActivity.onAccessibilitySwitchChanged(view: IosSwitch, isChecked: Boolean) {
        // Changes made while the switch is not pressed, such as those set from code, are ignored
        // so that resetting the switch below does not loop back into this handler.
        if (!view.isPressed) return
        // If the toggle triggered the change, handle it
        if (isChecked) {
            if (!AccessibilityServiceUtils.isAccessibilityServiceEnabled()) {
                // The switch is forced off because the service is enabled on another screen;
                // onResume turns it on only once the service is actually running.
                view.setCheckedProgrammatically(false)

                val intent = Intent(
                    this,
                    PermissionSettingActivity::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } else {
                view.setCheckedProgrammatically(true)
            }
        } else {
            // Switching off is not honoured; the switch returns to the real state, so a service
            // that is still enabled shows as checked again.
            val isGranted = AccessibilityServiceUtils.isAccessibilityServiceEnabled()
            view.setCheckedProgrammatically(isGranted)
        }
    }

    private fun PermissionsForEnableAccessibilityActivity.onOverlaySwitchChanged(view: IosSwitch,isChecked: Boolean) {
        if (!view.isPressed) return // Ignore programmatic changes

        if (isChecked) {
            // Read synchronously here, while the LiveData observer in onCreate keeps the switch
            // itself in step.
            if (!viewModel.overlayPermission) {
                Toast.makeText(this, getString(R.string.permission_screen_enable_search_for_blocker), Toast.LENGTH_LONG).show()
                view.setCheckedProgrammatically(false)
                // The package URI has the form "package:" plus this app's package name, so
                // settings opens the overlay page for this app directly.
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + packageName)
                )
                startActivity(intent)
            } else {

                view.setCheckedProgrammatically(true)
            }
        } else {
            val isGranted = viewModel.overlayPermission
            view.setCheckedProgrammatically(isGranted)
        }
    }

    private fun PermissionsForEnableAccessibilityActivity.onBatterySwitchChanged(view: IosSwitch,isChecked: Boolean) {
        if (!view.isPressed) return // Ignore programmatic changes
        if (isChecked) {
            // Same pattern as the other switches: off plus settings when not exempt, otherwise on.
            if (!BatteryOptimizationUtil.isIgnoringBatteryOptimizations(this)) {
                view.setCheckedProgrammatically(false)
                getString(R.string.app_name)?.let {
                    BatteryOptimizationUtil.openBatteryOptimizationSettings(this)
                }
            } else {
                view.setCheckedProgrammatically(true)
            }
        } else {
            val isGranted =
                BatteryOptimizationUtil.isIgnoringBatteryOptimizations(this)
            view.setCheckedProgrammatically(isGranted)
        }
    }

    private fun onOverlayStateChanged(isGranted: Boolean) {
        // The only caller is the LiveData observer; onResume reads the overlay state but does not
        // touch this switch.
        updateUI(isGranted, binding.includeEnableOverlayPermission.permissionSwitch)
    }


    private fun navigateToNext(skipped: Boolean = false) {
        // Guard against navigating away more than once
        if (isNavigatingAway) return
        // Set before tracking and navigation so that a second call arriving during this one
        // returns early.
        isNavigatingAway = true
        // Without a token, meaning the screen was not opened from onboarding, no part end is
        // recorded; skipped is true from the skip button and false from the automatic path in
        // onResume.
        partToken?.let {
            OnboardingPartTracker.end(
                "permissions",
                if (skipped) "skipped"
                else "completed",
                it
            )
        }
        Helper.takeToHome(this, null, false, true)
        // Removes this screen so back from home does not return to it.
        finish()
    }

    private fun onBackPressCallFun() {
        // Keeps touches outside the window from finishing the activity.
        this.setFinishOnTouchOutside(false)
        // Registered with this activity as lifecycle owner and enabled from the start, so every
        // back press goes through this callback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (isFirsTime) {
                    false -> {
                        isFirsTime = true
                        showSnackBarMessage(
                            getString(R.string.main_screen_tap_back_again_text),
                            ""
                        )
                    }
                    else -> {
                        // Finishes this activity and the ones below it in the task with the same
                        // affinity.
                        finishAffinity()
                    }
                }
            }
        })
    }

    /**
     * Reports the current status of each permission to analytics.
     */
    private fun reportPermissionChanges(
        accessibilityGranted: Boolean,
        overlayGranted: Boolean,
        batteryGranted: Boolean,
    ) {
        // Called on every onResume, so one event per permission is sent each time the screen
        // resumes, whether or not a state changed.
        reportPermissionChangesReport("accessibility", accessibilityGranted)
        reportPermissionChangesReport("overlay", overlayGranted)
        reportPermissionChangesReport("battery_optimization", batteryGranted)
    }

    private fun reportPermissionChangesReport(name: String, granted: Boolean) {
        BlockPAnalytics.permissionStatusChanged(
            name,
            if (granted) "granted"
            else "revoked",
        )
    }

    /**
     * Staggered entrance animation for the three permission cards.
     * Cards slide up and fade in with overshoot interpolation and a
     * small delay between each.
     */
    private fun setupEntranceAnimations() {
        // Tension 0.5 makes each card dip slightly before rising, then overshoot its resting place
        // a little.
        val interpolator = AnticipateOvershootInterpolator(0.5f)
        val cards = listOf(
            binding.includeEnableAccessibilityPermission.permissionCard,
            binding.includeEnableOverlayPermission.permissionCard,
            binding.includeDisableBatterPermission.permissionCard
        )
        cards.forEachIndexed { index, card ->
            card.alpha = 0f
            // Cards start 100 pixels below their final position.
            card.translationY = 100f
            card.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(index * 100L)
                .setDuration(600L)
                .setInterpolator(interpolator)
                .start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Detect whether the user arrived from onboarding and capture
        // onboarding-part timing.
        val fromOnboarding = intent?.getBooleanExtra(EXTRA_FROM_ONBOARDING, false) ?: false
        if (fromOnboarding) {
            // Unlike the screen report below, a part is started on every creation, including
            // recreation with saved state.
            partToken = OnboardingPartTracker.start("permissions")
        }
        // Report the screen only on a fresh start, not when restoring state.
        val isRestore = savedInstanceState != null
        if (!isRestore) {
            OnboardingScreens.report("screen_24_please_enable_permissions")
            // The standalone view with source "app_icon" is sent only when the screen was not
            // opened from onboarding.
            if (partToken == null) {
                BlockPAnalytics.screenViewed("permissions", "app_icon")
            }
        }
        // Draws behind the system bars; applyBottomBarPadding then pads the root layout.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        binding = ActivityPermissionsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        binding.rootLayout.applyBottomBarPadding()
        binding.secPermissionLayout.fadeInSmooth(this)
        setupEntranceAnimations()
        onBackPressCallFun()

        // The cast assumes each included permission switch is an IosSwitch.
        binding.includeEnableAccessibilityPermission.permissionSwitch.setOnCheckedChangeListener { s, b ->
            onAccessibilitySwitchChanged(s as IosSwitch, b)
        }

        binding.includeEnableOverlayPermission.permissionSwitch.setOnCheckedChangeListener { s, b ->
            onOverlaySwitchChanged(s as IosSwitch, b)
        }
        binding.includeDisableBatterPermission.permissionSwitch.setOnCheckedChangeListener { s, b ->
            onBatterySwitchChanged(s as IosSwitch, b)
        }
        binding.skipBtn.setOnClickListener {
            navigateToNext(skipped = true)
        }
        // Bound to this activity's lifecycle, the observer delivers the latest value when started,
        // so the overlay switch matches the permission at launch and after returning from
        // settings.
        viewModel.isOverlayPermission().observe(this) {
            onOverlayStateChanged(it)
        }
        // Fills the card icons and texts after the listeners are attached.
        setStrings()
    }

    override fun onDestroy() {
        // If the screen is finishing while an onboarding part is still open,
        // report that part as abandoned.
        partToken?.let {
            var token: Long? = it
            // isFinishing false means the activity is being destroyed for recreation, so the token
            // is dropped and the part is not ended.
            if (!isFinishing) {
                token = null
            }
            token?.let { value ->
                OnboardingPartTracker.end(
                    "permissions",
                    "abandoned",
                    value
                )
            }
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        val accessibilityGranted = AccessibilityServiceUtils.isAccessibilityServiceEnabled()
        // Used here only for reporting and for the navigation check.
        val overlayGranted = viewModel.overlayPermission
        val batteryGranted = BatteryOptimizationUtil.isIgnoringBatteryOptimizations(this)

        updateUI(accessibilityGranted, binding.includeEnableAccessibilityPermission.permissionSwitch)
        updateUI(batteryGranted, binding.includeDisableBatterPermission.permissionSwitch)

        reportPermissionChanges(accessibilityGranted, overlayGranted, batteryGranted)

        // Battery uses isSatisfiedOrSkippable instead of batteryGranted; for example, with
        // accessibility and overlay granted and battery not exempt but skippable, the screen still
        // moves on.
        if (accessibilityGranted && overlayGranted &&
            (BatteryOptimizationUtil.isSatisfiedOrSkippable(this))) {
            navigateToNext()
        }
    }

    companion object {
        /**
         * Boolean launch extra; when true the activity records
         * onboarding-part timing.
         */
        const val EXTRA_FROM_ONBOARDING = "from_onboarding"
    }

    fun setStrings(){
        binding.includeEnableAccessibilityPermission.dividerView.setVisibility(View.GONE)
        binding.includeEnableAccessibilityPermission.trailingIcon.setVisibility(View.GONE)
        binding.includeEnableAccessibilityPermission.permissionIcon.setImageResource(R.drawable.accessibility_permission_icon)
        binding.includeEnableAccessibilityPermission.permissionTitle.setText(getString(R.string.permission_screen_accessibility_permission_title))
        binding.includeEnableAccessibilityPermission.permissionDesc.setText(getString(R.string.permission_screen_enable_permission_text_desc))

        binding.includeEnableOverlayPermission.trailingIcon.setVisibility(View.GONE)
        binding.includeEnableOverlayPermission.permissionIcon.setImageResource(R.drawable.overlay_permission_icon)
        binding.includeEnableOverlayPermission.permissionTitle.setText(getString(R.string.permission_screen_overlay_permission))
        binding.includeEnableOverlayPermission.permissionDesc.setText(getString(R.string.permission_screen_enable_overlay_text_desc))

        // The battery card's switch and texts are left at their layout defaults when hidden; the
        // navigation check in onResume does not depend on this card.
        if (DeviceBrandUtils.isXiaomiFamily()) {
            // The battery card is hidden on Xiaomi-family devices.
            binding.includeDisableBatterPermission.permissionCard.setVisibility(View.GONE)
        }else{
            binding.includeDisableBatterPermission.trailingIcon.setVisibility(View.GONE)
            binding.includeDisableBatterPermission.permissionIcon.setImageResource(R.drawable.battery_permission_icon)
            binding.includeDisableBatterPermission.permissionTitle.setText(getString(R.string.permission_screen_disable_battery_text_title))
            binding.includeDisableBatterPermission.permissionDesc.setText(getString(R.string.permission_screen_disable_battery_text_desc))
        }
    }
    fun showSnackBarMessage(message: String, undoMessage: String) {
        try {
            val snackBar = ToastHelper.instance
                .showSnackBarMessage(binding.rootLayout, message, undoMessage, maxLines = 1)
            val layout = snackBar.view
            // The cast requires FrameLayout layout params; any exception here is caught and
            // printed, and the snackbar keeps its default margins.
            val parent = layout.getLayoutParams() as FrameLayout.LayoutParams
            // 80 dp converted to pixels becomes the bottom margin, lifting the snackbar above the
            // bottom area of the screen.
            val marginInDP = dpToPx(80, this)
            parent.setMargins(
                parent.leftMargin,
                parent.topMargin,
                parent.rightMargin,
                marginInDP
            )
            layout.setLayoutParams(parent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Sets the switch from code to match isGranted, so the switch listeners ignore the change.
     */
    fun updateUI(isGranted: Boolean, view: IosSwitch) {
        if (isGranted) {
            view.setCheckedProgrammatically(true)
        } else {
            view.setCheckedProgrammatically(false)
        }
    }

}
