/*
 * Moves the schema from version 10 to 11 by rebuilding the blocklist, whiteList and focus_profile
 * tables so that each ends with a NOT NULL text id as its primary key. Each rebuild uses SQLite's
 * copy-and-swap steps, because SQLite cannot change a table's key or column constraints in place.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_10_11_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_10_11_Impl() {
        super(10, 11);
    }

    @Override
    public void migrate(SQLiteConnection db) {
        // Order matters in each rebuild. Rows are copied into the new table before the old one is
        // dropped, and the rename comes last because the old name must be free first. A row with
        // NULL in any copied column makes the INSERT fail under the new NOT NULL rules.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `_new_blocklist` (`app_name` TEXT NOT NULL, `app_package_name` TEXT NOT NULL, `is_app` INTEGER NOT NULL, `type` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "INSERT INTO `_new_blocklist` (`app_name`,`app_package_name`,`is_app`,`type`,`id`) SELECT `app_name`,`app_package_name`,`is_app`,`type`,`id` FROM `blocklist`");
        SQLite.execSQL(db, "DROP TABLE `blocklist`");
        SQLite.execSQL(db, "ALTER TABLE `_new_blocklist` RENAME TO `blocklist`");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `_new_whiteList` (`app_name_white` TEXT NOT NULL, `app_package_name_white` TEXT NOT NULL, `is_app` INTEGER NOT NULL, `type` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "INSERT INTO `_new_whiteList` (`app_name_white`,`app_package_name_white`,`is_app`,`type`,`id`) SELECT `app_name_white`,`app_package_name_white`,`is_app`,`type`,`id` FROM `whiteList`");
        SQLite.execSQL(db, "DROP TABLE `whiteList`");
        SQLite.execSQL(db, "ALTER TABLE `_new_whiteList` RENAME TO `whiteList`");
        // At version 10, focus_profile has an integer autoincrement id. Copying it into the TEXT
        // id column stores it as text under SQLite type affinity, so id 7 becomes '7'.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `_new_focus_profile` (`profile_title` TEXT NOT NULL, `start_time_min` INTEGER NOT NULL, `start_time_hour` INTEGER NOT NULL, `end_time_min` INTEGER NOT NULL, `end_time_hour` INTEGER NOT NULL, `allowed_apps` TEXT NOT NULL, `focus_profile_weeklist` TEXT NOT NULL, `start_request_code` INTEGER NOT NULL, `end_request_code` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `id` TEXT NOT NULL, `allowed_apps_number` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "INSERT INTO `_new_focus_profile` (`profile_title`,`start_time_min`,`start_time_hour`,`end_time_min`,`end_time_hour`,`allowed_apps`,`focus_profile_weeklist`,`start_request_code`,`end_request_code`,`is_enabled`,`id`,`allowed_apps_number`) SELECT `profile_title`,`start_time_min`,`start_time_hour`,`end_time_min`,`end_time_hour`,`allowed_apps`,`focus_profile_weeklist`,`start_request_code`,`end_request_code`,`is_enabled`,`id`,`allowed_apps_number` FROM `focus_profile`");
        SQLite.execSQL(db, "DROP TABLE `focus_profile`");
        SQLite.execSQL(db, "ALTER TABLE `_new_focus_profile` RENAME TO `focus_profile`");
    }
}
