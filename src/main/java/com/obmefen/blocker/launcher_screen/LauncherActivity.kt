/*
 * Runs a splash screen that plays a short intro video, then does account upkeep and a subscription
 * check. When the network is available, onResume downloads the video from Firebase Storage (or
 * reuses a cached copy) and starts a 20-second countdown; if the countdown ends first, the loading
 * view is swapped for a skip button that moves on. When the video finishes,
 * handlePostVideoCompletionTasks triggers the cloud data transfer check, FCM token sync and a
 * purchase listener, which moves on only for an active subscription. onPause cancels a running
 * countdown, and both onPause and onDestroy call SubscriptionHelper.removeListerners.
 */
package com.obmefen.blocker.launcher_screen

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.blocking.sites.databinding.ActivityLauncherBinding
import com.obmefen.blocker.analytics.AnalyticsScreen
import com.obmefen.blocker.analytics.AnalyticsUtils
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.rest_api.data.model.SaveTokenParameters
import com.obmefen.blocker.rest_api.data.model.UidBodyParameters
import com.obmefen.blocker.rest_api.domain.use_cases.CloudFunctionsUseCase
import com.obmefen.blocker.rest_api.domain.use_cases.SaveTokenToDatabaseUseCase
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import com.obmefen.blocker.utils.Helper
import com.obmefen.blocker.utils.NetworkConnectivityUtil
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject
import java.io.File
import java.util.Locale

class LauncherActivity : Activity() {
    private lateinit var binding: ActivityLauncherBinding
    /**
     * Makes the purchase callback act at most once per activity instance, even if
     * SubscriptionHelper reports more than once.
     */
    private var isPurchaseDataFetched = false
    private val cloudFunctionsUseCase: CloudFunctionsUseCase by inject(CloudFunctionsUseCase::class.java)
    private val saveTokenToDatabaseUseCase: SaveTokenToDatabaseUseCase by inject(SaveTokenToDatabaseUseCase::class.java)

    /**
     * Kept so dismissNoInternetDialog can close the same instance that showNoInternetDialog
     * opened.
     */
    private var noInternetDialog: AlertDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor()
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Connectivity is checked here only once, at creation. The dialog cannot be cancelled, so
        // its Connect button is the only way out of it.
        if (!NetworkConnectivityUtil.isNetworkAvailable()) showNoInternetDialog() else dismissNoInternetDialog()

        binding.skipButton.setOnClickListener {
            AnalyticsUtils.logEvent(
                AnalyticsScreen.LAUNCHER,
                "launcher_activity_skip_button_clicked"
            )
            moveToNextActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SubscriptionHelper.apply {
            removeListerners()
        }
    }

    override fun onPause() {
        super.onPause()
        // isRunning turns true only when the first onTick arrives, so a pause before that skips
        // the cancel.
        if (isRunning) timer.cancel()
        SubscriptionHelper.apply {
            removeListerners()
        }
    }


    private var isRunning = false
    /**
     * 20000 ms total with 1000 ms ticks. Ticks only mark the timer as running, and the skip button
     * appears only if 20 s pass without a pause.
     */
    private val timer = object : CountDownTimer(20000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            isRunning = true
        }

        override fun onFinish() {
            isRunning = false
            binding.loadingView.visibility = View.GONE
            binding.skipButton.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.logEvent(
            AnalyticsScreen.LAUNCHER,
            "LauncherActivity_page_view"
        )
        Log.d("TAG", "onResume: App Language --- ${AppPreferenceUseCase.getLocaleLanguage()}")
        setLanguageTo(AppPreferenceUseCase.getLocaleLanguage())
        if (NetworkConnectivityUtil.isNetworkAvailable()) {
            // blockPURLFromFirebase starts its own IO coroutine, so this outer coroutine returns
            // almost at once.
            CoroutineScope(Dispatchers.IO).launch {
                blockPURLFromFirebase()
            }
            // The countdown restarts from 20 s on every resume that has network.
            timer.start()
        }

    }

    private fun blockPURLFromFirebase() {
        CoroutineScope(Dispatchers.IO).launch {
            // Reference to the Firebase Storage
            val storageRef = FirebaseStorage.getInstance().reference

            // Reference to the specific file in Firebase Storage
            val videoUrl = "other_product_banners/blockp_logo.mp4"
            val videoRef = storageRef.child(videoUrl)

            // Directory to save the video file
            val directory = File(filesDir, "videos")
            // Creates filesDir/videos on first run so getFile has a folder to write into.
            if (!directory.exists()) {
                directory.mkdirs()
            }

            // Local file to store the downloaded video
            val localFile = File(directory, "blockp_logo.mp4")

            // Check if the file already exists
            if (localFile.exists()) {
                // Once the file exists it is reused and not downloaded again, so a changed remote
                // video will not reach devices that already cached it.
                Log.e("MY_TAG", "blockPURLFromFirebase: File already exists: ${localFile.absolutePath}")
                // VideoView must be driven from the main thread, so playback is switched off the
                // IO dispatcher.
                withContext(Dispatchers.Main) {
                    playVideo()
                }
            } else {
                // Passing the activity makes this an activity-scoped listener that Play services
                // drops when the activity stops. On failure nothing plays, so the only way forward
                // is the skip button after the countdown.
                videoRef.getFile(localFile).addOnSuccessListener(this@LauncherActivity) {
                    // File downloaded successfully
                    CoroutineScope(Dispatchers.Main).launch {
                        playVideo()
                    }
                    Log.e("MY_TAG", "blockPURLFromFirebase: File downloaded successfully: ${localFile.absolutePath}")
                }.addOnFailureListener {
                    // Handle any errors
                    Log.e("MY_TAG", "blockPURLFromFirebase: Failed to download file", it)
                }
            }
        }
    }

