package com.obmefen.blocker.streak_screen.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that updates only the timer on each emitted tick.
 */
internal class TimerOnlyCollector(private val viewModel: StreakViewModel) :
    FlowCollector<Unit> {
    /**
     * The emitted Unit carries no data; each tick only triggers a timer refresh.
     */
    override suspend fun emit(value: Unit) {
        viewModel.updateTimerOnly()
    }
}
