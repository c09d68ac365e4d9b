/*
 * Moves the schema from version 9 to 10. It creates the photos table and rebuilds focus_profile so
 * that the integer id becomes the first column and an AUTOINCREMENT primary key.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_9_10_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_9_10_Impl() {
        super(9, 10);
    }

    @Override
    public void migrate(SQLiteConnection db) {
        // Because photos uses an AUTOINCREMENT integer id, SQLite never reuses an id, even after
        // rows are deleted.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `photos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page_url` TEXT NOT NULL, `large_image_url` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `user` TEXT NOT NULL)");
        // The rebuild creates _new_focus_profile, copies every row with its id unchanged, drops
        // the old table and renames the new one. This order keeps the data until the copy exists
        // and frees the name before the rename.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `_new_focus_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_title` TEXT NOT NULL, `start_time_min` INTEGER NOT NULL, `start_time_hour` INTEGER NOT NULL, `end_time_min` INTEGER NOT NULL, `end_time_hour` INTEGER NOT NULL, `allowed_apps` TEXT NOT NULL, `focus_profile_weeklist` TEXT NOT NULL, `start_request_code` INTEGER NOT NULL, `end_request_code` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `allowed_apps_number` INTEGER NOT NULL)");
        SQLite.execSQL(db, "INSERT INTO `_new_focus_profile` (`id`,`profile_title`,`start_time_min`,`start_time_hour`,`end_time_min`,`end_time_hour`,`allowed_apps`,`focus_profile_weeklist`,`start_request_code`,`end_request_code`,`is_enabled`,`allowed_apps_number`) SELECT `id`,`profile_title`,`start_time_min`,`start_time_hour`,`end_time_min`,`end_time_hour`,`allowed_apps`,`focus_profile_weeklist`,`start_request_code`,`end_request_code`,`is_enabled`,`allowed_apps_number` FROM `focus_profile`");
        SQLite.execSQL(db, "DROP TABLE `focus_profile`");
        SQLite.execSQL(db, "ALTER TABLE `_new_focus_profile` RENAME TO `focus_profile`");
    }
}
