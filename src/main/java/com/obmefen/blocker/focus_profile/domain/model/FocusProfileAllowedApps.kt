/*
 * Pairs an AppsInfo entry with a flag saying whether that app is allowed.
 */
package com.obmefen.blocker.focus_profile.domain.model

import com.obmefen.blocker.model.AppsInfo

data class FocusProfileAllowedApps(
    val app: AppsInfo,
    val isAllowed: Boolean
)
