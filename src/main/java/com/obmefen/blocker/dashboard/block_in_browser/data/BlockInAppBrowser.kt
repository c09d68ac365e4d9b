/*
 * Maps one row of the block_in_app_browser table, holding an app's package name and app name, plus
 * a factory that sets the primary key from a random number.
 */
package com.obmefen.blocker.dashboard.block_in_browser.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "block_in_app_browser")
data class BlockInAppBrowser(
    @PrimaryKey @ColumnInfo(name = "id") var id: Long,
    @ColumnInfo(name = "package_name") var packageName: String,
    @ColumnInfo(name = "app_name") var appName: String
) {
    companion object {
        /**
         * Callers pass only the two names; the id comes from generateId, so the key does not
         * follow from the package name.
         */
        fun createBlockInAppBrowser(packageName: String, appName: String): BlockInAppBrowser {
            return BlockInAppBrowser(
                generateId(),
                packageName, appName
            )
        }

        /**
         * Picks a random id from 0 to Long.MAX_VALUE inclusive.
         */
        fun generateId(): Long {
            return (0L..Long.MAX_VALUE).random()
        }
    }
}