    private fun changeStatusBarColor() {
        // The colour is resolved on IO, while the window changes below are posted to Main, where
        // window attributes must be changed.
        CoroutineScope(Dispatchers.IO).launch {
            window.apply {
                val color = ContextCompat.getColor(
                    this@LauncherActivity,
                    R.color.background_color_dark_synth
                )
                withContext(Dispatchers.Main) {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = color
                    // false means light status bar icons, which suit the dark background colour.
                    WindowCompat.getInsetsController(this@apply, decorView).isAppearanceLightStatusBars =
                        false
                }
            }
        }
    }

    private fun dismissNoInternetDialog() {
        // Does nothing when the dialog was never created, for example when the network was up in
        // onCreate.
        if (noInternetDialog != null) {

            noInternetDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            };

        }
    }

    private fun showNoInternetDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setTitle(getString(R.string.common_message_no_internet))
        alertDialogBuilder.setMessage(getString(R.string.common_message_Please_connect_to_the_internet))

        // Opens Wi-Fi settings. On return, onResume checks the network again, but it never shows
        // this dialog again.
        alertDialogBuilder.setPositiveButton(getString(R.string.common_message_Connect)) { dialog, id ->
            dialog.dismiss();
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            this.startActivity(intent)
        }
        noInternetDialog = alertDialogBuilder.create()
        if (noInternetDialog == null) return
        if (!noInternetDialog!!.isShowing) noInternetDialog!!.show()
    }

    /**
     * Must resolve to the same path that blockPURLFromFirebase writes, filesDir/videos/<name>, or
     * playback finds no file.
     */
    private fun getInternalFileUri(fileName: String): Uri {
        val file = File(filesDir, "videos/$fileName")
        return Uri.fromFile(file)
    }

    private fun moveToNextActivity() {
        Helper.takeToNextNewActivity(this, true)
    }


    /**
     * Any exception while setting up the view is printed and swallowed, which leaves the screen
     * waiting for the countdown.
     */
    fun playVideo() {
        try {
            val uri = getInternalFileUri("blockp_logo.mp4")
            binding.bannerVideoView.apply {
                setVideoURI(uri)
                setOnPreparedListener {
                    // At 1.5x speed, a 6-second clip finishes in 4 seconds, and
                    // handlePostVideoCompletionTasks fires sooner.
                    it.playbackParams = it.playbackParams.setSpeed(1.5f)
                }
                setOnCompletionListener {
                    handlePostVideoCompletionTasks()
                }
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the process default locale and this activity's resources. Views inflated in onCreate
     * keep the strings they already show.
     */
    private fun setLanguageTo(languageTo: String) {
        val locale = Locale(languageTo)
        Locale.setDefault(locale)

        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    private fun handlePostVideoCompletionTasks() {
        try {
            // runBlocking holds the main thread only while these calls are started, because the
            // work itself runs in launched coroutines and callbacks. A null uid skips the transfer
            // and token steps, but the subscription check still runs.
            runBlocking {
                FirebaseUtils.getUserUid()?.let { uid ->
                    val parameters = UidBodyParameters(uid = uid)
                    CoroutineScope(Dispatchers.IO).launch {
                        val isTransferred = cloudFunctionsUseCase.isDataTransferedFromRealtimeToFirestore(
                            parameters
                        )
                        Log.i("TAG", "onResume: is transferred: $isTransferred")
                        // The transfer is requested only when the cloud function reports the data
                        // as not yet moved.
                        if (!isTransferred) {
                            cloudFunctionsUseCase.transferDataFromRealtimeToFirestore(
                                parameters
                            )

                        }
                    }
                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener { task: Task<String> ->
                            if (!task.isSuccessful) {
                                Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                                return@addOnCompleteListener
                            }
                            // Get new FCM registration token
                            val token = task.result
                            Log.d("TAG", "FCM Token: $token")
                            // Save to firestore only when the token differs from the stored one
                            if (token?.contentEquals(AppPreferenceUseCase.firebaseToken) == false) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    saveTokenToDatabaseUseCase.saveTokenToDatabase(
                                        SaveTokenParameters(token = token, uid = uid, platform = "Android")
                                    )
                                }
                            }
                        }
                }
            }
            // Registered before startConnection so an early result is not missed. Without an
            // active subscription nothing navigates, and the user relies on the skip button.
            SubscriptionHelper.setOnPurchaseDataFetchedListener { hasActiveSubscription ->
                if (!isPurchaseDataFetched) {
                    isPurchaseDataFetched = true
                    if (hasActiveSubscription) {  // Move to next screen only if some subscription is active
                        moveToNextActivity()
                    }
                }
            }
            SubscriptionHelper.startConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
