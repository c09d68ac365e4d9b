/*
 * Shows the user's focus profiles in a list and lets them delete, switch on or off, inspect the
 * allowed apps of, or add a profile. Profiles load through FocusProfileViewModel: onResume and the
 * schedule dialog's callback call getAllProfiles, and the observer on the view model's profiles
 * refills focusProfileArrayList, the list the adapter was built with, then redraws the list.
 * Deletes and switch toggles change that same list and then send a matching adapter notify call.
 * All adapter listeners are attached in onCreate and set back to null in onDestroy.
 */
package com.obmefen.blocker.focus_profile.ui.activity

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blocking.sites.R
import com.blocking.sites.databinding.ActivityFocusProfileBinding
import com.obmefen.blocker.Converters
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.app_preferences.Enum.DisableSwitchOption
import com.obmefen.blocker.check_password_dialog.CheckPasswordDialog
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile
import com.obmefen.blocker.focus_profile.ui.inter_face.OnFocusAllowedAppsClicked
import com.obmefen.blocker.focus_profile.ui.view_model.FocusProfileViewModel
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.permission_screen.ui.activity.UsageStatPermissionActivity
import com.obmefen.blocker.permission_screen.ui.viewmodel.UsageStatPermissionViewModel
import com.obmefen.blocker.presenter.adapter.FocusProfileAdapter
import com.obmefen.blocker.presenter.dialog.AllowedAppsFocusProfileDialog
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongPasswordDialogInterface
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentencePasswordProtectionDialog
import com.obmefen.blocker.schedule_focus_bottom_dialog.ui.ScheduleFocusBottomDialog
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.utils.IDGeneratorUtil
import com.blankj.utilcode.util.ToastUtils
import com.obmefen.blocker.analytics.AnalyticsUtils
import com.obmefen.blocker.analytics.AnalyticsScreen
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class FocusProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFocusProfileBinding
    lateinit var focusProfileAdapter: FocusProfileAdapter
    /**
     * Changed only in place (clear, addAll, remove) and never reassigned, and each change is
     * followed by an adapter notify call that keeps the rows in step with it.
     */
    var focusProfileArrayList = arrayListOf<FocusProfile>()
    private val scheduleFocusBottomDialog by inject<ScheduleFocusBottomDialog>()
    private val focusProfileViewModel by inject<FocusProfileViewModel>()
    val featureName = "focus_profile"
    /**
     * The feature name is passed to the injected password dialog as its parameter.
     */
    private val checkPasswordDialog by inject<CheckPasswordDialog> {
        parametersOf(featureName)
    }
    private val usageStatViewModel by inject<UsageStatPermissionViewModel>()

    private val longSentencePasswordProtectionDialog: LongSentencePasswordProtectionDialog by inject()

    /**
     * The schedule sheet is dismissed only if it is attached. Clearing the three adapter listeners
     * drops the lambdas that hold this activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (scheduleFocusBottomDialog.isAdded) {
            scheduleFocusBottomDialog.dismiss()
        }
        focusProfileAdapter.setUpAllowedAppsListener(null)
        focusProfileAdapter.setUpDeleteListener(null)
        focusProfileAdapter.setOnSwitchChangeListener(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFocusProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        focusProfileAdapter = FocusProfileAdapter(focusProfileArrayList)
        binding.rvFocusProfile.layoutManager = LinearLayoutManager(this)
        binding.rvFocusProfile.adapter = focusProfileAdapter
        // Only a disabled profile can be deleted; an enabled one produces a toast instead. For a
        // disabled profile, AppPreferenceUseCase.disableSwitchOption picks the gate. NONE deletes
        // at once, LONG_SENTENCE needs the sentence dialog, PASSWORD_PROTECTION needs the PIN
        // dialog, and any other value does nothing. Each path that deletes runs the same three
        // steps: remove the row from storage, from the list, then from the adapter at the position
        // captured at click time.
        focusProfileAdapter.setUpDeleteListener { deleteProfile, position ->
            if (!deleteProfile.isEnabled) {
                when (AppPreferenceUseCase.disableSwitchOption) {
                    DisableSwitchOption.NONE -> {
                        focusProfileViewModel.deleteProfile(deleteProfile.id)
                        focusProfileArrayList.remove(deleteProfile)
                        focusProfileAdapter.notifyItemRemoved(position)
                    }

                    DisableSwitchOption.LONG_SENTENCE -> {


                        longSentencePasswordProtectionDialog.show(
                            supportFragmentManager,
                            "longSentencePasswordProtectionDialog"
                        )
                        // The listener is attached just after show. Only isPasswordVerified
                        // decides the delete, so cancelling or entering a wrong sentence leaves
                        // the profile in place.
                        longSentencePasswordProtectionDialog.setOnDismissListener(object :
                            LongPasswordDialogInterface {
                            override fun onDismiss(
                                isCancelled: Boolean,
                                isPasswordEntered: Boolean,
                                isPasswordVerified: Boolean
                            ) {

                                if (isPasswordVerified) {
                                    focusProfileViewModel.deleteProfile(deleteProfile.id)
                                    focusProfileArrayList.remove(deleteProfile)
                                    focusProfileAdapter.notifyItemRemoved(position)
                                }
                            }
                        })
                    }

                    DisableSwitchOption.PASSWORD_PROTECTION -> {
                        // Here the listener is attached before show. Only isPinCorrect triggers
                        // the delete; the other two flags are ignored.
                        checkPasswordDialog.setOnDismissListener(object :
                            CheckPasswordDialog.CheckPasswordDialogListener {
                            override fun onDismiss(
                                isPinCorrect: Boolean,
                                isPasswordProtectionEnabled: Boolean,
                                isDismissedByCancelIcon: Boolean
                            ) {
                                if (isPinCorrect) {
                                    focusProfileViewModel.deleteProfile(deleteProfile.id)
                                    focusProfileArrayList.remove(deleteProfile)
                                    focusProfileAdapter.notifyItemRemoved(position)
                                }
                            }
                        })

                        // Show the password dialog
                        checkPasswordDialog.show(supportFragmentManager, "checkPasswordDialog")
                    }

                    else -> {}
                }
                AppPreferenceUseCase.passwordProtection

            } else {
                ToastUtils.showShort(getString(R.string.focus_profile_activity_can_not_add_profile))
            }
        }
        // A null profile is ignored. Otherwise the in-memory flag is updated so the redrawn row
        // shows the new state, the view model stores the change, and only that row is rebound.
        focusProfileAdapter.setOnSwitchChangeListener { isChecked, profile, view, position ->
            if (profile != null) {
                profile.isEnabled = isChecked
                focusProfileViewModel.disableProfile(isChecked, profile.id)
                focusProfileAdapter.notifyItemChanged(position)
            }
        }
        // The profile's allowedApps string is decoded by Converters.fromString into package names.
        // Each name becomes an AppsInfo with its icon and label, marked true, typed "App" and
        // given a random id. The icon lookup runs inside runBlocking, so the main thread waits for
        // every package in turn.
        focusProfileAdapter.setUpAllowedAppsListener(object : OnFocusAllowedAppsClicked {
            override fun onAllowedAppsClick(focusProfile: FocusProfile?) {
                if (focusProfile != null) {
                    val allowedAppsList = ArrayList<AppsInfo>()
                    val converters = Converters
                    val stringList = converters.fromString(focusProfile.allowedApps)
                    stringList.forEach {
                        val appIcon = runBlocking { AppPackageUtils.getAppIconByPackageName(it) }
                        val appName = AppPackageUtils.getAppName(it)
                        allowedAppsList.add(
                            AppsInfo(
                                appIcon,
                                appName,
                                it,
                                true,
                                "App",
                                IDGeneratorUtil.getRandomAlphanumericString()
                            )
                        )
                    }
                    Log.i("TAG", "onAllowedAppsClick: ${allowedAppsList.size}")
                    allowedAppsList.forEach {
                        Log.i("TAG", "onAllowedAppsClick: ${it.appPackageName}")
                    }
                    // Each click builds a new dialog from the freshly built list.
                    val allowedAppsFocusProfileDialog =
                        AllowedAppsFocusProfileDialog(allowedAppsList)
                    allowedAppsFocusProfileDialog.show(
                        supportFragmentManager,
                        "allowedAppsFocusProfileDialog"
                    )
                }
            }
        })
        binding.btnBack.setOnClickListener {
            finish()
        }

        // On Android 12 (S) and later, if exact alarms can't be scheduled, the user is sent to
        // this package's exact-alarm settings page and nothing else happens, so they must tap
        // again after granting it. Otherwise, usage-stat permissions decide the next step: with
        // all of them granted, the schedule sheet opens; without them, the permission screen
        // opens. A SecurityException thrown on this path is caught and printed.
        binding.btnAddProfile.setOnClickListener {
            AnalyticsUtils.logEvent(
                AnalyticsScreen.FOCUS_PROFILE,
                "focus_profile_activity_add_button_clicked"
            )
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && (!alarmManager.canScheduleExactAlarms())) {
                val alarmPermission = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                alarmPermission.data = Uri.parse("package:$packageName")
                startActivity(alarmPermission)
            } else {

                try {
                    if (usageStatViewModel.hasAllPermission()) {
                        // The visibility check stops a second tap from showing the sheet while it
                        // is already on screen.
                        if (!scheduleFocusBottomDialog.isVisible) {
                            scheduleFocusBottomDialog.show(
                                supportFragmentManager,
                                "scheduleFocusBottomDialog"
                            )
                        }
                        // The callback only reloads the profiles; the new list reaches the screen
                        // through the observer below.
                        scheduleFocusBottomDialog.setOnFocusModeScheduledListener { isScheduled ->
                            focusProfileViewModel.getAllProfiles()
                            Log.i("TAG", "onCreate: is scheduled $isScheduled")
                        }
                    } else {
                        val intent = Intent(
                            this@FocusProfileActivity,
                            UsageStatPermissionActivity::class.java
                        )
                        startActivity(intent)
                    }
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            }
        }
        // The observer follows this activity's lifecycle. A null value is treated as an empty
        // list, and the whole list is redrawn.
        val allProfiles = focusProfileViewModel.profiles
        allProfiles.observe(this) {
            focusProfileArrayList.clear()
            focusProfileArrayList.addAll(it.orEmpty())
            focusProfileAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The list reloads each time the screen comes back to the front, for example after returning
     * from the permission or settings pages opened above.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsUtils.logEvent(AnalyticsScreen.FOCUS_PROFILE, "FocusProfileActivity_page_view")
        focusProfileViewModel.getAllProfiles()
    }
}
