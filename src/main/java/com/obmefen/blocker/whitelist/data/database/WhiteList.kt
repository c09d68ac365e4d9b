/*
 * Room entity for WhiteListTable rows; appName is the primary key, so two rows cannot share an app
 * name.
 */
package com.obmefen.blocker.whitelist.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WhiteListTable")
data class WhiteList(
    @PrimaryKey(autoGenerate = false)
    var appName: String,
    var appPackageName: String,
    var isApp: Boolean,
    var type: String,
    var id: String
)
