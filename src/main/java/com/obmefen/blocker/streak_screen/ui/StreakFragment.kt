/*
 * Runs a streak-tracking screen. It reads stored streak state through StreakUseCases and
 * StreakViewModel, shows the time elapsed and the progress toward the current streak length, and
 * lets the user start, advance or relapse a streak through confirmation dialogs. onViewCreated
 * loads the streak lengths into streakDays and wires up the buttons and LiveData observers.
 * onResume re-reads the stored index and flags and starts a one-second ticker whose results come
 * back through getMillisElapsed into the timer text and progress bar. Alongside this,
 * achieved-streak flags are loaded, wallpaper images are cached from Firebase Storage and handed
 * to a RecyclerView adapter, and reminder alarms or the exact-alarm settings screen are set up.
 */
package com.obmefen.blocker.streak_screen.ui

import android.app.AlarmManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import com.blocking.sites.R
import com.blocking.sites.databinding.CustomShowWallpaperDialogBinding
import com.blocking.sites.databinding.FragmentStreakBinding
import com.obmefen.blocker.analytics.AnalyticsHelper
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.community_posts.dialog.ProgressDialogUtil
import com.obmefen.blocker.streak_screen.domain.usecases.StreakUseCases
import com.obmefen.blocker.streak_screen.ui.adapter.StreakWallPapersAdapter
import com.obmefen.blocker.streak_screen.ui.dialog.StreakDialogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

class StreakFragment : Fragment() {

    /**
     * Set in onCreateView and used by every UI update. Callbacks that finish after onDestroyView
     * still reach it through this field.
     */
    private lateinit var binding: FragmentStreakBinding
    /**
     * Scoped to this fragment, so it outlives the view. Its countdown timer is therefore cancelled
     * in onDestroyView.
     */
    internal val viewModel: StreakViewModel by viewModels()
    /**
     * Taken from binding.progress in onViewCreated. It tracks wallpaper downloads and is a
     * different view from binding.progressBar, which shows progress through the streak.
     */
    internal lateinit var progressBar: ProgressBar

    /**
     * Bound to the main looper, so the ticker and every UI change it triggers run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Streak lengths in days, indexed by the current streak index. It is assigned once in
     * onViewCreated. onResume, onStreakFinished and resetAllData index into it, so it must be set
     * and non-empty before they run.
     */
    private lateinit var streakDays: List<Long>
    /**
     * Posts itself again 1000 ms after each run for as long as it stays queued. onResume starts it
     * and onPause removes it. A tick only asks the view model to recompute; the UI is redrawn
     * through the getMillisElapsed observer.
     */
    private val updateTimerRunnable = object : Runnable {
        override fun run() {
            viewModel.updateElapsedTime()
            handler.postDelayed(this, 1000)
        }
    }
    private val PERMISSION_REQUEST_CODE = 1
    /**
     * Achieved flags keyed by an Int, passed to the wallpaper adapter. Loads are merged with
     * putAll, so a later load overwrites matching keys and keeps the others.
     */
    internal val achievedDays = mutableMapOf<Int, Boolean>()
    private val streakUseCases: StreakUseCases by inject(StreakUseCases::class.java)
    /**
     * Application context resolved by Koin. canScheduleExactAlarms uses it so the check does not
     * need the fragment to be attached.
     */
    private val appContext: Context by inject(Context::class.java)
    private lateinit var streakWallPapersAdapter: StreakWallPapersAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentStreakBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.countDownTimer?.cancel()
        binding.unbind()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(updateTimerRunnable)
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the completed-days text from storage on every resume, including a return from
        // the exact-alarm settings screen.
        initUI()

