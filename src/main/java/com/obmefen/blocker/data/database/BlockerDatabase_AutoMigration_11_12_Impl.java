/*
 * Moves the schema from version 11 to 12 by adding an empty settingslist table of keyword rows
 * keyed by a text id; IF NOT EXISTS leaves an existing table untouched.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_11_12_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_11_12_Impl() {
        super(11, 12);
    }

    @Override
    public void migrate(SQLiteConnection db) {
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `settingslist` (`key_word` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }
}
