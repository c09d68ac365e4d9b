package com.obmefen.blocker.streak_screen.ui

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import com.obmefen.blocker.streak_screen.data.model.SaveCompletedDaysModel
import com.obmefen.blocker.streak_screen.data.model.StreakLeaderBoardPageModal
import com.obmefen.blocker.streak_screen.data.model.StreakModel
import com.obmefen.blocker.streak_screen.data.model.StreakRelapsedModel
import com.obmefen.blocker.streak_screen.data.model.StreakStaredModel
import com.obmefen.blocker.streak_screen.data.model.UpdateCurrentStreak
import com.obmefen.blocker.streak_screen.domain.usecases.StreakApiUseCase
import com.obmefen.blocker.streak_screen.domain.usecases.StreakUseCases
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** A milestone day just reached, with the days left to the one after it. */
data class AchievedDay(val day: Int, val nextAchievementDays: Int)

/**
 * State of the streak screen: the live timer and day count, both read from the stored streak
 * start time, plus start, reset and the milestone just reached.
 */
class StreakViewModel : ViewModel(), KoinComponent {

    private val streakUseCases: StreakUseCases by inject()
    val streakApiUseCase: StreakApiUseCase by inject()

    private val _uiState = MutableStateFlow(StreakUiState())
    val uiState: StateFlow<StreakUiState> = _uiState.asStateFlow()

    private val _topLeaderboard = MutableStateFlow<LeaderboardResponse?>(null)
    val topLeaderboard: StateFlow<LeaderboardResponse?> = _topLeaderboard.asStateFlow()

    private val _isUserHasAchievedDay = MutableStateFlow<AchievedDay?>(null)
    val isUserHasAchievedDay: StateFlow<AchievedDay?> = _isUserHasAchievedDay.asStateFlow()

    /** Milestone days reached in the running streak. */
    val achievedBadge: Flow<List<Int>> = _uiState.map { state ->
        MILESTONES.filter { it <= state.completedDays }
    }

    // The latest load; a newer one cancels it so an older read never overwrites newer state.
    private var loadJob: Job? = null

    init {
        refreshStreakData()
    }

    suspend fun setIsUserSeenStreakAnimations(seen: Boolean) =
        streakUseCases.setIsUserSeenStreakAnimations(seen)

    suspend fun setIsUserStartedJourneyUseCase(started: Boolean) =
        streakUseCases.setIsUserStartedJourneyUseCase(started)

    /** Starts counting from now; the server gets the start time when a user is signed in. */
    suspend fun startStreak() {
        val now = System.currentTimeMillis()
        streakUseCases.setUserStreakStartTimeUseCase(now)
        streakUseCases.setIsUserStartedJourneyUseCase(true)
        streakUseCases.setStreakCompletedDaysUseCase(0)
        streakUseCases.setUserCurrentStreakDaysUseCase(0)
        saveUserStreakStartedTime(now.toString())
        streakUseCases.scheduleStreakEveryDayNotificationUseCase()
        loadJob?.cancel()
        // Preference writes land in the background, so the values just written are passed on.
        load(knownStart = now, knownStarted = true, knownCompleted = 0)
    }

    /** Relapse: the longest streak is kept, and the count starts again from now. */
    fun resetStreak() {
        viewModelScope.launch {
            val days = currentDays()
            if (days > streakUseCases.getLongestStreakDays()) {
                streakUseCases.setLongestStreakDaysUseCase(days)
                saveLongestStreak(days)
            }
            val now = System.currentTimeMillis()
            streakUseCases.setUserStreakStartTimeUseCase(now)
            streakUseCases.setStreakCompletedDaysUseCase(0)
            streakUseCases.setUserCurrentStreakDaysUseCase(0)
            saveUserStreakStartedTime(now.toString())
            loadJob?.cancel()
            load(knownStart = now, knownCompleted = 0, knownLongest = maxOf(days, streakUseCases.getLongestStreakDays()))
        }
    }

