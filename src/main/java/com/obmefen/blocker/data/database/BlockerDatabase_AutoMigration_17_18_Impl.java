/*
 * Moves the schema from version 17 to 18 by adding five columns to blocklist. SQLite's ADD COLUMN
 * needs a default for any NOT NULL column, so existing rows get blocking_type 'ALWAYS',
 * daily_limit_mins 0 and current_usage_today_ms 0, while windows_json and last_reset_date start as
 * NULL.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_17_18_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_17_18_Impl() {
        super(17, 18);
    }

    @Override
    public void migrate(SQLiteConnection db) {
        SQLite.execSQL(db, "ALTER TABLE `blocklist` ADD COLUMN `blocking_type` TEXT NOT NULL DEFAULT 'ALWAYS'");
        SQLite.execSQL(db, "ALTER TABLE `blocklist` ADD COLUMN `windows_json` TEXT DEFAULT NULL");
        SQLite.execSQL(db, "ALTER TABLE `blocklist` ADD COLUMN `daily_limit_mins` INTEGER NOT NULL DEFAULT 0");
        SQLite.execSQL(db, "ALTER TABLE `blocklist` ADD COLUMN `current_usage_today_ms` INTEGER NOT NULL DEFAULT 0");
        SQLite.execSQL(db, "ALTER TABLE `blocklist` ADD COLUMN `last_reset_date` TEXT DEFAULT NULL");
    }
}
