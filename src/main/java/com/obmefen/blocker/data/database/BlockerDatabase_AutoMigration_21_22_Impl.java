/*
 * Moves the schema from version 21 to 22 by creating the website_usage table with an autoincrement
 * id and two indexes.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_21_22_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_21_22_Impl() {
        super(21, 22);
    }

    @Override
    public void migrate(SQLiteConnection db) {
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `website_usage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateString` TEXT NOT NULL, `hourOfDay` INTEGER NOT NULL, `domain` TEXT NOT NULL, `browserPackage` TEXT NOT NULL, `firstAccessedAt` INTEGER NOT NULL, `lastAccessedAt` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL)");
        // The unique index allows only one row per dateString, hourOfDay, domain and
        // browserPackage, so a second insert for the same date, hour, domain and browser conflicts
        // instead of adding a row. The index on dateString alone lets lookups by date use an
        // index.
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_website_usage_dateString_hourOfDay_domain_browserPackage` ON `website_usage` (`dateString`, `hourOfDay`, `domain`, `browserPackage`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_website_usage_dateString` ON `website_usage` (`dateString`)");
    }
}
