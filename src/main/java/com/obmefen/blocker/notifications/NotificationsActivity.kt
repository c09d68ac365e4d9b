/*
 * Builds a notifications screen with two prompt cards (turn off battery optimization, enable
 * notifications) and a looping video banner whose file is fetched from Firebase Storage. onCreate
 * runs setup in a fixed order: status bar styling, the Android 13+ permission request, the battery
 * card, the notification card, then the banner download. Tapping the banner starts a coroutine on
 * an IO scope that checks the signed-in user and email. It then asks the view model to send an
 * install email and, on status 200, shows a dialog and posts a local notification. Video playback
 * follows onPause/onResume, and the scope is cancelled in onDestroy.
 */
package com.obmefen.blocker.notifications

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.blocking.sites.R
import com.blocking.sites.databinding.ActivityNotificationsBinding
import com.blocking.sites.databinding.ChromeExtensionEmailDialogBinding
import com.obmefen.blocker.analytics.AnalyticsManager
import com.obmefen.blocker.analytics.AnalyticsProvider
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.community_posts.dialog.ProgressDialogUtil
import com.obmefen.blocker.permission_screen.domain.usage_stats.PostNotificationUseCase
import com.obmefen.blocker.presenter.dialog.DisableBatteryOptimizationDialog
import com.obmefen.blocker.rest_api.data.model.ChromeExtensionModel
import com.obmefen.blocker.sign_in.dialog.LoginBottomDialog
import com.obmefen.blocker.utils.BatteryOptimizationUtil
import com.obmefen.blocker.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationsBinding
    private val disableBatteryOptimizationDialog: DisableBatteryOptimizationDialog by inject()
    private val notificationsViewModel: NotificationsViewModel by viewModel()
    val loginBottomDialog: LoginBottomDialog by inject()


    val pushNotificationUseCase : PostNotificationUseCase by inject()

    /**
     * IO dispatcher with a SupervisorJob, so a failure in one launched coroutine does not cancel
     * the scope for later banner taps; this scope is not tied to the lifecycle and is only stopped
     * by the cancel in onDestroy.
     */
    private val activityScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Declared as a field initializer so registration happens while the activity is constructed,
     * before it is started; the callback hides the notification card on grant and shows it on
     * denial.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) {
                binding.enableNotification.card.visibility = View.GONE
            } else {
                binding.enableNotification.card.visibility = View.VISIBLE

            }
        }

    /**
     * Paints the status bar with the dark background colour; setting isAppearanceLightStatusBars
     * to false keeps the status bar icons light so they stay readable on it.
     */
    private fun changeStatusBarColor() {
        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =
            ContextCompat.getColor(this, R.color.background_color_dark_synth)
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
    }

    /**
     * Shows the battery card only while the app is still subject to battery optimization;
     * otherwise hides it and cancels its animation so nothing plays off-screen.
     */
    private fun disableBatteryCode() {
        val isIgnoringBatteryOptimizations =
            BatteryOptimizationUtil.isIgnoringBatteryOptimizations(this)
        if (!isIgnoringBatteryOptimizations) {
            binding.disableBattery.card.visibility = View.VISIBLE
            binding.disableBattery.animationView.setAnimationFromUrl(getString(R.string.notifications_card_animation_url))
            binding.disableBattery.animationView.playAnimation()
            binding.disableBattery.title.text = getString(R.string.dash_fragment_disable_battery_text)
            binding.disableBattery.description.text =
                getString(R.string.disable_battery_optimization_desc)
            // The button only logs the event and opens the injected dialog; the card is not
            // re-checked here, so it keeps showing until disableBatteryCode runs again.
            binding.disableBattery.button.setOnClickListener {
                AnalyticsManager.logEvent(
                    AnalyticsProvider.DEFAULT,
                    "dash_board_fragment_battery_disable_card_button_clicked"
                )

                disableBatteryOptimizationDialog.show(
                    supportFragmentManager,
                    "disableBatteryOptimizationDialog"
                )

            }
        } else {

            binding.disableBattery.card.visibility = View.GONE
            binding.disableBattery.animationView.cancelAnimation()
        }

    }

    /**
     * Visibility here comes from the view model's check rather than a direct permission query;
     * because onCreate calls this after requestPermissionToPostNotifications, its decision
     * replaces the one made there until the permission callback fires.
     */
    private fun enableNotificationCode() {
        val ifNotificationPermissionIsEnabled =
            notificationsViewModel.ifNotificationPermissionIsEnabled()
        if (!ifNotificationPermissionIsEnabled) {
            binding.enableNotification.card.visibility = View.VISIBLE
            binding.enableNotification.animationView.setAnimationFromUrl(getString(R.string.notifications_card_animation_url))
            binding.enableNotification.animationView.playAnimation()
            binding.enableNotification.title.text = getString(R.string.enable_notification)
            binding.enableNotification.description.text =
                getString(R.string.enable_notification_desc)
            // Instead of asking again at runtime, the button opens this app's details page in
            // system settings, where notifications can be switched on by hand.
            binding.enableNotification.button.setOnClickListener {
                val intent =
                    Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

                // ACTION_APPLICATION_DETAILS_SETTINGS reads the target app from a "package:<name>"
                // URI, which fromParts builds from this app's packageName.
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        } else {
            binding.enableNotification.card.visibility = View.GONE
            binding.enableNotification.animationView.cancelAnimation()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        changeStatusBarColor()
        // Order matters: the permission request may hide the notification card, then
        // enableNotificationCode sets it again from the view model, and the launcher result can
        // change it once more later.
        requestPermissionToPostNotifications()
        disableBatteryCode()
        enableNotificationCode()
        extensionBannerURLFromFirebase()


        // The tap is logged first, then the whole sign-in, email and notification flow runs in
        // showNotification.
        binding.bannerVideo.setOnClickListener {
            AnalyticsManager.logEvent(AnalyticsProvider.DEFAULT, "dash_board_fragment_chrome_extension_clicked")
            showNotification()
        }





        binding.toolbar.title.text = getString(R.string.notification_activity_notifications_text)

        binding.toolbar.backButton.setOnClickListener {
            finish()
        }

    }

    /**
     * Fetches the banner's download URL asynchronously; the banner only gets a source in the
     * success listener, and on failure the error is just logged and the VideoView is left without
     * a path.
     */
    private fun extensionBannerURLFromFirebase() {
        val storageRef = FirebaseUtils.storageReference.reference

        val videoRef = storageRef.child("other_product_banners/extension_banner.mp4")

        // Kept as a local that the listener assigns before passing it on; nothing reads it after
        // this method returns.
        var downloadUrl : String = ""

        videoRef.downloadUrl
            .addOnSuccessListener { uri ->
                 downloadUrl = uri.toString()
                 setVideoBanner(downloadUrl)

                Log.e("MY_TAG", "extensionBannerURLFromFirebase: Download URL: $downloadUrl");
            }
            .addOnFailureListener { exception ->
                Log.e("MY_TAG", "extensionBannerURLFromFirebase: Error getting download URL: $exception");
            }
    }

    /**
     * Cancelling the scope here also cancels a showNotification coroutine still waiting on the
     * email request, so it does not resume against this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Release MediaPlayer resources when the activity is destroyed
        binding.bannerVideo.stopPlayback()
        activityScope.cancel()


    }

    override fun onPause() {
        super.onPause()
        // Pause MediaPlayer when the activity is paused
        binding.bannerVideo.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resume MediaPlayer when the activity is resumed
        binding.bannerVideo.start()
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); below that there is
     * nothing to ask for, so the card is hidden.
     */
    private fun requestPermissionToPostNotifications() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // The POST_NOTIFICATIONS permission is already granted.
                    binding.enableNotification.card.visibility = View.GONE

                }

                else -> {
                    // Directly ask for the permission.
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            binding.enableNotification.card.visibility = View.GONE

        }
    }

    /**
     * Called from the Storage success listener, after the URL has been fetched; the completion
     * listener restarts playback each time the video ends, so it loops for as long as the activity
     * lives.
     */
    fun setVideoBanner(
        downloadUrl: String
    ) {


        with(binding.bannerVideo) {
            // Set the VideoView source and resource
            setVideoPath(downloadUrl)
            start()

            // Set a completion listener to loop the video when it reaches the end
            setOnCompletionListener {
                start() // Start the video again when it reaches the end
            }

            }
        }

    /**
     * The local binding shadows the activity's binding, so every reference inside this method
     * means the dialog layout. setCancelable(false) means back presses and outside taps do
     * nothing; only the two buttons close the dialog.
     */
    fun showEmailDialog() {
        val binding = ChromeExtensionEmailDialogBinding.inflate(LayoutInflater.from(this))

        val emailDialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(binding.root)

            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            binding.title.text = getString(R.string.email_dialog_title_for_chrome_extension)
            binding.description.text = getString(R.string.email_dialog_description_for_chrome_extension)
            binding.dismissButton.setOnClickListener {
                this.dismiss()
            }

            // Opens the store page with ACTION_VIEW and dismisses the dialog in the same tap.
            binding.openStoreButton.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://extension-store.example/detail/sample-extension"))
                startActivity(intent)
                this.dismiss()

            }
        }

        emailDialog.show()
    }

    /**
     * Runs on the IO scope, so every UI step is wrapped in withContext(Dispatchers.Main); each
     * early exit dismisses the progress dialog first so it is not left on screen.
     */
    private fun showNotification() {
        activityScope.launch {

            val progressDialogUtil = ProgressDialogUtil(this@NotificationsActivity)

            withContext(Dispatchers.Main) {
                progressDialogUtil.title = "Loading..."
                progressDialogUtil.show()
            }

            // With no signed-in UID, the login sheet is shown instead, unless loginBottomDialog
            // already reports itself visible, which stops repeated taps from showing it twice.
            FirebaseUtils.userUid ?: run {// If UID is null, show the login bottom dialog on the main thread
                withContext(Dispatchers.Main) {
                    progressDialogUtil.dismiss()

                    if (!loginBottomDialog.isVisible) {
                        loginBottomDialog.show(
                            supportFragmentManager,
                            "LoginBottomDialog"
                        )
                    }
                }
                return@launch // Exit the coroutine here
            }

            // A signed-in user without an email ends the flow with no message, after only
            // dismissing the progress dialog.
            val customEmailID = FirebaseUtils.emailId ?: run {
                withContext(Dispatchers.Main) {
                    progressDialogUtil.dismiss()
                }
                return@launch
            }

            val model = ChromeExtensionModel(customEmailID)
            // The view model request runs on the IO thread here; its status decides what the
            // main-thread block below does.
            val response = notificationsViewModel.triggerChromeExtensionInstallEmail(model)

            // Switch to the main thread to show the email dialog if the response status is OK
            withContext(Dispatchers.Main) {
                // Status is compared as a Long, so only exactly 200 counts as success; any other
                // value shows the generic error toast.
                if (response.status == 200L) {
                    showEmailDialog()

                    // On success, along with the dialog, a local notification is posted through
                    // the use case using FOCUS_NOTIFICATION_ID and the app name and description
                    // strings from resources.
                    pushNotificationUseCase.execute(
                        "com.blocking.sites.focus_mode_finished_notification",
                        Constants.FOCUS_NOTIFICATION_ID,
                        "com.blocking.sites.focus_mode_finished_notification_name",
                        "",
                        getString(R.string.app_name),
                        getString(R.string.email_dialog_description_for_chrome_extension_notification_description),
                        "dash_board",
                        ""
                    )
                } else {
                    Toast.makeText(
                        this@NotificationsActivity,
                        getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Dismissed after both the success and error branches, so the progress dialog
                // closes whatever the response status was.
                progressDialogUtil.dismiss()
            }
        }
    }




}
