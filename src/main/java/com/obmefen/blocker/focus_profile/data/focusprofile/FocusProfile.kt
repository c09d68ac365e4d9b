package com.obmefen.blocker.focus_profile.data.focusprofile

/**
 * One scheduled focus profile (table focus_profile). allowedApps holds the allowed package names
 * as text; allowedAppsNumber is set after construction.
 */
data class FocusProfile(
    var profileTitle: String,
    var startTimeMin: Int,
    var startTimeHour: Int,
    var endTimeMin: Int,
    var endTimeHour: Int,
    var allowedApps: String,
    var weekList: String,
    var startRequestCode: Int,
    var endRequestCode: Int,
    var isEnabled: Boolean,
    var id: String
) {
    var allowedAppsNumber: Int = 0
}
