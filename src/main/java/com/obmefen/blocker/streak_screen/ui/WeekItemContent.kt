/*
 * Renders each lazy-list row as the CurrentWeekStatus of the week at its index.
 */
package com.obmefen.blocker.streak_screen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obmefen.blocker.streak_screen.ui.compose_components.CurrentWeekStatus

private class WeekItemContent(
    private val items: List<WeekData>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Modifier.animateItem needs the LazyItemScope receiver; it lets the row animate when it
        // moves, appears or leaves.
        with(scope) { CurrentWeekStatus(items[index], Modifier.animateItem()) }
    }
}
