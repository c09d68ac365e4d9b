/*
 * Jumps the pager straight to its final page, without animation.
 */
package com.obmefen.blocker.launcher_screen.new_onboarding

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToLastPage(pagerState: PagerState) {
    // Pages are zero-based, so five pages give index 4.
    val lastPage = pagerState.pageCount - 1
    pagerState.scrollToPage(lastPage)
}
