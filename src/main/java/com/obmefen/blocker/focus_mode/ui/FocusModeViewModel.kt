/*
 * Runs a focus session through the states PRE_FOCUS, FOCUSING, ENDING and SUMMARY, and exposes the
 * state, remaining time, total duration and time spent as StateFlows, with one-shot UI events
 * beside them. enterFocusMode stores the duration and the start and end timestamps through
 * injected use cases, then starts a countdown coroutine that ticks once a second and moves to
 * ENDING when time runs out. The user can stop early through stopFocusSessionAndShowSummary.
 * setFocusState(FOCUSING) rebuilds a session from the stored end timestamp after the ViewModel is
 * recreated. Several methods fill the total duration from the stored minutes whenever it is still
 * zero.
 */
package com.obmefen.blocker.focus_mode.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.custom_list.FocusUiEvent
import com.obmefen.blocker.focus_mode.domain.repo.FocusModeRepoImpl
import com.obmefen.blocker.focus_mode.domain.use_cases.EnterFocusModeUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.ExitFocusModeUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeGetAllowedListUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeGetAllowedListWithoutListenerUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeGetDurationUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeIsDoNotDisturbEnabledUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeSetAllowedAppsUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeSetDurationUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeSwitchUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.GetFocusModeEndTimeStampUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.GetFocusModeStartTimeStampUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.GetFocusModeUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.IsAppExistInFocusModeAllowedListUseCase
import com.obmefen.blocker.focus_mode.utils.FocusAssetManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FocusModeViewModel : ViewModel(), KoinComponent {

    private val _focusState = MutableStateFlow(FocusState.PRE_FOCUS)
    val focusState: StateFlow<FocusState> = _focusState

    /**
     * With replay 0, an event emitted while nothing collects is lost. The one extra buffer slot
     * lets emit return without waiting for a slow collector.
     */
    private val _uiEvents = MutableSharedFlow<FocusUiEvent>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val uiEvents: SharedFlow<FocusUiEvent> = _uiEvents

    /**
     * Null means no countdown is shown: cancelTimer and finishFocusSession set it to null. A
     * finished countdown sets 0 instead.
     */
    private val _remainingTime = MutableStateFlow<Long?>(null)
    val remainingTime: StateFlow<Long?> = _remainingTime


    /**
     * For FOCUSING, it resumes the timer if the stored deadline is still ahead. If a deadline was
     * stored but has passed, it jumps straight to SUMMARY with the full duration as time spent.
     * With no stored deadline it falls back to PRE_FOCUS. Example: the stored end is 5 minutes
     * ahead and the duration is 25, so the total becomes 1,500,000 and the timer resumes with
     * 300,000.
     */
    fun setFocusState(state: FocusState) {
        _focusState.value = state
        if (state == FocusState.FOCUSING) {
            val remainingMillis = getRemainingMillis()
            if (remainingMillis > 0L) {
                // getRemainingMillis has usually filled the total already when remaining is
                // positive, so this branch rarely runs.
                if (totalDurationMillis.value == 0L) {
                    val minutes = getDurationUseCase.invoke()
                    _totalDurationMillis.value =
                        if (minutes > 0L) minutes * 60_000L else remainingMillis
                }
                startFocusModeTimer(remainingMillis)
                return
            }
            if (getFocusModeEndTimeStamp() > 0L) {
                if (totalDurationMillis.value == 0L) {
                    // This reads the current-session duration rather than invoke(). If it is zero,
                    // the total stays 0 and the summary shows no time.
                    val minutes = getDurationUseCase.getCurrentFocusModeDuration()
                    _totalDurationMillis.value = if (minutes > 0L) minutes * 60_000L else 0L
                }
                _timeSpentMillis.value = totalDurationMillis.value
                _focusState.value = FocusState.SUMMARY
                return
            }
            _focusState.value = FocusState.PRE_FOCUS
            return
        }
        // Fills any zero values so the summary never shows a blank total or time spent. Unlike the
        // FOCUSING path, this uses the stored minutes without a positive check.
        if (state == FocusState.SUMMARY) {
            if (totalDurationMillis.value == 0L) {
                val minutes = getDurationUseCase.invoke()
                _totalDurationMillis.value = minutes * 60_000L
            }
            if (timeSpentMillis.value == 0L) {
                _timeSpentMillis.value = totalDurationMillis.value
            }
        }
    }

    fun sendEvent(event: FocusUiEvent) {
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

    /**
     * endTimeMillis is the in-memory deadline. 0 means unknown, and getRemainingMillis then
     * reloads it from storage.
     */
    private var timerJob: Job? = null
    private var endTimeMillis: Long = 0L

    private val _totalDurationMillis = MutableStateFlow(0L)
    val totalDurationMillis: StateFlow<Long> = _totalDurationMillis

    private val _timeSpentMillis = MutableStateFlow(0L)
    val timeSpentMillis: StateFlow<Long> = _timeSpentMillis

    /**
     * Adopts the stored end timestamp only if it lies in the future. An expired one leaves
     * endTimeMillis at 0, and the difference is clamped to 0. As a side effect it fills a zero
     * total: with 600,000 ms left and 0 stored minutes, the total becomes 600,000.
     */
    fun getRemainingMillis(): Long {
        if (endTimeMillis == 0L) {
            val storedEnd = getFocusModeEndTimeStamp()
            if (storedEnd > System.currentTimeMillis()) {
                endTimeMillis = storedEnd
            }
        }
        var remaining = endTimeMillis - System.currentTimeMillis()
        if (remaining < 0L) remaining = 0L
        if (remaining > 0L && totalDurationMillis.value == 0L) {
            val minutes = getDurationUseCase.invoke()
            if (minutes > 0L) {
                val inferredTotal = minutes * 60_000L
                _totalDurationMillis.value = inferredTotal
                return remaining
            }
            _totalDurationMillis.value = remaining
        }
        return remaining
    }

    /**
     * Sets the deadline to now plus remainingMillis and replaces any earlier timer job, so only
     * one loop runs. The loop rereads endTimeMillis on every tick, so extendTimer takes effect
     * within a second.
     */
    fun startFocusModeTimer(remainingMillis: Long) {
        if (totalDurationMillis.value == 0L) {
            val minutes = getDurationUseCase.invoke()
            if (minutes > 0L) {
                _totalDurationMillis.value = minutes * 60_000L
            } else {
                _totalDurationMillis.value = remainingMillis
            }
        }
        endTimeMillis = System.currentTimeMillis() + remainingMillis
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            while (true) {
                val now = System.currentTimeMillis()
                val left = endTimeMillis - now
                _remainingTime.value = if (left < 0) 0L else left
                // The loop breaks only after publishing 0, so observers see the countdown reach
                // zero.
                if (left <= 0L) break
                delay(1000L)
            }
            _remainingTime.value = 0L
            // This guard skips completion handling if the state already left FOCUSING, for example
            // after the user stopped the session.
            if (_focusState.value == FocusState.FOCUSING) {
                _timeSpentMillis.value = totalDurationMillis.value
                // Integer division truncates: 90,000 ms gives 1 minute.
                val durationMinutes = (totalDurationMillis.value / 60_000L).toInt()
                com.obmefen.blocker.analytics.BlockPAnalytics.focusSessionEnded(
                    completed = true,
                    minutesElapsed = durationMinutes,
                    endReason = "timer_finished"
                )
                _focusState.value = FocusState.ENDING
            }
        }
    }

    /**
     * Changes neither the deadline nor the focus state. Only the countdown and its display stop.
     */
    fun cancelTimer() {
        timerJob?.cancel()
        _remainingTime.value = null
    }

    /**
     * Time spent is measured from the stored start timestamp and clamped at 0. Example: a start
     * 450,000 ms ago gives 7 minutes in analytics. The job is cancelled before the state changes,
     * so the timer's completion branch cannot also fire. The stored timestamps are kept until
     * finishFocusSession.
     */
    fun stopFocusSessionAndShowSummary() {
        val startTimeStamp = getFocusModeStartTimeStamp()
        val endTime = System.currentTimeMillis()
        if (startTimeStamp > 0L) {
            val spent = endTime - startTimeStamp
            _timeSpentMillis.value = if (spent < 0L) 0L else spent
        } else {
            _timeSpentMillis.value = 0L
        }
        timerJob?.cancel()
        exitFocusMode()
        val durationMinutes = (_timeSpentMillis.value / 60_000L).toInt()
        com.obmefen.blocker.analytics.BlockPAnalytics.focusSessionEnded(
            completed = false,
            minutesElapsed = durationMinutes,
            endReason = "user_ended"
        )
        _focusState.value = FocusState.ENDING
    }

    /**
     * Zeroing the stored timestamps makes a later setFocusState(FOCUSING) fall back to PRE_FOCUS
     * instead of resuming or summarising.
     */
    fun finishFocusSession() {
        exitFocusMode()
        setFocusModeEndTimeStamp(0L)
        setFocusModeStartTimeStamp(0L)
        _totalDurationMillis.value = 0L
        _timeSpentMillis.value = 0L
        _remainingTime.value = null
        _focusState.value = FocusState.PRE_FOCUS
    }

    /**
     * A 5-minute extension adds 300,000 to both the deadline and the total.
     */
    fun extendTimer(extraMillis: Long) {
        endTimeMillis += extraMillis
        _totalDurationMillis.value = _totalDurationMillis.value + extraMillis
    }

    /**
     * enterFocusMode reads this for analytics. It is only as fresh as the last allowedAppsCount or
     * getAllowedApps call, and stays 0 if neither ran.
     */
    @Volatile
    private var lastAllowedAppsCount: Int = 0

    /**
     * State is set to FOCUSING before the timer starts, so the completion check later sees
     * FOCUSING. The total is set first, so the fallback in startFocusModeTimer is skipped.
     * Example: 25 minutes gives end = start + 1,500,000.
     */
    fun enterFocusMode(durationMinutes: Long) {
        setDuration(durationMinutes)
        setCurrentFocusModeDuration(durationMinutes)
        val start = System.currentTimeMillis()
        val end = start + durationMinutes * 60_000L
        setFocusModeStartTimeStamp(start)
        setFocusModeEndTimeStamp(end)
        _totalDurationMillis.value = durationMinutes * 60_000L
        endTimeMillis = end
        _focusState.value = FocusState.FOCUSING
        enterFocusModeUseCase.invoke()
        com.obmefen.blocker.analytics.BlockPAnalytics.focusSessionStarted(
            durationMinutes = durationMinutes.toInt(),
            selectedItemsCount = lastAllowedAppsCount
        )
        startFocusModeTimer(durationMinutes * 60_000L)
    }

    val getAllowedListUseCase by inject<FocusModeGetAllowedListUseCase>()

    /**
     * The result arrives through the listener callback. Assigning LiveData.value must happen on
     * the main thread, so the callback has to run there.
     */
    fun allowedAppsCount() {
        getAllowedListUseCase.invoke(object : FocusModeRepoImpl.OnGetAllowedAppsListener {
            override fun onGetAllowedApps(allowedApps: List<String>) {
                lastAllowedAppsCount = allowedApps.size
                allowedAppsSize.value = allowedApps.size
            }
        })
    }

    val getAllowedListWithoutUseCase by inject<FocusModeGetAllowedListWithoutListenerUseCase>()

    /**
     * This suspend variant returns the list directly and updates only the count, not
     * allowedAppsSize.
     */
    suspend fun getAllowedApps(): List<String> {
        val allowedApps = getAllowedListWithoutUseCase.invoke()
        lastAllowedAppsCount = allowedApps.size
        return allowedApps
    }

    val setDurationUseCase by inject<FocusModeSetDurationUseCase>()
    val getDurationUseCase by inject<FocusModeGetDurationUseCase>()
    val setAllowedListUseCase by inject<FocusModeSetAllowedAppsUseCase>()
    val getIsFocusModeOnUseCase by inject<GetFocusModeUseCase>()
    val focusModeSwitchUseCase by inject<FocusModeSwitchUseCase>()
    val assetManager by inject<FocusAssetManager>()
    /**
     * Reading assetManager here forces that lazy injection to resolve while the ViewModel is being
     * constructed.
     */
    val isAssetsReady: StateFlow<Boolean> = assetManager.isAssetsReady
    fun startAssetDownload() {
        assetManager.preloadAssets()
    }

    /**
     * Clearing stores an empty list through the same use case as setAllowedApps.
     */
    fun clearAllowedApps() {
        setAllowedApps(emptyList())
    }


    val focusModeStartTimeStampUseCase by inject<GetFocusModeStartTimeStampUseCase>()
    val focusModeEndTimeStampUseCase by inject<GetFocusModeEndTimeStampUseCase>()
    val isDonotDisturbGrantedUseCase by inject<FocusModeIsDoNotDisturbEnabledUseCase>()
    val enterFocusModeUseCase by inject<EnterFocusModeUseCase>()
    val exitFocusModeUseCase by inject<ExitFocusModeUseCase>()
    val isAppExist by inject<IsAppExistInFocusModeAllowedListUseCase>()


    val allowedAppsSize = MutableLiveData<Int>()
    val duration = MutableLiveData<Long>()

    /**
     * The animation callbacks set the state directly and bypass the recovery logic in
     * setFocusState.
     */
    fun onStartingAnimationEnd() {
        _focusState.value = FocusState.FOCUSING
    }

    fun onEndingAnimationEnd() {
        _focusState.value = FocusState.SUMMARY
    }

    /**
     * The current-session duration is stored apart from the value read by invoke(). enterFocusMode
     * writes both with the same minutes.
     */
    fun getCurrentFocusModeDuration(): Long {
        return getDurationUseCase.getCurrentFocusModeDuration()
    }

    fun setDuration(durationTime: Long) {
        setDurationUseCase.invoke(durationTime)
    }

    fun setCurrentFocusModeDuration(durationTime: Long) {
        setDurationUseCase.setCurrentFocusModeDuration(durationTime)
    }

    fun getFocusModeEndTimeStamp(): Long {
        return focusModeEndTimeStampUseCase.invoke()
    }

    fun setFocusModeEndTimeStamp(endTime: Long) {
        focusModeEndTimeStampUseCase.invoke(endTime)
    }

    fun setFocusModeStartTimeStamp(startTime: Long) {
        focusModeStartTimeStampUseCase.invoke(startTime)
    }

    fun getFocusModeStartTimeStamp(): Long {
        return focusModeStartTimeStampUseCase.invoke()
    }

    /**
     * The function shares its name with the injected property. Inside it, the call resolves to the
     * property's invoke.
     */
    fun getIsFocusModeOnUseCase(): Boolean {
        return getIsFocusModeOnUseCase.invoke()
    }

    // Publishes the stored duration into the duration LiveData
    fun getDuration() {
        duration.value = getDurationUseCase.invoke()
    }

    suspend fun isAllowedAppsExist(packageName: String): Boolean {
        return isAppExist.invoke(packageName)
    }

    fun setAllowedApps(allowedApps: List<String>) {
        setAllowedListUseCase.invoke(allowedApps)
    }

    /**
     * This only flips the stored switch. It sets no timestamps, timer or state.
     */
    fun setFocusMode(isOn: Boolean) {
        focusModeSwitchUseCase.invoke(isOn)
    }

    fun exitFocusMode() {
        exitFocusModeUseCase.invoke()
    }

    fun isDoNotDisturbGranted(): Boolean {
        return isDonotDisturbGrantedUseCase.invoke()
    }
}
