/*
 * Hosts the focus-mode setup screen: the user picks a duration from a spinner, chooses allowed
 * apps in a dialog, toggles Do Not Disturb, and confirms entry into focus mode. Duration and
 * allowed-app count come in from FocusModeViewModel through LiveData observers and go out through
 * setDuration, setAllowedApps and enterFocusMode. The duration field is shared by the spinner, the
 * duration observer and the enter button, and the button refuses to proceed while it is null. For
 * users without a subscription, IronSource is started in onCreate and a ready interstitial is
 * shown after a countdown overlay; onDestroy cancels that countdown and detaches the listener.
 */
package com.obmefen.blocker.focus_mode.ui.activity

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.blocking.sites.R
import com.blocking.sites.databinding.ActivityFocusBinding
import com.obmefen.blocker.analytics.AnalyticsLogger
import com.obmefen.blocker.focus_mode.ui.CustomArrayAdapter
import com.obmefen.blocker.focus_mode.ui.FocusModeViewModel
import com.obmefen.blocker.model.Profile
import com.obmefen.blocker.permission_screen.ui.activity.UsageStatPermissionActivity
import com.obmefen.blocker.permission_screen.ui.viewmodel.UsageStatPermissionViewModel
import com.obmefen.blocker.presenter.dialog.allow_apps_for_focus_mode_dialog.AllowedAppsForFocusModeDialog
import com.obmefen.blocker.service.MyAccessibilityService
import com.obmefen.blocker.utils.ToastHelper
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class FocusActivity : AppCompatActivity() {

    val focusModeViewModel by viewModel<FocusModeViewModel>()
    val usageStatViewModel by viewModel<UsageStatPermissionViewModel>()
    /**
     * Resolved lazily by Koin with the parameter true; the one instance is shown again on every
     * allowed-apps click.
     */
    val allowedAppsForFocusModeDialog by inject<AllowedAppsForFocusModeDialog> { parametersOf(true) }

    private lateinit var binding: ActivityFocusBinding
    /**
     * Null until a spinner selection or the view model's stored duration arrives; the shown code
     * only ever assigns non-null values, so once set it stays set, which the duration!! in the
     * confirm dialog relies on.
     */
    private var duration: Long? = null
    /**
     * Assigned near the end of onCreate; it is first read in changeInterruptionFiler, which runs
     * only from a user press on the switch after onCreate has returned.
     */
    private lateinit var mNotificationManager: NotificationManager
    /**
     * Holds the selection from the most recent dialog dismissal and is what gets passed to
     * setAllowedApps.
     */
    val allowedAppsList: ArrayList<String> = ArrayList()
    /**
     * Kept so onDestroy can cancel a pending countdown before it shows an interstitial on a
     * destroyed screen.
     */
    private var adCountDown: CountDownTimer? = null


    /**
     * Applies the given interruption filter when Do Not Disturb policy access is granted,
     * otherwise unchecks the switch and opens the policy access settings.
     *
     * @param state the interruption filter to set
     */
    private fun changeInterruptionFiler(state: Int) {

        // When access is missing, onResume later sets the switch again from isDoNotDisturbGranted
        // once the user comes back from the settings screen.
        if (mNotificationManager.isNotificationPolicyAccessGranted) {
            mNotificationManager.setInterruptionFilter(state)
        } else {
            binding.doNotDisturbSwitch.isChecked = false
            startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
        }
    }


    /**
     * Registers the interstitial listener before init and loadInterstitial, so the listener is in
     * place for the ready callback that follows the load; apart from the ready path, only a load
     * failure does anything, and it only logs.
     */
    private fun initIronSource(appKey: String, userId: String) {
        IronSource.setInterstitialListener(object : InterstitialListener {
            override fun onInterstitialAdReady() {
                if (IronSource.isInterstitialReady()) {
                    val mLayout = findViewById<RelativeLayout>(R.id.focus_ads_layout)
                    val mAdCount = findViewById<TextView>(R.id.focus_loading_no)
                    mLayout.visibility = View.VISIBLE

                    // Shows a short countdown before displaying the interstitial
                    adCountDown = object : CountDownTimer(3000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // toSeconds truncates, so 2400 ms left shows 2 and 999 ms left shows
                            // 0.
                            mAdCount.text =
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toString() + ""
                        }

                        // The overlay is hidden before the interstitial opens, so it is not left
                        // visible once the ad closes.
                        override fun onFinish() {
                            mLayout.visibility = View.GONE
                            IronSource.showInterstitial()
                        }
                    }.start()
                }


            }

            override fun onInterstitialAdLoadFailed(error: IronSourceError) {
                Log.d(TAG, "onInterstitialAdLoadFailed: " + error.errorMessage)
            }

            override fun onInterstitialAdOpened() {

            }

            override fun onInterstitialAdShowSucceeded() {}

            override fun onInterstitialAdShowFailed(error: IronSourceError) {}

            override fun onInterstitialAdClicked() {

            }

            override fun onInterstitialAdClosed() {

            }
        })
        IronSource.setUserId(userId)
        IronSource.init(this, appKey)
        IronSource.loadInterstitial()

    }


    /**
     * Fills the spinner from the duration_array_value resource and pushes each selection to both
     * the local duration field and the view model.
     */
    private fun initSpinner() {
        val durationSpinnerArray = resources.getStringArray(R.array.duration_array_value).toList()
        val spinnerArrayAdapter =
            CustomArrayAdapter(this, R.layout.custom_spinner_layout, durationSpinnerArray.toTypedArray())
        binding.durationSpinner.adapter = spinnerArrayAdapter
        binding.durationSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Each array entry must be a whole-number string: "30" becomes 30L, while a
                // non-numeric entry makes toLong throw NumberFormatException.
                duration = durationSpinnerArray[position].toLong()
                focusModeViewModel.setDuration(duration!!)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Uses the device advertiser id as the IronSource user id.
     */
    private fun startIronSourceInitTask() {
        val userId = IronSource.getAdvertiserId(this)!!
        val appKey = "YOUR_IRONSOURCE_APP_KEY"
        initIronSource(appKey, userId)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFocusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both the spinner listener and the duration observer write the duration field, so
        // whichever value arrives later is the one the enter button uses.
        initSpinner()

        binding.pointOne.pointText.text = getString(R.string.focus_activity_point_1)
        binding.pointTwo.pointText.text = getString(R.string.focus_activity_point_2)

        binding.pointOne.pointText.setTextColor(resources.getColor(R.color.porcelain_white, null))
        binding.pointTwo.pointText.setTextColor(resources.getColor(R.color.porcelain_white, null))

        // Observers are attached before allowedAppsCount() and getDuration() run, so the values
        // those calls produce reach the UI and the duration field.
        focusModeViewModel.allowedAppsSize.observe(this,
            Observer { integer ->
                if (integer != null) {
                    Log.i(TAG, "onCreate: apps Count: " + integer.toString())
                    // Nulls are ignored; a count of 4 is appended directly after the app_selected
                    // string.
                    binding.appsSelectedText.text = getString(R.string.app_selected) + integer
                }
            })

        focusModeViewModel.duration.observe(this,
            androidx.lifecycle.Observer { durationLiveData ->
                durationLiveData?.let {
                    duration = it
                }
            })

        focusModeViewModel.allowedAppsCount()
        focusModeViewModel.getDuration()
        binding.enterFocusButton.setOnClickListener {

            AnalyticsLogger.instance.logEvent("focus_activity_enter_focus_button_clicked")
            // Checks run in order: permissions first, with the permission screen opened if any are
            // missing, then that focus mode is not already running, then that a duration has been
            // chosen; only after all three pass is the confirmation dialog shown.
            if (usageStatViewModel.hasAllPermission()) {
                if (!MyAccessibilityService.isFocusModeEnabled()) {
                    if (duration != null) {
                        AlertDialog.Builder(this).setMessage(getString(R.string.focus_activity_warning_message))
                            .setCancelable(true)
                            .setPositiveButton(getString(R.string.focus_activity_warning_message_yes)) { paramDialogInterface, paramInt ->
                                focusModeViewModel.enterFocusMode(duration!!)
                                paramDialogInterface.dismiss()
                            }
                            .setNegativeButton(getString(R.string.focus_activity_warning_message_no)) { paramDialogInterface, paramInt ->
                                paramDialogInterface.dismiss()
                            }
                            .show()
                    } else {
                        ToastHelper.instance.showToast(this, getString(R.string.focus_activity_select_duration))

                    }
                } else {
                    ToastHelper.instance.showToast(this, getString(R.string.focus_activity_schedule_is_already_running_text))
                }
            } else {
                startActivity(Intent(this, UsageStatPermissionActivity::class.java))
            }


        }


        allowedAppsList.clear()

        binding.allowedAppsButton.setOnClickListener {

            AnalyticsLogger.instance.logEvent("focus_activity_allowed_apps_button_clicked")
            allowedAppsForFocusModeDialog.show(supportFragmentManager, "allowedAppsForFocusModeDialog")
            // Set on each click after show; the list the dialog hands back replaces both
            // allowedAppsList and the stored allowed apps.
            allowedAppsForFocusModeDialog.setOnAllowAppsDismissListner { list ->
                list.forEach {
                    Log.i(TAG, "onCreate on save: " + it)
                }
                // allowedAppsList is cleared on each dismissal, so it holds only the latest
                // selections.
                allowedAppsList.clear()
                allowedAppsList.addAll(list)
                // The calls block the main thread and run in order. The stored apps are cleared
                // before the selected list is written, and the count is refreshed last so the
                // observed size matches what was saved.
                runBlocking {
                    focusModeViewModel.clearAllowedApps()
                    focusModeViewModel.setAllowedApps(allowedAppsList)
                    focusModeViewModel.allowedAppsCount()
                }
            }
        }

        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        binding.backButton.setOnClickListener {
            AnalyticsLogger.instance.logEvent("focus_activity_back_button_clicked")
            finish()
        }
        binding.doNotDisturbSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            // Only react to changes made by the user, not programmatic ones
            if (compoundButton.isPressed) {
                // Both directions go through changeInterruptionFiler, so without policy access the
                // switch is unchecked and the settings screen opens instead of the filter
                // changing.
                if (isChecked) {

                    AnalyticsLogger.instance.logEvent("focus_activity_do_not_disturb_switch_enabled")
                    changeInterruptionFiler(3)

                } else {

                    AnalyticsLogger.instance.logEvent("focus_activity_do_not_disturb_switch_disabled")
                    changeInterruptionFiler(1)
                }

            }
        }


        // Ads are set up only for users without a subscription; subscribers never get the listener
        // or an interstitial load from this screen.
        if (!Profile.isSubscribed()) {
            startIronSourceInitTask()
        }


    }

    override fun onResume() {
        super.onResume()

        AnalyticsLogger.instance.logEvent("FocusActivity_page_view")
        // Setting isChecked here does not pass the isPressed check, so it updates the switch
        // without changing the filter or logging analytics.
        binding.doNotDisturbSwitch.isChecked = focusModeViewModel.isDoNotDisturbGranted()
    }

    override fun onDestroy() {
        // Cancelling first stops a pending onFinish from calling showInterstitial; clearing the
        // listener stops later ad callbacks from touching this activity's views.
        adCountDown?.cancel()
        adCountDown = null
        IronSource.setInterstitialListener(null)
        super.onDestroy()
    }
}
