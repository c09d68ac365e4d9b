/*
 * Pairs an app's package, name and icon with a blocked flag that can change.
 */
package com.obmefen.blocker.dashboard.block_in_browser.domain.model

import android.graphics.drawable.Drawable

/**
 * Equality includes isBlocked, so toggling it changes this model's hashCode.
 */
data class BlockInAppBrowserModel(
    val packageName: String?,
    val appName: String?,
    var isBlocked: Boolean,
    val appIcon: Drawable
)
