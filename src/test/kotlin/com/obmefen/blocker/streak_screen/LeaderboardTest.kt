package com.obmefen.blocker.streak_screen

import android.os.Looper
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.PagingSource
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.streak_screen.domain.usecases.StreakUseCases
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto
import com.obmefen.blocker.streak_screen.leader_board.data.datasource.LeaderboardRemoteDataSource
import com.obmefen.blocker.streak_screen.leader_board.domain.usecase.GetLeaderboardUseCase
import com.obmefen.blocker.streak_screen.ui.StreakViewModel
import com.obmefen.blocker.streak_screen.badge.BadgeUiState
import com.obmefen.blocker.streak_screen.badge.StreakBadgeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer

/** The streak's day count reaches the replacement server; the leaderboard ranks it and badges are claimed from it. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {
    private lateinit var server: CloudFunctionsServer

    @Before
    fun setUp() {
        server = CloudFunctionsServer.start(0)
        pointAppAtServer(server)
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    @Test
    fun signedInStreakShowsOnTheLeaderboardWithItsDays() = runBlocking {
        FirebaseAuth.getInstance().signInAnonymously()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val useCases = KoinJavaComponent.get<StreakUseCases>(StreakUseCases::class.java)
        useCases.setIsUserStartedJourneyUseCase(true)
        val start = System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L
        useCases.setUserStreakStartTimeUseCase(start)
        // Preference writes land in the background: wait until they read back.
        repeat(500) { if (useCases.getUserStreakStartTimeUseCase() != start || !useCases.getIsUserStartedJourneyUseCase()) Thread.sleep(10) }
        val viewModel = KoinJavaComponent.get<StreakViewModel>(StreakViewModel::class.java)
        repeat(1000) { if (viewModel.uiState.value.completedDays != 4) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(4, viewModel.uiState.value.completedDays)

        val source = KoinJavaComponent.get<LeaderboardRemoteDataSource>(LeaderboardRemoteDataSource::class.java)
        var page: PagingSource.LoadResult.Page<Int, LeaderboardItemDto>? = null
        repeat(500) {
            if (page?.data?.isNotEmpty() != true) {
                Thread.sleep(20)
                page = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
            }
        }
        assertEquals(listOf(Triple(uid, 4, 1)), page!!.data.map { Triple(it.uid, it.count, it.rank) })
        assertEquals(null, page!!.nextKey)
    }

    @Test
    fun reachedBadgeIsClaimedOnceThroughTheServer() = runBlocking {
        FirebaseAuth.getInstance().signInAnonymously()
        val useCases = KoinJavaComponent.get<StreakUseCases>(StreakUseCases::class.java)
        useCases.setIsUserStartedJourneyUseCase(true)
        val start = System.currentTimeMillis() - 8 * 24 * 60 * 60 * 1000L
        useCases.setUserStreakStartTimeUseCase(start)
        // Preference writes land in the background: wait until they read back.
        repeat(500) { if (useCases.getUserStreakStartTimeUseCase() != start || !useCases.getIsUserStartedJourneyUseCase()) Thread.sleep(10) }
        val streak = KoinJavaComponent.get<StreakViewModel>(StreakViewModel::class.java)
        repeat(1000) { if (streak.uiState.value.completedDays != 8) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        val badges = KoinJavaComponent.get<StreakBadgeViewModel>(StreakBadgeViewModel::class.java)
        fun loaded() = badges.uiState.value as? BadgeUiState.Success
        repeat(1000) { if (loaded()?.currentStreak != 8) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(listOf(2, 7), loaded()!!.badgeItems.filter { it.isAchieved }.map { it.day })
        assertEquals(31, loaded()!!.nextBadgeDay)

        badges.claimBadge(7)
        repeat(1000) { if (loaded()?.badgeItems?.any { it.isClaimed } != true) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(listOf(7), loaded()!!.badgeItems.filter { it.isClaimed }.map { it.day })
    }

    @Test
    fun leaderboardLoadsAgainWhenRefreshed() {
        FirebaseAuth.getInstance().signInAnonymously()
        val presenter = object : PagingDataPresenter<LeaderboardItemDto>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<LeaderboardItemDto>) {}
        }
        val leaderboard = KoinJavaComponent.get<GetLeaderboardUseCase>(GetLeaderboardUseCase::class.java)
        val job = CoroutineScope(Dispatchers.Main).launch { leaderboard().collectLatest(presenter::collectFrom) }
        fun loaded() = presenter.loadStateFlow.value?.refresh is LoadState.NotLoading
        repeat(500) { if (!loaded()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        presenter.refresh()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(job.isActive && loaded())
        job.cancel()
    }
}
