/*
 * Runs a scheduled focus profile as a foreground service. A start intent loads the profile off the
 * main thread, then a one-second CountDownTimer on the main thread refreshes an ongoing countdown
 * notification. On each tick it also checks the foreground app and shows the block overlay when
 * the profile calls for it. Any other start type ends the session early. Fields shared by
 * onStartCommand, the timer callbacks and onDestroy track the session start and whether its end
 * was already reported, so the end paths send one end event to BlockPAnalytics. When the countdown
 * finishes, the service posts a completion notice, schedules the profile again and stops itself.
 */
package com.obmefen.blocker.focus_profile.ui

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.blocking.sites.R
import com.obmefen.blocker.Converters
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.focus_mode.domain.model.Timer
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeGetForegroundAppsPackageNameUseCase
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile
import com.obmefen.blocker.focus_profile.domain.usecases.GetDurationBetweenStartAndEndTimeUseCase
import com.obmefen.blocker.focus_profile.domain.usecases.IsBlockAppFocusProfileUseCase
import com.obmefen.blocker.focus_profile.util.FocusProfileConstantKt.FOCUS_PROFILE_ID
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.usecase.ScheduleFocusModeUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Clients can only start this service, not bind to it. Its fields describe one session at a time,
 * and a new start replaces the running countdown.
 */
class FocusProfileService : Service(){

    private val scheduleFocusModeUseCases: ScheduleFocusModeUseCases by inject()
    private val getDurationBetweenStartAndEndTimeUseCase: GetDurationBetweenStartAndEndTimeUseCase by inject()
    val getForegroundAppsPackageNameUseCase: FocusModeGetForegroundAppsPackageNameUseCase by inject()
    val focusProfileBlockScreen: FocusProfileBlockScreen by inject()
    val isBlockAppUseCase: IsBlockAppFocusProfileUseCase by inject()
    /**
     * Only one countdown runs at a time: a new start cancels the old timer before building its
     * own, and both end paths cancel it too.
     */
    private var countDownTimer : CountDownTimer? = null
    /**
     * Wall-clock start of the current session, set by setSessionDurationMs. A value of 0 means no
     * session has started, and reportSessionEnded then sends nothing.
     */
    private var sessionStartedAtMs: Long = 0L
    private var sessionDurationMs: Long = 0L
    /**
     * Set once an end event has gone out for this session, by reportSessionEnded or by onFinish.
     * It is cleared again when a new session starts.
     */
    private var endedReported = false
    /**
     * Filled from the profile on each tick and read by both notifications. If the service stops
     * before any tick, it is still empty.
     */
    private var profileTitle: String = ""


    /**
     * Counts the non-blank comma-separated entries, so "a,,b, " gives 2 and a null list gives 0.
     * Any exception while counting also yields 0.
     */
    private fun allowedAppsCount(profile: FocusProfile): Int {
        return runCatching {
            profile.allowedApps
                ?.split(",")
                ?.count { it.isNotBlank() }
                ?: 0
        }.getOrDefault(0)
    }

