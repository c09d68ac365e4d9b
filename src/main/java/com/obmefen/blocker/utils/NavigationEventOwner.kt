package com.obmefen.blocker.utils

import androidx.compose.runtime.Composable

/**
 * Gives the content the owner that back/navigation events are dispatched through. With the
 * activity-compose version the app uses, setContent already provides the activity's
 * OnBackPressedDispatcherOwner to BackHandler and NavHost, so the content runs under it as is.
 */
@Composable
fun ProvideNavigationEventOwner(content: @Composable () -> Unit) {
    content()
}