    fun refreshStreakData(forceRefresh: Boolean = false) {
        // A refresh while the screen is loaded is skipped unless forced.
        if (!forceRefresh && !_uiState.value.isLoading) return
        loadJob?.cancel()
        loadJob = viewModelScope.launch { load() }
    }

    fun getTopLeaderboard() {
        viewModelScope.launch {
            _topLeaderboard.value = streakApiUseCase.getLeaderBoardWithoutPagination(
                StreakLeaderBoardPageModal(1, TOP_COUNT)
            )
        }
    }

    fun resetAchievedDayState() {
        _isUserHasAchievedDay.value = null
    }

    /** One timer tick: only days, hours, minutes and seconds change. */
    suspend fun updateTimerOnly() {
        val start = streakUseCases.getUserStreakStartTimeUseCase()
        if (start == 0L) return
        _uiState.update { it.withTimer(start) }
    }

    private fun StreakUiState.withTimer(start: Long): StreakUiState {
        if (start == 0L) return this
        val elapsed = (System.currentTimeMillis() - start).coerceAtLeast(0L)
        return copy(
            days = (elapsed / DAY_MS).toInt(),
            hours = ((elapsed / HOUR_MS) % 24).toInt(),
            minutes = ((elapsed / 60_000L) % 60).toInt(),
            seconds = ((elapsed / 1000L) % 60).toInt(),
        )
    }

    private suspend fun currentDays(): Int {
        val start = streakUseCases.getUserStreakStartTimeUseCase()
        return if (start == 0L) 0 else streakUseCases.calculateDaysFromTimestamp(start).toInt()
    }

    private suspend fun load(
        knownStart: Long? = null,
        knownStarted: Boolean? = null,
        knownCompleted: Int? = null,
        knownLongest: Int? = null,
    ) {
        val started = knownStarted ?: streakUseCases.getIsUserStartedJourneyUseCase()
        val seen = streakUseCases.getIsUserSeenStreakAnimations()
        val start = knownStart ?: streakUseCases.getUserStreakStartTimeUseCase()
        val days = if (start == 0L) 0 else streakUseCases.calculateDaysFromTimestamp(start).toInt()
        val completedBefore = knownCompleted ?: streakUseCases.getStreakCompletedDaysUseCase()
        if (started && days != completedBefore) {
            streakUseCases.setStreakCompletedDaysUseCase(days)
            streakUseCases.setUserCurrentStreakDaysUseCase(days)
            streakUseCases.updateStreakUnlocksUseCase(days)
            // The server's leaderboard ranks users by these days.
            saveCurrentStreakDays(days)
            // A milestone passed since the last look opens the badge dialog.
            MILESTONES.lastOrNull { it in (completedBefore + 1)..days }?.let { day ->
                val next = streakUseCases.getNextStreakAchievement(days).toIntOrNull() ?: 0
                _isUserHasAchievedDay.value = AchievedDay(day, next)
            }
        }
        val longest = maxOf(knownLongest ?: streakUseCases.getLongestStreakDays(), days)
        val next = streakUseCases.getNextStreakAchievement(days)
        _uiState.update {
            it.copy(
                completedDays = days,
                progress = streakUseCases.getStreakProgress(days),
                currentLevelStart = MILESTONES.lastOrNull { m -> m <= days } ?: 0,
                currentLevelEnd = MILESTONES.firstOrNull { m -> m > days } ?: MILESTONES.last(),
                longestStreak = longest,
                nextMilestoneText = "$next days to next milestone",
                nextMilestoneDays = next,
                isBadgeUnlocked = days in MILESTONES,
                isLoading = false,
                isStarted = started,
                isSeenAnim = seen,
                error = null,
            ).withTimer(start)
        }
    }

