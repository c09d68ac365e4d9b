/*
 * Turns isPageTextVisible on when the pager's current page equals page; it never sets it back to
 * false.
 */
package com.obmefen.blocker.launcher_screen

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState

fun updatePageTextVisibility(
    pagerState: PagerState,
    page: Int,
    isPageTextVisible: MutableState<Boolean>
) {
    if (pagerState.currentPage == page) isPageTextVisible.value = true
}
