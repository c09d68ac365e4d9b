package com.obmefen.blocker.launcher_screen

import unnamed.MutableState
import unnamed.PagerState

fun updatePageTextVisibility(
    pagerState: PagerState,
    page: Int,
    isPageTextVisible: MutableState<Boolean>
) {
    // Only ever sets visibility to true, and only when this page is the current one.
    if (pagerState.currentPage == page) isPageTextVisible.value = true
}
