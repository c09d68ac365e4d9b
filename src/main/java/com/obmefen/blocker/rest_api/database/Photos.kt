/*
 * Defines the Room entity stored in the photos table, one row per photo, which PhotoDaoImpl reads
 * and writes through the photosDao of BlockerDatabase.
 */
package com.obmefen.blocker.rest_api.database

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The id column alone is the primary key, so no two rows can share an id.
 */
@Entity(tableName = "photos", primaryKeys = ["id"])
data class Photos constructor(
    @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "page_url")
    var pageUrl: String,
    @ColumnInfo(name = "large_image_url")
    var largeImageUrl: String,
    @ColumnInfo(name = "user_id")
    var userId: Long,
    @ColumnInfo(name = "user")
    var user: String,
) {
    companion object {
        /**
         * Passes its arguments to the constructor in the same order.
         */
        fun createPhotos(id: Long, pageUrl: String, largeImageUrl: String, userId: Long, user: String): Photos {
            return Photos(id, pageUrl, largeImageUrl, userId, user)
        }
    }
}
