package com.obmefen.blocker.data.database.synclist

/**
 * One synced app (table synclist). id is assigned by the database; 0 means not stored yet.
 */
data class SyncList @JvmOverloads constructor(
    var appName: String?,
    var appPackageName: String?,
    var isApp: Boolean,
    var type: String?,
    var id: Int = 0
)
