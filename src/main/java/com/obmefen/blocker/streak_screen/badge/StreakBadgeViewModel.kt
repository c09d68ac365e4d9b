package com.obmefen.blocker.streak_screen.badge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.rest_api.domain.use_cases.StreakBadgeApiUseCase
import com.obmefen.blocker.streak_screen.badge.data.BadgeResponse
import com.obmefen.blocker.streak_screen.badge.ui.buildBadgeList
import com.obmefen.blocker.streak_screen.data.model.StreakClaimBadgeModal
import com.obmefen.blocker.streak_screen.data.model.StreakUidModal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * ViewModel responsible for fetching badge progress
 * and handling "claim badge" interactions.
 */
class StreakBadgeViewModel : ViewModel(), KoinComponent {

    // Injected via Koin – provides network layer for badge APIs.
    private val streakBadgeApiUseCase: StreakBadgeApiUseCase by inject()

    // Internal mutable UI state — private to enforce immutability from outside.
    private val _uiState = MutableStateFlow<BadgeUiState>(BadgeUiState.Loading)

    // Public immutable state flow exposed to the UI.
    val uiState: StateFlow<BadgeUiState> = _uiState.asStateFlow()

    /**
     * Initialize ViewModel by triggering the initial badge load.
     * The actual UI state (Loading → Success/Error) will be emitted asynchronously.
     */
    init {
        loadBadges()
    }

    /**
     * Loads badge progress from API and updates UI state.
     * [force] ensures we always hit the network, even if already loaded.
     */
    private fun loadBadges(force: Boolean = false) {
        // The state is read before launching, so the Loading check inside the coroutine uses this
        // snapshot rather than the state at the time the coroutine starts.
        val currentState = _uiState.value

        // Avoid redundant API calls if already loaded (unless forced refresh).
        if (!force && currentState is BadgeUiState.Success) {
            Timber.tag("StreakVM").i("Badges already loaded")
            return
        }

        // Each call starts its own job and overlapping loads are not cancelled, so whichever
        // finishes last sets the state.
        viewModelScope.launch {
            Timber.tag("StreakVM").i("Loading badges")

            // Show loading state only for first load or forced refresh.
            if (force || currentState !is BadgeUiState.Success) {
                _uiState.value = BadgeUiState.Loading
            }

            try {
                // Step 1: Fetch badge data from API.
                val streakResponse = streakBadgeStatus()
                // Null only means there is no user id. Network failures throw instead and reach
                // the catch below.
                if (streakResponse == null) {
                    Timber.tag("StreakVM").w("User not authenticated")
                    _uiState.value = BadgeUiState.Error("User not authenticated")
                    return@launch
                }

                Timber.tag("StreakVM").i("Badge status received")

                val currentStreak = streakResponse.currentStreak
                val claimedMilestones = streakResponse.claimedBadges
                val eligible = streakResponse.achievedBadges
                    .filter { it.claimed }
                    .map { it.day }
                // Days come from both claimedBadges and the achieved entries flagged claimed. A
                // day present in both appears once.
                val alreadyClaimed = (claimedMilestones + eligible).toSet()
                // Superset of alreadyClaimed that adds every achieved day, so a day counts here
                // once it is achieved, whether or not it is claimed. toSet drops days listed in
                // more than one source.
                val claimableMilestones =
                    (alreadyClaimed +
                            streakResponse.achievedBadges
                                .filter { it.achieved }
                                .map { it.day }).toSet()

                // Determine the next milestone user can unlock.
                val nextBadge = if (streakResponse.nextBadgeToUnlock <= 0) {
                    // Default streak milestones if backend doesn’t provide one.
                    val streakTypes = listOf(
                        2, 7, 31, 45, 55, 78, 84, 99,
                        105, 120, 130, 143, 155, 169, 185
                    )
                    // The first milestone strictly above the streak is chosen, e.g. a streak of 7
                    // gives 31. A streak of 185 or more keeps 185.
                    streakTypes.firstOrNull { it > currentStreak }
                        ?: streakTypes.last()
                } else {
                    streakResponse.nextBadgeToUnlock
                }

                Timber.tag("StreakVM").i("Badge list built")

                // Step 2: Build badge list from current streak info.
                val badges = buildBadgeList(
                    currentStreak = currentStreak,
                    claimedMilestones = claimableMilestones,
                    alreadyClaimed = alreadyClaimed,
                    nextBadge = nextBadge
                )

                // Step 3: Emit final UI success state.
                _uiState.value = BadgeUiState.Success(
                    badgeItems = badges,
                    currentStreak = currentStreak,
                    nextBadgeDay = nextBadge
                )

            } catch (e: Exception) {
                _uiState.value = BadgeUiState.Error(
                    e.message ?: "Failed to load badges"
                )
            }
        }
    }

    /**
     * Claims the badge for the given day.
     * After claim success, refreshes entire screen data.
     */
    fun claimBadge(badgeDay: Int) {
        viewModelScope.launch {
            try {
                val userUid = FirebaseUtils.getUserUid()
                if (userUid == null) {
                    // Caught below and surfaced as an Error state with this message.
                    throw Exception("User not authenticated")
                }

                val claimBadgeModal = StreakClaimBadgeModal(
                    uid = userUid,
                    badgeDay = badgeDay
                )

                streakBadgeApiUseCase.claimStreakBadge(claimBadgeModal)
                // Runs only if the claim call returned without throwing. The forced reload shows
                // Loading again before the new list arrives.
                refresh()

            } catch (e: Exception) {
                Timber.tag("StreakVM").e("Claim failed")
                // A failed claim replaces the whole screen with Error, not just the badge.
                _uiState.value = BadgeUiState.Error(
                    e.message ?: "Failed to claim badge"
                )
            }
        }
    }

    /**
     * Public entry point for manual refresh (also used after a claim).
     * Forces re-fetch regardless of current state.
     */
    fun refresh() {
        loadBadges(force = true)
    }

    /**
     * Suspend function that calls the API to fetch streak & badge status for current user.
     * Returns parsed [BadgeResponse] or null if user not logged in.
     */
    suspend fun streakBadgeStatus(): BadgeResponse? = withContext(Dispatchers.IO) {
        val userUid = FirebaseUtils.getUserUid()
        // An empty id is treated the same as a missing one.
        if (userUid.isNullOrEmpty()) {
            Timber.tag("StreakVM").w("No user id")
            return@withContext null
        }

        Timber.tag("StreakVM").i("Fetching badge status")

        // Build API request and perform network call.
        val streakBadgesStatusModal = StreakUidModal(userUid)
        // A null data throws, so the caller reports it as a load failure.
        return@withContext streakBadgeApiUseCase
            .getStreakBadgesStatus(streakBadgesStatusModal)
            .data ?: throw Exception("Failed to load badges")
    }
}