        // The suspend preference reads are waited for in place.
        try { runBlocking {
            // Writes streakDays[stored index] back as the current streak days. If the stored index
            // lies outside streakDays, the exception skips every later line, so currentStreakDays,
            // currentStreakIndex, isJourneyStarted and the streaked-today value keep their
            // previous values. For example, with 5 entries and a stored index of 5, all four keep
            // their old values.
            streakUseCases.setUserCurrentStreakDaysUseCase(streakDays[streakUseCases.getUserCurrentStreakIndexUseCase()].toInt())
            viewModel.currentStreakDays = streakUseCases.getUserCurrentStreakDaysUseCase().toLong()
            viewModel.currentStreakIndex = streakUseCases.getUserCurrentStreakIndexUseCase()
            binding.isJourneyStarted = streakUseCases.getIsUserStartedJourneyUseCase()

            // Assigning value on a LiveData must happen on the main thread. That holds here
            // because runBlocking runs its body on the calling main thread.
            viewModel.isUserStreakedToday().value = streakUseCases.getIsUserStreakedTodayUseCase()

        } }catch (e: IndexOutOfBoundsException){
            e.printStackTrace()
        }
        // post, not postDelayed, so the first tick happens right away and later ticks follow every
        // second.
        handler.post(updateTimerRunnable)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar = binding.progress
        // The order matters. currentStreakDays is first loaded from storage and then replaced by
        // streakDays[index]. For example, with index 2 and streakDays [1, 3, 7], it ends as 7. If
        // the index is out of range, streakDays is still assigned and currentStreakDays keeps the
        // stored value.
        try { runBlocking {
            viewModel.currentStreakDays = streakUseCases.getUserCurrentStreakDaysUseCase().toLong()
            viewModel.currentStreakIndex = streakUseCases.getUserCurrentStreakIndexUseCase()
            streakDays = generateStreaks()
            viewModel.currentStreakDays = streakDays[viewModel.currentStreakIndex]
        } }catch (e: IndexOutOfBoundsException){
            e.printStackTrace()
        }

        binding.relapsedButton.setOnClickListener {
            AnalyticsHelper.logEvent("streak_fragment_relapsed_button_clicked")
            showRelapsedConformationDialog()
        }

        binding.startJourneyButton.setOnClickListener {
            AnalyticsHelper.logEvent("streak_fragment_start_streak_journey_button_clicked")
            showStreakConformationDialog()
        }

        binding.streakUpButton.setOnClickListener {
            AnalyticsHelper.logEvent("streak_fragment_streak_up_button_clicked")
            // Reads the streaked-today flag synchronously on the click. When it is false,
            // checkStreakUpButtonState reads it again in its own coroutine before deciding between
            // finishing and starting a streak.
            if (runBlocking { streakUseCases.getIsUserStreakedTodayUseCase() }) {
                showStreakUpIfDisabled()
            } else {
                checkStreakUpButtonState()
            }
        }

        // Every elapsed-time update redraws both the textual timer and the percentage progress
        // bar, so the two views stay in step.
        viewModel.getMillisElapsed().observe(viewLifecycleOwner) { millis ->
            updateTimerUI(millis)
            updateProgressBar(millis)
        }

        viewModel.getStreakCompletedDays().observe(viewLifecycleOwner) {
            binding.completedDaysTextView.text = it.toString()
        }

        // isJourneyStarted is a layout binding variable that switches the screen between the
        // not-started and running states.
        binding.isJourneyStarted = runBlocking { streakUseCases.getIsUserStartedJourneyUseCase() }
        // Starts the async achieved-flags load, which in turn starts the wallpaper caching.
        // displayFirstStreakEndTime after it only logs.
        getAchievedStreak()
        displayFirstStreakEndTime()

        getStreakData()

