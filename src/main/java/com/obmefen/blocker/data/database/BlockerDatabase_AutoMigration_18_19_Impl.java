/*
 * Moves the schema from version 18 to 19 by creating block_events, whose integer id SQLite assigns
 * through AUTOINCREMENT. In this table packageName and blockedValue may be NULL, while feature,
 * isSynced, timestamp and dateString are required.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_18_19_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_18_19_Impl() {
        super(18, 19);
    }

    @Override
    public void migrate(SQLiteConnection db) {
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `block_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feature` TEXT NOT NULL, `packageName` TEXT, `blockedValue` TEXT, `isSynced` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `dateString` TEXT NOT NULL)");
    }
}
