package com.obmefen.blocker.focus_profile.ui.inter_face

import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile

/** A profile row's allowed-apps button was tapped. */
interface OnFocusAllowedAppsClicked {
    fun onAllowedAppsClick(focusProfile: FocusProfile?)
}