        // The two checks together give three paths. Below S, the first check is always true and
        // only sets the binding flag, and the else branch schedules the alarms. On S and later
        // with permission, the first check sets the flag and nothing is scheduled here. On S and
        // later without permission, the second check opens the system settings screen.
        if (canScheduleExactAlarms()) {
            requestExactAlarmPermission()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!canScheduleExactAlarms()) {
                requestExactAlarmPermission()
            }
        } else {
            setupMidnightAlarm()
            scheduleAlarmForStreakUpReminder()
        }
        // Lets the user open the exact-alarm settings screen again after returning from it without
        // granting.
        binding.requestBtnExactAlarmPermissionBtn.setOnClickListener {
            AnalyticsHelper.logEvent("streak_fragment_schedule_exact_alarm_button_clicked")
            requestExactAlarmPermission()
        }
    }


    /**
     * Confirms using the given file as the block-screen wallpaper. Yes stores the file's path
     * string through the use case; yes and no both dismiss the preview dialog passed in, which
     * leaves the confirmation dialog as the only thing closing it.
     */
    private fun showStreakConformationDialog(dialog: Dialog, streakWallPaper: File) {
        StreakDialogUtils.showCustomDialog(
            requireContext(),
            requireContext().getString(R.string.block_screen_wallpaper),
            requireContext().getString(R.string.are_you_sure_you_want_set_this_as_wallpaper),
            requireContext().getString(R.string.yes),
            requireContext().getString(R.string.no),
            onPositiveClick = {
                AnalyticsHelper.logEvent(
                    "streak_conformation_dialog_set_wallpaper_yes_button_clicked"
                )
                runBlocking { streakUseCases.setBlockScreenWallPaperUseCase(streakWallPaper.toString()) }
                Timber.d("WallPaper has been set successfully.")
                dialog.dismiss()
            },
            onNegativeClick = {
                dialog.dismiss()
            })
    }

    /**
     * Confirmation before the first streak. Yes runs startStreak; no leaves all state untouched.
     */
    private fun showStreakConformationDialog() {
        StreakDialogUtils.showCustomDialog(
            requireContext(),
            getString(R.string.start_my_journey),
            getString(R.string.are_you_sure_you_want_to_start_the_streak),
            getString(R.string.yes),
            getString(R.string.no),
            onPositiveClick = {
                AnalyticsHelper.logEvent(
                    "streak_conformation_dialog_yes_button_clicked"
                )
                startStreak()
            },
            onNegativeClick = {
            }
        )
    }

    /**
     * Informational dialog shown when the user has already streaked today, so no state changes.
     */
    private fun showStreakUpIfDisabled() {
        StreakDialogUtils.showStreakUpIfDisabled(
            requireContext(),
            getString(R.string.streak_up_), getString(R.string.streak_is_already_running)
        )
    }

    /**
     * Schedules a daily midnight alarm only when the use case reports none set. Only hour and
     * minute are reset, so the current seconds and millis carry over. For example, called at
     * 14:30:12.500, midnightCalendar is today 00:00:12.500. That is past, so 86,400,000 ms is
     * added, giving tomorrow 00:00:12.500.
     */
    private fun setupMidnightAlarm() {
        val isMidnightAlarmSetUp = streakUseCases.isMidnightAlarmSetUseCase()
        Log.d("TAG", "setupMidnightAlarm: $isMidnightAlarmSetUp")

        val midnightCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
        }

        val now = Calendar.getInstance()
        // If midnight has already passed today, set it for the next day
        val triggerAtMillis = if (now.timeInMillis > midnightCalendar.timeInMillis) {
            midnightCalendar.timeInMillis + AlarmManager.INTERVAL_DAY
        } else {
            midnightCalendar.timeInMillis
        }

        if (!isMidnightAlarmSetUp) {
            streakUseCases.setupMidnightAlarmUseCase(triggerAtMillis)

        }
        Log.d("TAG", "setupMidnightAlarm: Alarm set successfully.")
    }

    /**
     * Schedules two reminders, each only when the use case, asked with false for the 10:00 one and
     * true for the 18:00 one, reports it not set. Each goes through the same next-occurrence rule
     * as the midnight alarm and is passed its own fixed integer. For example, at 12:00 the 10:00
     * time is past and moves to tomorrow, while 18:00 stays today.
     */
    private fun scheduleAlarmForStreakUpReminder() {
        // Check if the MORNING alarm is not set, and if not, set it for 10 AM.
        if (!streakUseCases.isStreakUpReminderAlarmSetUseCase(false)) {
            val morningCalendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 10)
                set(Calendar.MINUTE, 0)
            }

            // If 10 AM has already passed today, set it for the next day.
            val morningTriggerAtMillis = if (Calendar.getInstance().timeInMillis > morningCalendar.timeInMillis) {
                morningCalendar.timeInMillis + AlarmManager.INTERVAL_DAY
            } else {
                morningCalendar.timeInMillis
            }

            streakUseCases.scheduleAlarmForStreakUpReminderUseCase(morningTriggerAtMillis, 7222)
        }

        // Check if the EVENING alarm is not set, and if not, set it for 6 PM (18:00).
        if (!streakUseCases.isStreakUpReminderAlarmSetUseCase(true)) {
            val eveningCalendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 18) // 6 PM in 24-hour format
                set(Calendar.MINUTE, 0)
            }

            // If 6 PM has already passed today, set it for the next day.
            val eveningTriggerAtMillis = if (Calendar.getInstance().timeInMillis > eveningCalendar.timeInMillis) {
                eveningCalendar.timeInMillis + AlarmManager.INTERVAL_DAY
            } else {
                eveningCalendar.timeInMillis
            }

            streakUseCases.scheduleAlarmForStreakUpReminderUseCase(eveningTriggerAtMillis, 7224)
        }

        Log.d("TAG", "setupMidnightAlarm: Alarm set successfully.")
    }



    /**
     * Picks black or white text from the weighted brightness of a colour on a 0..1 scale. For
     * example, yellow (255, 255, 0) gives (76.245 + 149.685) / 255 ≈ 0.886, so black. Pure blue
     * gives 0.114, so white. Exactly 0.5 falls to white.
     */
    internal fun getContrastingColor(color: Int): Int {
        val luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(
            color
        )) / 255
        return if (luminance > 0.5) {
            Color.BLACK  // Light color
        } else {
            Color.WHITE  // Dark color
        }
    }

    /**
     * Relapse confirmation. Yes clears the stored started flag, lets the view model reset, shows 0
     * for both the streak label and completed days, then calls resetAllData. That puts the
     * in-memory index back to 0 and the days back to streakDays[0]. No does nothing.
     */
    private fun showRelapsedConformationDialog() {
        StreakDialogUtils.showCustomDialog(
            requireContext(),
            getString(R.string.relapse_streaks),
            getString(R.string.are_you_sure_you_want_to_relapse),
            getString(R.string.yes),
            getString(R.string.no),
            onPositiveClick = {
                AnalyticsHelper.logEvent(
                    "relapsed_conformation_dialog_yes_button_clicked"
                )
                runBlocking { streakUseCases.setIsUserStartedJourneyUseCase(false) }
                viewModel.resetStreakIfNotStreakedToday()
                binding.isJourneyStarted = false
                getCurrentStreakIndex(false)
                binding.completedDaysTextView.text = "0"
                resetAllData()
            },
            onNegativeClick = {

            }
        )
    }

    /**
     * Shows a blocking progress dialog while the remote streak data loads. The coroutine runs in
     * the view lifecycle scope, so it is cancelled with the view. The dialog object is also handed
     * to getUserStreakUpData.
     */
    private fun getStreakData() {
        val progressBarUtil = ProgressDialogUtil(requireContext())
        progressBarUtil.setTitle("")
        progressBarUtil.show()
        viewLifecycleOwner.lifecycleScope.launch {
            val userStreakData = viewModel.getUserStreakUpData(progressBarUtil)
            // A null or blank longest streak is shown as "0" rather than as an empty text.
            if (userStreakData.data.streakData.longestStreak.isNullOrBlank()) {
                binding.longestStreakTextView.text = "0"
            } else {
                binding.longestStreakTextView.text = userStreakData.data.streakData.longestStreak
            }

            // The flag is a string, and only the exact value "true" shows the stored index. Any
            // other value, including null, shows 0.
            if (userStreakData.data.streakData.isStreakStarted == "true") {
                getCurrentStreakIndex(true)
            } else {
                getCurrentStreakIndex(false)
            }
            progressBarUtil.dismiss()
            Log.d(
                "TAG",
                "onViewCreated: getUserStreakUpData ${userStreakData.data.streakData.longestStreak} "
            )
        }

    }

    private fun initUI() {
        // runBlocking waits for the stored completed-days count on the main thread, so the text is
        // current before the view is drawn.
        binding.completedDaysTextView.text = runBlocking { streakUseCases.getStreakCompletedDaysUseCase() }.toString()

    }

    /**
     * Sets the current-streak label; it returns nothing. When running, it shows the stored
     * zero-based index plus one, so a stored index of 0 reads "- 1". Otherwise it shows "- 0". The
     * isAdded guard is needed because async callbacks can arrive after the fragment is detached,
     * when requireContext would throw.
     */
    private fun getCurrentStreakIndex(isStreakJourneyRunning: Boolean) {
        if (!isAdded) {
            return  // Fragment is no longer attached to the activity, so exit early
        }
        if (isStreakJourneyRunning) {
            binding.currentStreakTextView.text =
                requireContext().getString(R.string.present_streak_1) + " - " + (runBlocking { streakUseCases.getUserCurrentStreakIndexUseCase() } + 1)
        } else {
            binding.currentStreakTextView.text =
                requireContext().getString(R.string.present_streak_1) + " - " + 0
        }
    }

    /**
     * Non-cancelable preview of one wallpaper file. Close dismisses it. The set button opens the
     * wallpaper confirmation dialog, which dismisses this preview on either answer.
     */
    private fun showDialogForWallpaperUser(streakWallPaper: File) {
        val dialogBinding = CustomShowWallpaperDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogBinding.closeButton.setOnClickListener {
            AnalyticsHelper.logEvent(
                "custom_show_wallpaper_dialog_close_button_clicked"
            )
            dialog.dismiss()
        }
        dialogBinding.setWallPaperBt.setOnClickListener {
            AnalyticsHelper.logEvent(
                "custom_show_wallpaper_dialog_set_wallpaper_button_clicked"
            )
            showStreakConformationDialog(dialog, streakWallPaper)
        }
        // Glide decodes the file as a Bitmap, so the Palette can be built from the same pixels
        // that are shown.
        Glide.with(requireContext()).asBitmap().load(streakWallPaper)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    dialogBinding.backgroundImageView.setImageBitmap(resource)
                    // Generate a palette from the resource
                    Palette.from(resource).generate { palette ->
                        palette?.let {
                            // Get the dominant color from the palette
                            val dominantColor =
                                it.getDominantColor(Color.WHITE) // Default to white if not found

                            // Determine a contrasting text color
                            val textColor = getContrastingColor(dominantColor)

                            dialogBinding.title.setTextColor(textColor)
                            dialogBinding.desc.setTextColor(textColor)
                            dialogBinding.day.setTextColor(textColor)
                            dialogBinding.streakDays.setTextColor(textColor)
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Handle case when the resource is cleared (optional)
                }
            })

        dialog.show()
    }

    /**
     * Runs in a new main-thread scope that is not tied to the view lifecycle. It re-reads the
     * streaked-today flag. When the flag is false, a nested coroutine asks for the remaining days:
     * exactly 0 ends the streak through onStreakFinished, and any other value runs startStreak.
     */
    private fun checkStreakUpButtonState() {
        CoroutineScope(Dispatchers.Main).launch {
            val isUserStreakedToday = streakUseCases.getIsUserStreakedTodayUseCase()
            if (isUserStreakedToday) {
                showStreakUpIfDisabled() // Show disabled message
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    val day = viewModel.getRemainingDaysInCurrentStreak()
                    Log.e("TAG", "onViewCreated: getRemainingDaysInCurrentStreak $day")
                    if (day.toInt() == 0) {
                        onStreakFinished()
                    } else {
                        startStreak() // User can start the streak
                    }
                }
            }

            // Runs as soon as the nested launch is queued, so it may log before the remaining-days
            // branch has run.
            Log.i(
                "TAG",
                "checkStreakUpButtonState: ${binding.streakUpButton.isEnabled} || getBlockScreenWallPaper - ${streakUseCases.getBlockScreenWallPaperUseCase()}"
            )
        }
    }

    /**
     * Returns the launched Job. It disables the streak-up button and records streaked-today,
     * updated and not-relapsed. The first-start block runs only when no journey is stored as
     * started. It marks the journey started, records the start and last streak-up times and writes
     * the label. Each System.currentTimeMillis call reads the clock separately.
     */
    internal fun startStreak() = viewLifecycleOwner.lifecycleScope.launch {
        val targetTime = viewModel.currentStreakDays
        TimeUnit.DAYS.toMillis(targetTime)

        binding.streakUpButton.isEnabled = false
        viewModel.setIsUserStreakedToday(true)
        viewModel.saveIsStreakUpdated("true")
        viewModel.isUserRelapsed("false")
        if (!streakUseCases.getIsUserStartedJourneyUseCase()) {
            streakUseCases.setIsUserStartedJourneyUseCase(true)
            binding.isJourneyStarted = true
            viewModel.setLastStreakUpTime(System.currentTimeMillis())
            viewModel.setUserStreakStartTime(System.currentTimeMillis())
            viewModel.isStreakStarted("true")
            getCurrentStreakIndex(true)
            viewModel.saveUserStreakStartedTime(System.currentTimeMillis().toString())
            binding.invalidateAll()
        }
        // Cancels the view model's countdown timer on every path, then invalidateAll pushes the
        // changed binding variables to the layout at once.
        viewModel.countDownTimer?.cancel()
        binding.invalidateAll()
    }

    /**
     * Shows the congratulations dialog with the finished streak's one-based number and length,
     * then moves state on right away. Since the dialog's buttons act later, they see the state as
     * it is after the step. For example, with streakDays [3, 7, 14] and index 1, the dialog shows
     * 2 and 7, and the index becomes 2 with 14 days. When already at the last index, resetAllData
     * returns to index 0 instead.
     */
    internal fun onStreakFinished() {
        showStreakCongratulationsDialog(viewModel.currentStreakIndex + 1, viewModel.currentStreakDays)

        if (viewModel.currentStreakIndex < streakDays.size - 1) {

            viewModel.currentStreakIndex++
            viewModel.currentStreakDays = streakDays[viewModel.currentStreakIndex]
            // Stores the new index, so later reads such as getCurrentStreakIndex and
            // onImagesDownloaded use the next streak.
            runBlocking { streakUseCases.setUserCurrentStreakIndexUseCase(viewModel.currentStreakIndex) }
            viewModel.updateCurrentStreak(viewModel.currentStreakIndex)
            viewModel.setIsUserStreakedToday(false)
            viewModel.setUserStreakStartTime(0L)
            viewModel.setLastStreakUpTime(0L)
            viewModel.setMillisElapsed(0L)
            viewModel.setStreakCompletedDays(0)
            viewModel.saveCompletedDays(0)
            binding.streakUpButton.isEnabled = true
            runBlocking { streakUseCases.setIsUserStartedJourneyUseCase(false) }
            Log.e("TAG", "onViewCreated: in ${viewModel.currentStreakIndex}")
        }else{
            resetAllData()
            Log.e("TAG", "onViewCreated: out")
        }

    }
    /**
     * Does nothing when no user id is available. Otherwise it loads achieved flags on the IO
     * dispatcher, then switches to Main to merge them and start wallpaper caching. The scope is
     * not tied to the lifecycle, which is why downloadImagesFromFirebase checks isAdded.
     */
    private fun getAchievedStreak() {
    val userUid = FirebaseUtils.getUserUid()
        CoroutineScope(Dispatchers.IO).launch {
        userUid?.let {
            val achievedStreakData = viewModel.getAchievedStreak()
            withContext(Dispatchers.Main) {
                achievedDays.putAll(achievedStreakData)
                downloadImagesFromFirebase()
            }
          }
        }
    }


    /**
     * Makes sure each of the fixed wallpaper paths exists under filesDir/images, using the last
     * path segment as the file name. Files already on disk are reused without network access.
     * imagesRemaining counts the files not yet settled, and whichever path brings it to zero hands
     * the list on.
     */
    internal fun downloadImagesFromFirebase() {
        if (!isAdded) {
            Log.e("MY_TAG", "Fragment is not added to an activity.")
            return
        }

        val storage = FirebaseStorage.getInstance()
        val storageRef = storage.reference

        val imagePaths = mutableListOf<String>()

            imagePaths.add("streak_wallpaper/1.png")
            imagePaths.add("streak_wallpaper/10.1.png")
            imagePaths.add("streak_wallpaper/11.1.png")
            imagePaths.add("streak_wallpaper/12.1.png")
            imagePaths.add("streak_wallpaper/13.1.png")
            imagePaths.add("streak_wallpaper/14.1.png")
            imagePaths.add("streak_wallpaper/15.1.png")
            imagePaths.add("streak_wallpaper/2.png")
            imagePaths.add("streak_wallpaper/3.png")
            imagePaths.add("streak_wallpaper/4.png")
            imagePaths.add("streak_wallpaper/5.5.png")
            imagePaths.add("streak_wallpaper/6.6.png")
            imagePaths.add("streak_wallpaper/7.7.png")
            imagePaths.add("streak_wallpaper/8.8.png")
            imagePaths.add("streak_wallpaper/9.9.png")

            val storageDir = File(requireActivity().filesDir, "images")
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        val downloadedFiles = ArrayList<File>()
        // Starts at the number of paths and drops once per file, whether it was cached, downloaded
        // or failed.
        var imagesRemaining = imagePaths.size

        progressBar.max = imagePaths.size
        progressBar.progress = 0
        progressBar.visibility = View.VISIBLE

        // Cached files enter downloadedFiles in the order of imagePaths. Files fetched over the
        // network are appended as each download finishes, and the list is put back in imagePaths
        // order before it is handed on.
        imagePaths.forEach { path ->
            val fileName = path.split("/").last()
            val file = File(storageDir, fileName)


            if (file.exists()) {
                downloadedFiles.add(file)
                Log.e("MY_TAG", "File already exists: ${file.absolutePath}")
                imagesRemaining--

                if (downloadedFiles.size == imagePaths.size) {
                    progressBar.visibility = View.GONE
                    onImagesDownloaded(downloadedFiles)
                }
            } else {
                // If the file doesn't exist, download it
                val imageRef = storageRef.child(path)
                val localFile = file

                // Firebase task listeners run on the main thread by default, so these callbacks
                // can touch views and the shared list without extra synchronisation.
                imageRef.getFile(localFile).addOnSuccessListener {
                    downloadedFiles.add(localFile)
                    imagesRemaining--
                    Log.e("MY_TAG", "File downloaded successfully: ${localFile.absolutePath}")
                    if (imagesRemaining == 0) {
                        progressBar.visibility = View.GONE
                        // Restores imagePaths order by matching file names. For example, if 2.png
                        // finishes before 1.png, the sort puts 1.png first again.
                        downloadedFiles.sortBy { f -> imagePaths.indexOfFirst { p -> p.split("/").last() == f.name } }
                        onImagesDownloaded(downloadedFiles)
                    }
                }.addOnFailureListener { exception ->
                    Log.e("MY_TAG", "Failed to download file: $path", exception)
                    imagesRemaining--
                    progressBar.progress = imagePaths.size - imagesRemaining
                    if (imagesRemaining == 0) {
                        progressBar.visibility = View.GONE
                        downloadedFiles.sortBy { f -> imagePaths.indexOfFirst { p -> p.split("/").last() == f.name } }
                        onImagesDownloaded(downloadedFiles)
                    }
                }
            }
        }

        // When downloads are still pending the count is above zero here, and the listeners make
        // the final call later.
        if (imagesRemaining == 0) {
            progressBar.visibility = View.GONE
            onImagesDownloaded(downloadedFiles)
        }
    }

    /**
     * Builds a new adapter on each call from achievedDays and the file list. A clicked item opens
     * the wallpaper preview dialog.
     */
    internal fun onImagesDownloaded(downloadedFiles: ArrayList<File>) {
        // The file at the stored zero-based index is saved as the unlock wallpaper for the next
        // streak. For example, index 0 stores the first file's path.
        val index = runBlocking { streakUseCases.getUserCurrentStreakIndexUseCase() }
        // When downloadedFiles holds no entry for the current streak index, no unlock URL is
        // stored.
        downloadedFiles.getOrNull(index)?.let { file ->
            runBlocking { streakUseCases.setUnlockWallPaperForNextStreakURLUseCase(file.toString()) }
        }
        streakWallPapersAdapter = StreakWallPapersAdapter(
            achievedDays, downloadedFiles,
            object : StreakWallPapersAdapter.SetWallPaperShowDialogItemClickListener {
                override fun onItemClicked(context: Context, paperFile: File) {
                    showDialogForWallpaperUser(paperFile)
                }
            }
        )
        binding.streakWallPaperRecyclerview.adapter = streakWallPapersAdapter
    }


    /**
     * Blocking read of the configured streak lengths in days, used as streakDays.
     */
    private fun generateStreaks(): List<Long> {
        return runBlocking { streakUseCases.getDaysForStreakUseCase() }
    }


    /**
     * Only logs the moment now plus the current streak length would fall at. For example, 7 days
     * adds 604,800,000 ms. Nothing is stored or shown.
     */
    private fun displayFirstStreakEndTime() {
        // Get the first streak duration in milliseconds
        val firstStreakDuration = TimeUnit.DAYS.toMillis(viewModel.currentStreakDays)// Convert days to milliseconds

        // Calculate the time when the first streak will be finished
        val streakEndTime =
            System.currentTimeMillis() + firstStreakDuration

        // Log the time when the first streak will end
        Log.d(
            "StreakFragment",
            "First streak will end at: ${
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()
                ).format(Date(streakEndTime))
            }"
        )
    }

    /**
     * Splits elapsed millis into whole days and the hour, minute and second parts left over. Days
     * are not wrapped. For example, 90,061,000 ms gives 1 day, 1 hr, 1 min and 1 sec.
     */
    private fun updateTimerUI(millisElapsed: Long) {
        val seconds = (millisElapsed / 1000) % 60
        val minutes = (millisElapsed / (1000 * 60)) % 60
        val hours = (millisElapsed / (1000 * 60 * 60)) % 24
        val days = (millisElapsed / (1000 * 60 * 60 * 24))
        binding.timerTextView.text =
            String.format(getString(R.string.d_days_02d_hrs_02d_min_02d_sec), days, hours, minutes, seconds)
    }

    /**
     * Percentage of the current streak length that has passed. For example, 129,600,000 ms into a
     * 3-day (259,200,000 ms) streak gives 50. With 0 days the double division gives Infinity, or
     * NaN at 0 elapsed, which toInt turns into Int.MAX_VALUE or 0.
     */
    private fun updateProgressBar(millisElapsed: Long) {
        val targetTime =
            TimeUnit.DAYS.toMillis(viewModel.currentStreakDays) // Convert days to milliseconds
        val progress = ((millisElapsed.toDouble() / targetTime) * 100).toInt()
        binding.progressBar.progress = progress
    }
    /**
     * Returns all in-memory streak state to the first streak and clears the stored started flag.
     * It also redraws the timer, progress bar and button at once rather than waiting for the
     * observers. streakDays must be non-empty, or streakDays[0] throws.
     */
    private fun resetAllData() {
        viewModel.currentStreakIndex = 0
        viewModel.currentStreakDays = streakDays[0]
        viewModel.setStreakCompletedDays(0)
        viewModel.setIsUserStreakedToday(false)
        viewModel.setUserStreakStartTime(0L)
        viewModel.setLastStreakUpTime(0L)
        viewModel.setMillisElapsed(0L)
        runBlocking { streakUseCases.setIsUserStartedJourneyUseCase(false) }
        binding.isJourneyStarted = false
        updateTimerUI(0L)
        binding.progressBar.progress = 0
        binding.streakUpButton.isEnabled = true
        binding.invalidateAll()
    }

    /**
     * Yes continues into the streak onStreakFinished has already advanced to. It starts it,
     * refreshes completed days and the label, and reloads the achieved flags and wallpapers. No
     * clears the started flag and resets everything back to the first streak.
     */
    private fun showStreakCongratulationsDialog(streakNumber: Int, streakDay: Long) {
        StreakDialogUtils.showCongratulationsDialog(
            requireContext(),
            streakNumber,
            streakDay,
            onPositiveClick = {
                AnalyticsHelper.logEvent(
                    "streak_conformation_dialog_yes_button_clicked"
                )
                startStreak()
                initUI()
                getCurrentStreakIndex(true)
                getAchievedStreak()
            },
            onNegativeClick = {
                AnalyticsHelper.logEvent(
                    "streak_conformation_dialog_no_button_clicked"
                )
                runBlocking { streakUseCases.setIsUserStartedJourneyUseCase(false) }
                viewModel.resetStreakIfNotStreakedToday()
                binding.isJourneyStarted = false
                resetAllData()
                initUI()
            }
        )
    }

    /**
     * On S and later without permission, it opens the system exact-alarm settings screen. NEW_TASK
     * is added because the activity is started from a plain context. In every other case it only
     * sets the binding flag to true.
     */
    private fun requestExactAlarmPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager =
                requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (!alarmManager.canScheduleExactAlarms()) {
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireContext().startActivity(intent)
            } else {
                binding.isExactAlarmPermissionRequired = true
                Log.d("AlarmPermission", "Exact alarm permission is already granted.")
            }
        } else {
            Log.d("AlarmPermission", "Exact alarm permission not required for this Android version.")
            binding.isExactAlarmPermissionRequired = true
        }
    }

    /**
     * Below S it returns true without any system call; from S onward the answer comes from the
     * AlarmManager.
     */
    private fun canScheduleExactAlarms(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.canScheduleExactAlarms()
        } else {
            true // For Android versions below S, exact alarms are always allowed
        }
    }



}