    // ---- The legacy StreakFragment's state: the timer, the streak list position and the day flags.
    private val sharedPreferenceUseCases: SharedPreferenceUseCases by inject()
    private val millisElapsed = MutableLiveData(0L)
    private val streakCompletedDays = MutableLiveData<Int>()
    private val userStreakedToday = MutableLiveData<Boolean>()

    /** Never started by this model; the fragment cancels it when its view goes. */
    var countDownTimer: CountDownTimer? = null

    /** Length in days of the streak being run, from the streak list. */
    var currentStreakDays: Long = 0L

    /** Position of that streak in the streak list. */
    var currentStreakIndex: Int = 0

    fun getMillisElapsed(): LiveData<Long> = millisElapsed

    fun setMillisElapsed(millis: Long) {
        millisElapsed.value = millis
    }

    fun getStreakCompletedDays(): LiveData<Int> = streakCompletedDays

    /** Shown at once and stored. */
    fun setStreakCompletedDays(days: Int) {
        streakCompletedDays.value = days
        viewModelScope.launch { streakUseCases.setStreakCompletedDaysUseCase(days) }
    }

    fun isUserStreakedToday(): MutableLiveData<Boolean> = userStreakedToday

    fun setIsUserStreakedToday(streaked: Boolean) {
        userStreakedToday.value = streaked
        viewModelScope.launch { streakUseCases.setIsUserStreakedTodayUseCase(streaked) }
    }

    fun setUserStreakStartTime(millis: Long) {
        viewModelScope.launch { streakUseCases.setUserStreakStartTimeUseCase(millis) }
    }

    fun setLastStreakUpTime(millis: Long) {
        viewModelScope.launch { sharedPreferenceUseCases.saveLong("last_streak_up_time", millis) }
    }

    /** Time since the stored start; 0 while no streak runs. */
    fun updateElapsedTime() {
        viewModelScope.launch {
            val start = streakUseCases.getUserStreakStartTimeUseCase()
            millisElapsed.value = if (start == 0L) 0L else (System.currentTimeMillis() - start).coerceAtLeast(0L)
        }
    }

    fun resetStreakIfNotStreakedToday() {
        viewModelScope.launch { streakUseCases.resetStreakIfNotStreakedTodayUseCase() }
    }

    suspend fun getRemainingDaysInCurrentStreak(): Long =
        streakUseCases.getRemainingDaysInCurrentStreakUseCase()

    /** The server's achieved streaks; empty with no signed-in user. */
    suspend fun getAchievedStreak(): Map<Int, Boolean> =
        FirebaseUtils.getUserUid()?.let { uid -> streakApiUseCase.getAchievedStreak(StreakModel(uid, "")) } ?: emptyMap()

    // The server writes below are skipped with no signed-in user; values go as text.
    fun isUserRelapsed(isRelapsed: String) = withUid { uid ->
        streakApiUseCase.isUserRelapsed(StreakRelapsedModel(uid, isRelapsed))
    }

    fun isStreakStarted(isStarted: String) = withUid { uid ->
        streakApiUseCase.isStreakStarted(StreakStaredModel(uid, isStarted))
    }

    fun updateCurrentStreak(index: Int) = withUid { uid ->
        streakApiUseCase.updateCurrentStreak(UpdateCurrentStreak(uid, index.toString()))
    }

    fun saveCompletedDays(days: Int) = withUid { uid ->
        streakApiUseCase.saveCompletedDays(SaveCompletedDaysModel(uid, days.toString()))
    }

    private fun withUid(call: suspend (String) -> Unit) {
        val uid = FirebaseUtils.getUserUid() ?: return
        viewModelScope.launch { call(uid) }
    }

    private companion object {
        const val DAY_MS = 24 * 60 * 60 * 1000L
        const val HOUR_MS = 60 * 60 * 1000L
        const val TOP_COUNT = 3
        val MILESTONES = listOf(2, 7, 31, 45, 55, 78, 84, 99, 105, 120, 130, 143, 155, 169, 185)
    }
}
