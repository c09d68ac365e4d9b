/*
 * Room entity for the SettingsList table, storing one keyword per row keyed by the string id.
 */
package com.obmefen.blocker.dashboard.block_settings_section.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SettingsList")
data class SettingsList (
    var keyWord: String,
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String
    )
