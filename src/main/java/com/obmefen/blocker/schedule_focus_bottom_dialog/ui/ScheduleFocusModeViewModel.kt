/*
 * Backs a dialog that schedules a focus profile. It collects start time, end time, title and
 * weekdays into LiveData, and a MediatorLiveData combines them into save-button visibility. Times
 * are also written into one mutable ScheduleTime. Validation, overlap checks and the scheduling
 * itself are delegated to injected use cases. The accessibility-blocker switch is persisted under
 * the "isBlockerEnabled" shared-preference key and pushed to OnBlockerService.
 */
package com.obmefen.blocker.schedule_focus_bottom_dialog.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeGetAllowedListWithoutListenerUseCase
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.model.Overlapping
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.model.ScheduleTime
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.usecase.ScheduleFocusModeUseCases
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import com.obmefen.blocker.utils.AppPackageUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.inject
import java.util.Calendar

class ScheduleFocusModeViewModel : ViewModel() {
    /**
     * Koin's inject returns a Lazy, so each use case is resolved from the container on first
     * access rather than at construction.
     */
    private val scheduleFocusModeUseCases: ScheduleFocusModeUseCases by inject(ScheduleFocusModeUseCases::class.java)
    private val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)

    private val profileTitleLiveData = MutableLiveData<String?>()

    // Allowed Apps List
    private val allowedApps = MutableLiveData<List<String>>()

    // accessibility enabled or not
    val blockWithAccessibility = MutableLiveData<Boolean>()

    private val allowedAppsUseCase: FocusModeGetAllowedListWithoutListenerUseCase by inject(FocusModeGetAllowedListWithoutListenerUseCase::class.java)

    // hour and minute of the schedule start
    private val _initialStartTime = MutableLiveData<Pair<Int, Int>?>()
    val initialStartTime: LiveData<Pair<Int, Int>?> = _initialStartTime

    // hour and minute of the schedule end
    private val _initialEndTime = MutableLiveData<Pair<Int, Int>?>()
    val initialEndTime: LiveData<Pair<Int, Int>?> = _initialEndTime

    /**
     * This object is never replaced. updateStartTime and updateEndTime mutate its fields in place,
     * storing hour and minute as Long.
     */
    private var scheduleTime: ScheduleTime = ScheduleTime(null, null, null, null)

    val scheduleProfileTitle = MutableLiveData<String>()

    // stores weekdays selected by user
    val selectedWeekDays = MutableLiveData(0)

    init {
        // Initialize with the saved schedule time, if any
        val now = Calendar.getInstance()
        val currentHour = now.get(Calendar.HOUR_OF_DAY)
        val currentMinute = now.get(Calendar.MINUTE)
        // A pair is produced only when both hour and minute are non-null. Otherwise the LiveData
        // holds null, which the mediator treats as "time not selected".
        _initialStartTime.value = scheduleTime.startHour?.let { startHour ->
            scheduleTime.startMin?.let { startMinute ->
                Pair(startHour.toInt(), startMinute.toInt())
            }
        }
        _initialEndTime.value = scheduleTime.endHour?.let { endHour ->
            scheduleTime.endMin?.let { endMinute ->
                Pair(endHour.toInt(), endMinute.toInt())
            }
        }
    }

    // true once start time, end time, a non-blank title and at least one weekday are set
    private val mediator = MediatorLiveData<Boolean>().apply {
        // Every source change recomputes from the current values of all four sources, so the order
        // of updates does not matter. Example: 09:00 to 17:00 with title "  " gives false, because
        // the title is blank.
        fun update() {
            val startTimeSelected = _initialStartTime.value != null
            val endTimeSelected = _initialEndTime.value != null
            val profileTitleIsBlank: Boolean = scheduleProfileTitle.value.isNullOrBlank()
            // The weekday value is an Int where any positive number counts as selected. A null
            // value is treated as 0.
            val selectedDays: Boolean = (selectedWeekDays.value ?: 0) > 0
            value = startTimeSelected && endTimeSelected && !profileTitleIsBlank && selectedDays
        }

        // Sources are observed only while the mediator has an active observer. Values already set
        // are delivered when it becomes active.
        addSource(_initialStartTime) { update() }
        addSource(_initialEndTime) { update() }
        addSource(scheduleProfileTitle) { update() }
        addSource(selectedWeekDays) { update() }
    }
    val isSaveButtonVisible: LiveData<Boolean> = mediator

    fun canScheduleExactAlarm() = scheduleFocusModeUseCases.canScheduleExactAlarm()

    /**
     * The lookup runs in a coroutine launched in viewModelScope, so this returns before it
     * finishes. The response arrives later through getProfileTitleLiveData, via postValue.
     */
    suspend fun checkIfProfileTitleExistsInDatabase(profileTitle: String) {
        viewModelScope.launch {
            val response =
                scheduleFocusModeUseCases.checkIfProfileTitleExistsInDatabaseUseCase(
                    profileTitle
                )
            profileTitleLiveData.postValue(response)
        }
    }

    fun checkIfStartTimeIsSmallerThanEndTime(scheduleTime: ScheduleTime): Boolean {
        return scheduleFocusModeUseCases.checkIfStartTimeIsSmallerThanEndTimeUseCase(scheduleTime)
    }

    /**
     * Returns the mutable instance itself, so callers can observe it or write to it. It is filled
     * by getDefaultAllowedApps.
     */
    fun getAllowedApps(): MutableLiveData<List<String>> {
        return allowedApps
    }

    /**
     * runBlocking blocks the calling thread until the preference is read. Assigning value directly
     * means this must be called on the main thread.
     */
    fun loadBlockWithAccessibility() {
        runBlocking {
            val isBlockerEnabled = sharedPreferenceUseCases.getBoolean("isBlockerEnabled", false)
            blockWithAccessibility.value = isBlockerEnabled
        }
    }

    /**
     * The list is built from calling apps, the default SMS app, the default launcher and email
     * apps in that order, without removing duplicates. postValue delivers it on the main thread.
     */
    fun getDefaultAllowedApps() {
        viewModelScope.launch {
            val allowedPackages = mutableListOf<String>().apply {
                // Add calling apps
                addAll(AppPackageUtils.allCallingApps)

                // Add default SMS app
                add(AppPackageUtils.defaultSmsApp)

                // Add default launcher
                add(AppPackageUtils.defaultSystemLauncher)

                addAll(AppPackageUtils.emailApps)

            }
            allowedApps.postValue(allowedPackages)

        }
    }

    fun getOverlappingProfile(focusProfile: FocusProfile): Overlapping {
        return scheduleFocusModeUseCases.getOverlappingProfileUseCase(focusProfile)
    }

    fun getProfileTitleLiveData(): MutableLiveData<String?> {
        return profileTitleLiveData
    }

    fun isSchedulePastStartTime(focusProfile: FocusProfile): Boolean {
        return scheduleFocusModeUseCases.isSchedulePastStartTimeUseCase(focusProfile)
    }

    /**
     * The launch is tied to viewModelScope, so it is cancelled if the ViewModel is cleared first.
     * No result or error is reported back.
     */
    fun scheduleFocusProfile(focusProfile: FocusProfile) {
        viewModelScope.launch {
            scheduleFocusModeUseCases.scheduleFocusModeUseCase(focusProfile)
        }
    }

    /**
     * Saves the preference first, then updates the service, then the LiveData. It uses the same
     * key that loadBlockWithAccessibility reads. It blocks the caller and must run on the main
     * thread.
     */
    fun setBlockWithAccessibility(value: Boolean) {
        runBlocking {
            sharedPreferenceUseCases.saveBoolean("isBlockerEnabled", value)
            OnBlockerService.setBlockerEnabled(value)
            blockWithAccessibility.value = value

        }
    }

    /**
     * Hour and minute are not range-checked here. Setting the LiveData triggers a mediator
     * recomputation.
     */
    fun updateEndTime(hour: Int, minute: Int) {
        scheduleTime.apply {
            endHour = hour.toLong()
            endMin = minute.toLong()
        }
        _initialEndTime.value = Pair(hour, minute)

    }


    /**
     * Mirrors updateEndTime for the start fields, keeping the ScheduleTime and the LiveData in
     * step.
     */
    fun updateStartTime(hour: Int, minute: Int) {
        scheduleTime.apply {
            startHour = hour.toLong()
            startMin = minute.toLong()
        }
        _initialStartTime.value = Pair(hour, minute)

    }


}