    /**
     * Sends an early-end event at most once per session, with whole minutes elapsed rounded down,
     * so 150_000 ms gives 2. It does nothing before any session has started or after an end was
     * already reported.
     */
    private fun reportSessionEnded(reason: String) {
        if (endedReported || sessionStartedAtMs == 0L) return
        endedReported = true
        val actual = System.currentTimeMillis() - sessionStartedAtMs
        BlockPAnalytics.focusSessionEnded(
            completed = false,
            minutesElapsed = (actual / 60_000L).toInt(),
            endReason = reason,
        )
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * A service torn down mid-session logs "app_killed". A session that already finished or was
     * ended by the user is skipped by the endedReported flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        reportSessionEnded("app_killed")
        countDownTimer?.cancel()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    /**
     * Acts only when the intent carries both the profile ID and START_TYPE. "START_TIME_VALUE"
     * begins a session, and any other START_TYPE ends the current one. START_STICKY lets the
     * system recreate the service with a null intent, which this check ignores.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.hasExtra(FOCUS_PROFILE_ID) && intent.hasExtra("START_TYPE")){
            if (intent.getStringExtra("START_TYPE") == "START_TIME_VALUE"){
                // Creating the channel also puts the service in the foreground with a generic
                // notice right away, before the profile lookup below finishes.
                createNotificationChannel()
                CoroutineScope(Dispatchers.IO).launch {
                    val mId = intent.getStringExtra(FOCUS_PROFILE_ID)!!
                    // The lookup runs on the IO dispatcher. If no profile matches the ID, nothing
                    // more happens and the generic notice stays up.
                    val mProfile = scheduleFocusModeUseCases.getFocusProfileByIdUseCase(mId)
                    mProfile?.let { profile ->
                        val duration = getDurationBetweenStartAndEndTimeUseCase.execute(profile.startTimeHour, profile.startTimeMin, profile.endTimeHour, profile.endTimeMin)
                        // This must run before any end report, since it records the start time and
                        // clears endedReported for the new session.
                        setSessionDurationMs(duration)
                        BlockPAnalytics.focusSessionStarted(
                            durationMinutes = (duration / 60_000L).toInt(),
                            selectedItemsCount = allowedAppsCount(profile),
                        )

                        var seconds: Long
                        var minutes:Long
                        var hours:Long = 0
                        var secondsShow: String? = null
                        var minutesShow: String? = null
                        var hoursShow: String? = null
                        // CountDownTimer delivers its callbacks through a Handler on the thread
                        // that creates it, so it is built on the main thread rather than the IO
                        // thread that loaded the profile.
                        CoroutineScope(Dispatchers.Main).launch {
                            countDownTimer?.cancel()
                            // Ticks every 1000 ms until duration has run out.
                            countDownTimer = object : CountDownTimer(duration,1000){
                                override fun onFinish() {
                                    // Set before stopSelf so that onDestroy does not also report
                                    // this session as "app_killed". Elapsed minutes here are the
                                    // full planned length, not measured time.
                                    endedReported = true
                                    BlockPAnalytics.focusSessionEnded(
                                        completed = true,
                                        minutesElapsed = (duration / 60_000L).toInt(),
                                        endReason = "timer_finished",
                                    )
                                    // Posted under the same ID as the countdown notice, so it
                                    // replaces that notice in place.
                                    focusModeStoppedNotification(duration)
                                    // Hands the profile back to the scheduler, so only a countdown
                                    // that runs to the end sets up the profile's next occurrence.
                                    setNextProfile(profile)
                                    // Detaching keeps the completion notice, which took the same ID,
                                    // up after the service stops.
                                    stopForeground(STOP_FOREGROUND_DETACH)
                                    stopSelf()
                                }

                                override fun onTick(millisUntilFinished: Long) {
                                    // hours and minutes come out as the hour part and the
                                    // minute-within-hour part, but seconds stays the total count.
                                    // For example, millisUntilFinished = 3_725_000 gives hours 1, minutes 62 - 60 =
                                    // 2, seconds 3725.
                                    hours = (millisUntilFinished / (1000 * 60 * 60))
                                    minutes = (millisUntilFinished/(1000 * 60))
                                    seconds = (millisUntilFinished/1000)
                                    minutes -= hours * 60
                                    // Each part is zero-padded below 10, so 5 hours shows "05h"
                                    // and 12 minutes shows "12m".
                                    hoursShow = if(hours < 10){
                                        "0$hours" + "h"
                                    }else{
                                        "" + hours + "h"
                                    }
                                    minutesShow = if(minutes < 10){
                                        "0$minutes" + "m"
                                    }else{
                                        ""+minutes + "m"
                                    }
                                    // With a minute or more left, the seconds field shows the seconds
                                    // within the current minute, so 3725 shows "5s"
                                    secondsShow = if(seconds < 10){
                                        "0$seconds" + "s"
                                    }else if(seconds >= 60){
                                        "" + seconds % 60 + "s"
                                    }else{
                                        "" + seconds + "s"
                                    }

                                    profileTitle = profile.profileTitle

                                    // Each tick rebuilds the notification. updateNotification
                                    // parses the shown strings back into seconds to compute the
                                    // progress bar.
                                    updateNotification(
                                        Timer(
                                        true, hoursShow!!, minutesShow!!, secondsShow!!,
                                        duration
                                    )
                                    )
                                    try {
                                        // Checks the foreground app on every tick, so an app
                                        // opened mid-session is caught within about a second.
                                        CoroutineScope(Dispatchers.Main).launch {
                                            val foregroundAppName =
                                                getForegroundAppsPackageNameUseCase.invoke()
                                            if (foregroundAppName.isNotEmpty() && foregroundAppName.length > 0) {
                                                val isBlockApp =
                                                    isBlockAppUseCase.execute(foregroundAppName, Converters.fromString(profile.allowedApps))
                                                if (isBlockApp) {
                                                    //Block the app and show block overlay
                                                    focusProfileBlockScreen.addReasonText(profile.profileTitle)
                                                    focusProfileBlockScreen.showBlockScreen(
                                                        foregroundAppName
                                                    )
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                }

                            }.start()
                        }
                    }
                }
            }else{
                // The user-end path reports "user_ended", stops the countdown, posts the
                // completion notice and stops the service. It does not call setNextProfile.
                reportSessionEnded("user_ended")
                countDownTimer?.cancel()
                focusModeStoppedNotification(0)
                stopSelf()
            }
        }

        return START_STICKY
    }

    private fun updateNotification(getCurrentTimer: Timer) {
        // Turns the padded strings back into remaining seconds, so "01h 02m 5s" gives 3600 + 120 +
        // 5 = 3725. A part that fails to parse counts as 0.
        val currentMillis = try {
            val parsedHours   = getCurrentTimer.hours.replace("h", "").toLongOrNull()   ?: 0L
            val parsedMinutes = getCurrentTimer.minutes.replace("m", "").toLongOrNull() ?: 0L
            val parsedSeconds = getCurrentTimer.seconds.replace("s", "").toLongOrNull() ?: 0L
            (parsedHours * 3600L + parsedMinutes * 60L + parsedSeconds)
        } catch (_: Exception) { 0L }

        // bar is the elapsed percentage. With a total of 7_200_000 ms and 3765 s shown, elapsed is
        // 3_435_000 ms, which gives 47. coerceIn keeps it within 0..100.
        val bar = if (getCurrentTimer.totalDurationMs > 0L && currentMillis >= 0L) {
            val elapsed = (getCurrentTimer.totalDurationMs - (currentMillis * 1000L))
            ((elapsed * 100L) / getCurrentTimer.totalDurationMs).toInt().coerceIn(0, 100)
        } else 0
        // Rebuilt from scratch on each tick with the remaining time as text and the elapsed share
        // as a determinate bar out of 100.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setContentTitle("${getString(R.string.focus_profile_service_is_active_text, profileTitle)}")
            setContentText("${getCurrentTimer.hours} ${getCurrentTimer.minutes} ${getCurrentTimer.seconds} remaining")
            setSmallIcon(R.drawable.blocker_dog_with_logo)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setOngoing(true)
            // setOngoing keeps the notice from being swiped away. setOnlyAlertOnce keeps the
            // per-second updates from alerting again.
            setOnlyAlertOnce(true)
            setSound(null)
            setCategory(Notification.CATEGORY_CALL)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setProgress(100, bar, false)
        }.build()

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Calling startForeground on every tick with NOTIFICATION_ID replaces the generic
                // notice from createNotificationChannel, which used the same number. API 34 and
                // later take the special-use service type here.
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        } catch (_: Exception) {
            // startForeground can throw ForegroundServiceStartNotAllowedException on Android 12+
            // when the system declines the request; we can still post the notification below.
        }

        // This explicit notify still shows the countdown when startForeground threw. Below Android
        // 13 no runtime permission is checked; from 13 on, it is posted only with
        // POST_NOTIFICATIONS granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification)
        }
    }

    private fun setNextProfile(profile: FocusProfile) {
        scheduleFocusModeUseCases.scheduleFocusModeUseCase(profile)
    }

    private fun setSessionDurationMs(durationMs: Long) {
        sessionDurationMs = durationMs
        sessionStartedAtMs = System.currentTimeMillis()
        endedReported = false
    }

    /**
     * Runs at each session start. Besides registering the channel, it enters the foreground with a
     * generic notice that the first tick overwrites, since notificationId equals NOTIFICATION_ID.
     */
    private  fun createNotificationChannel(){
        val descriptionText = "Shows when a focus profile is active"
        val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME,  NotificationManager.IMPORTANCE_DEFAULT)
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        mChannel.apply {
            description = descriptionText
            enableLights(true)
            lightColor = Color.GREEN
            enableVibration(true)
            vibrationPattern = longArrayOf(0, 200, 100, 200)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(mChannel)
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
        builder.setContentTitle("🔥Profile Active!")
        builder.setContentText("Blocking distractions • Stay focused")
        builder.setSmallIcon(R.drawable.blocker_dog_with_logo)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setOngoing(true)
        builder.setCategory(Notification.CATEGORY_SERVICE)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setVibrate(longArrayOf(0, 200, 100, 200))
        val notificationId = 5273
        val notification = builder.build()

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            } else {
                startForeground(notificationId, notification)
            }
        } catch (_: Exception) {
            // No-op: foreground service may be temporarily disallowed on newer Android.
        }

    }
    /**
     * Picks one of twelve quotes at random each time and adds the profile title when one is known.
     * MainActivity, with "profile_focus_complete" set, is both the tap target and the action.
     */
    private fun focusModeStoppedNotification(durationInMillis: Long) {
        val reminders = listOf(
            getString(R.string.focus_profile_service_quote_one),
            getString(R.string.focus_profile_service_quote_two),
            getString(R.string.focus_profile_service_quote_three),
            getString(R.string.focus_profile_service_quote_four),
            getString(R.string.focus_profile_service_quote_five),
            getString(R.string.focus_profile_service_quote_six),
            getString(R.string.focus_profile_service_quote_seven),
            getString(R.string.focus_profile_service_quote_eight),
            getString(R.string.focus_profile_service_quote_nine),
            getString(R.string.focus_profile_service_quote_ten),
            getString(R.string.focus_profile_service_quote_eleven),
            getString(R.string.focus_profile_service_quote_twelve),
        )
        val randomQuote = reminders.random()
        val completionTitle = getString(R.string.focus_profile_service_session_complete_text)
        val completionBody = buildString {
            append(randomQuote)
            // profileTitle is set only in onTick, so a session ended before its first tick gets
            // the quote alone.
            if (profileTitle.isNotBlank()) {
                append(getString(R.string.focus_profile_service_profile_title, profileTitle))
            }
        }
        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP // Ensures the activity is brought to the foreground
            putExtra("profile_focus_complete", true)
        }
        // Request code 20 with FLAG_UPDATE_CURRENT reuses one PendingIntent across sessions and
        // updates its extras. FLAG_IMMUTABLE is required for PendingIntents from Android 12.
        val pendingIntent = PendingIntent.getActivity(this, 20, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
        builder.setContentTitle(completionTitle)
        builder.setContentText(completionBody)
        builder.setSmallIcon(R.drawable.blocker_dog_with_logo)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        val stylePS = NotificationCompat.BigTextStyle()
        stylePS.bigText(completionBody)
        builder.setStyle(stylePS)
        // Auto-cancel dismisses this notice on tap, unlike the ongoing countdown notice.
        builder.setAutoCancel(true)
        builder.setVibrate(longArrayOf(0, 200, 100, 200))
        val action = NotificationCompat.Action(R.drawable.blockp_logo_sign_in, "Please rate us", pendingIntent)
        builder.addAction(action)
        builder.setContentIntent(pendingIntent)
        val notificationId = 5273
        val notification = builder.build()
        val notificationManager = NotificationManagerCompat.from(this)
        // On Android 13 and later without POST_NOTIFICATIONS, the completion notice is skipped
        // without any error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return
        notificationManager.notify(notificationId, notification)
    }


    /**
     * All three notifications share ID 5273, so each one replaces the previous one in the shade.
     */
    companion object{
        private const val CHANNEL_ID: String = "focus_profile_notification_channel_id"
        private const val CHANNEL_NAME: String = "focus_profile_notification_channel_name"
        private const val NOTIFICATION_ID: Int = 5273
    }
}
