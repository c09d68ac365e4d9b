/*
 * Keeps the stats screen state in one StateFlow and fills it from two use cases: daily and weekly
 * summaries, plus detail for one chosen app. Each selection first writes the new index into state.
 * A load method then shows any cached result at once and, unless that entry is still fresh, starts
 * a fetch that replaces the previous job of its kind. Cached past periods never expire, while the
 * current period is refetched after thirty seconds. Picking a day or week also reloads the open
 * app's detail for the matching day offset.
 */
package com.obmefen.blocker.stats_analytics.dashboard.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.stats_analytics.app_detail.domain.model.AppDetailStatsEntity
import com.obmefen.blocker.stats_analytics.app_detail.domain.usecase.GetAppDetailStatsUseCase
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.DailyStatsEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.WeeklyStatsEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.usecase.GetStatsAnalyticsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StatsAnalyticsViewModel(
    private val getStatsAnalyticsUseCase: GetStatsAnalyticsUseCase,
    private val getAppDetailStatsUseCase: GetAppDetailStatsUseCase,
) : ViewModel() {

    /**
     * All screen fields live in this one state, and each write goes through update on a copy, so a
     * load only changes its own fields and leaves the others as they were.
     */
    private val _uiState = MutableStateFlow(StatsUiState())
    val uiState: StateFlow<StatsUiState> = _uiState.asStateFlow()

    // 캐시: 기간 인덱스별로 결과를 보관.
    // App detail 은 (앱, daysAgo) 키로 별도 캐시 유지.
    private val dailyCache = mutableMapOf<Int, CachedStats<DailyStatsEntity>>()
    private val weeklyCache = mutableMapOf<Int, CachedStats<WeeklyStatsEntity>>()
    /**
     * Keyed by package and day offset; it has no timestamp because only past days are stored, and
     * those are never refetched.
     */
    private val appDetailCache = mutableMapOf<Pair<String, Int>, AppDetailStatsEntity>()

    /**
     * One job per kind of load, so a new request can cancel the one it replaces, and a slow
     * earlier result cannot overwrite a newer selection.
     */
    private var dailyJob: Job? = null
    private var weeklyJob: Job? = null
    private var appDetailJob: Job? = null

    data class CachedStats<T>(val value: T, val loadedAt: Long)

    // "현재 기간"(idx == 0) 은 30초 TTL.
    // 과거 기간(idx > 0) 은 만료 없이 재사용.
    private fun isFresh(idx: Int, loadedAt: Long?): Boolean {
        if (loadedAt == null) return false
        if (idx > 0) return true
        /**
         * For the current period, data loaded 20000 ms ago gives 20000 < 30000 and is reused; data
         * loaded 40000 ms ago is fetched again.
         */
        return System.currentTimeMillis() - loadedAt < CURRENT_PERIOD_TTL_MS
    }

    /**
     * Permissions are read before the first loads, and both loads use the default indices of a new
     * StatsUiState.
     */
    init {
        refreshPermissions()
        loadDaily(_uiState.value.selectedDayIndex)
        loadWeekly(_uiState.value.selectedWeekIndex)
    }

    fun loadAppDetail(packageName: String, daysAgo: Int = _uiState.value.selectedDayIndex) {
        val key = packageName to daysAgo
        val cached = appDetailCache[key]
        // A cache hit still cancels any detail fetch in flight; otherwise that older fetch could
        // finish later and replace this result.
        if (cached != null) {
            appDetailJob?.cancel()
            _uiState.update {
                it.copy(
                    currentAppPackage = packageName,
                    appDetailStats = cached,
                    isLoading = false
                )
            }
            return
        }
        appDetailJob?.cancel()
        appDetailJob = viewModelScope.launch {
            _uiState.update {
                it.copy(currentAppPackage = packageName, isLoading = true)
            }
            // Today's detail (daysAgo 0) is never stored, so it is fetched again on every call.
            val detail = getAppDetailStatsUseCase.invoke(packageName, daysAgo)
            // 과거 기간(daysAgo > 0) 결과만 캐시.
            if (daysAgo > 0) appDetailCache[key] = detail
            _uiState.update {
                it.copy(
                    appDetailStats = detail,
                    isLoading = false
                )
            }
        }
    }

    private fun loadDaily(dayIndex: Int) {
        // Cached data is shown even when stale, so the chart keeps its values while a refresh
        // runs.
        dailyCache[dayIndex]?.let { cached ->
            _uiState.update { it.copy(dailyStats = cached.value) }
        }
        // Cancelling before the freshness check also stops a fetch for a previously selected day
        // from landing after this selection.
        dailyJob?.cancel()
        if (isFresh(dayIndex, dailyCache[dayIndex]?.loadedAt)) return
        dailyJob = viewModelScope.launch {
            val data = getStatsAnalyticsUseCase.getDaily(dayIndex)
            dailyCache[dayIndex] = CachedStats(data, System.currentTimeMillis())
            _uiState.update { it.copy(dailyStats = data) }
        }
    }

    /**
     * Same steps as loadDaily, using week indices and the weekly cache.
     */
    private fun loadWeekly(weekIndex: Int) {
        weeklyCache[weekIndex]?.let { cached ->
            _uiState.update { it.copy(weeklyStats = cached.value) }
        }
        weeklyJob?.cancel()
        if (isFresh(weekIndex, weeklyCache[weekIndex]?.loadedAt)) return
        weeklyJob = viewModelScope.launch {
            val data = getStatsAnalyticsUseCase.getWeekly(weekIndex)
            weeklyCache[weekIndex] = CachedStats(data, System.currentTimeMillis())
            _uiState.update { it.copy(weeklyStats = data) }
        }
    }

    fun refreshPermissions() {
        val perms = getStatsAnalyticsUseCase.permissions()
        _uiState.update {
            it.copy(
                hasAppUsageAccess = perms.hasAppUsageAccess,
                hasWebsiteTracking = perms.hasWebsiteTracking
            )
        }
    }

    /**
     * Goes through the caches, so a past period that is already loaded is not fetched again, and
     * the current one is fetched only after the TTL.
     */
    fun reload() {
        loadDaily(_uiState.value.selectedDayIndex)
        loadWeekly(_uiState.value.selectedWeekIndex)
    }

    fun selectDay(daysAgo: Int) {
        _uiState.update { it.copy(selectedDayIndex = daysAgo) }
        loadDaily(daysAgo)
        // 선택된 날짜에 맞춰 현재 app detail 자동 reload (캐시 hit 이면 즉시 응답).
        _uiState.value.currentAppPackage?.let { loadAppDetail(it, daysAgo) }
    }

    /**
     * The detail offset is weeksAgo * 7, so week 2 asks for the app's detail 14 days back.
     */
    fun selectWeek(weeksAgo: Int) {
        _uiState.update { it.copy(selectedWeekIndex = weeksAgo) }
        loadWeekly(weeksAgo)
        // weeksAgo → daysAgo = weeksAgo * 7 로 환산해 detail 요청.
        _uiState.value.currentAppPackage?.let { loadAppDetail(it, weeksAgo * 7) }
    }

    /**
     * Only switches which tab is shown; no data is loaded here.
     */
    fun setTab(isWeekTab: Boolean) = _uiState.update { it.copy(isWeeklyTab = isWeekTab) }

    private companion object {
        const val CURRENT_PERIOD_TTL_MS = 30_000L
    }
}
