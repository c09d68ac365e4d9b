package com.obmefen.blocker.stats_analytics.block_screens.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenDayStats
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenWeekStats
import com.obmefen.blocker.stats_analytics.block_screens.domain.usecase.GetBlockScreenStatsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Refresh policy: cached data for a period is always shown first. An already-loaded *historical*
 * period is served from cache without fetching again. The **current** day/week (index `0`) is
 * reused within [CURRENT_PERIOD_TTL_MS] and fetched again once older. [refresh] always fetches.
 */
class BlockScreensViewModel(
  private val getBlockScreenStats: GetBlockScreenStatsUseCase,
) : ViewModel() {
  private val _uiState = MutableStateFlow(BlockScreensUiState())
  val uiState: StateFlow<BlockScreensUiState> = _uiState.asStateFlow()

  private val dayCache = mutableMapOf<Int, Cached<BlockScreenDayStats>>()
  private val weekCache = mutableMapOf<Int, Cached<BlockScreenWeekStats>>()
  private var dayJob: Job? = null
  private var weekJob: Job? = null

  /**
   * Both periods load up front, so switching tabs already has data to show.
   */
  init {
    loadDay(0)
    loadWeek(0)
  }

  /** Index `0` = current day/week — eligible for short TTL refresh when revisiting the screen. */
  private fun isFresh(targetKey: Int, loadedAt: Long?): Boolean =
    loadedAt != null &&
      (
        targetKey > 0 ||
          System.currentTimeMillis() - loadedAt < CURRENT_PERIOD_TTL_MS
      )

  private fun loadDay(
    dayIndex: Int,
    force: Boolean = false,
  ) {
    val cached = dayCache[dayIndex]
    // Always paint cache if present; skip the fetch when the cached entry is still fresh.
    dayJob?.cancel()
    if (cached != null) _uiState.update { it.copy(dayStats = cached.value) }
    // A forced call skips this check but still paints the cached value first.
    if (!force && isFresh(dayIndex, cached?.loadedAt)) return

    // Cancelling keeps an earlier fetch from landing after this one and overwriting its dayStats.
    dayJob?.cancel()
    dayJob = viewModelScope.launch {
      val fresh = getBlockScreenStats.getDay(dayIndex)
      // The timestamp is taken when the fetch completes, so the TTL counts from arrival.
      dayCache[dayIndex] = Cached(fresh, System.currentTimeMillis())
      _uiState.update { it.copy(dayStats = fresh) }
    }
  }

  private fun loadWeek(
    weekIndex: Int,
    force: Boolean = false,
  ) {
    val cached = weekCache[weekIndex]
    weekJob?.cancel()
    if (cached != null) _uiState.update { it.copy(weekStats = cached.value) }
    if (!force && isFresh(weekIndex, cached?.loadedAt)) return

    weekJob?.cancel()
    weekJob = viewModelScope.launch {
      val fresh = getBlockScreenStats.getWeek(weekIndex)
      weekCache[weekIndex] = Cached(fresh, System.currentTimeMillis())
      _uiState.update { it.copy(weekStats = fresh) }
    }
  }

  /** Force-refresh the currently selected day and week. */
  fun refresh() {
    loadDay(_uiState.value.selectedDayIndex, force = true)
    loadWeek(_uiState.value.selectedWeekIndex, force = true)
  }

  fun selectDay(dayOffset: Int) {
    // The index is stored before loading so that refresh targets the period just picked.
    _uiState.update { it.copy(selectedDayIndex = dayOffset) }
    loadDay(dayOffset)
  }

  fun selectWeek(weekOffset: Int) {
    _uiState.update { it.copy(selectedWeekIndex = weekOffset) }
    loadWeek(weekOffset)
  }

  fun setTab(weekly: Boolean) {
    _uiState.update { it.copy(isWeeklyTab = weekly) }
  }

  private companion object {
    /** How long a *current* day/week payload is treated as fresh before it is fetched again. */
    const val CURRENT_PERIOD_TTL_MS = 30_000L
  }

  /**
   * loadedAt is wall-clock milliseconds and is compared against CURRENT_PERIOD_TTL_MS.
   */
  private data class Cached<T>(
    val value: T,
    val loadedAt: Long,
  )
}
