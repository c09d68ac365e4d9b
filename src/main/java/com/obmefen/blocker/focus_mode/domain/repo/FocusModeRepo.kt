package com.obmefen.blocker.focus_mode.domain.repo

/** Quick focus: its duration, session timestamps, on/off switch and the apps allowed meanwhile. */
interface FocusModeRepo {
    fun getDuration(): Long
    fun setDuration(minutes: Long)
    fun getCurrentFocusModeDuration(): Long
    fun setCurrentFocusModeDuration(minutes: Long)
    fun getStartTimeStamp(): Long
    fun setStartTimeStamp(time: Long)
    fun getEndTimeStamp(): Long
    fun setEndTimeStamp(time: Long)
    fun isFocusModeOn(): Boolean
    fun setFocusMode(isOn: Boolean)
    fun setAllowedApps(allowedApps: List<String>)
    fun getAllowedApps(listener: FocusModeRepoImpl.OnGetAllowedAppsListener)
    suspend fun getAllowedApps(): List<String>
    suspend fun isAppExist(packageName: String): Boolean
    suspend fun getForegroundAppsPackageName(): String?
    fun isDoNotDisturbGranted(): Boolean
    fun enterFocusMode()
    fun exitFocusMode()
}
