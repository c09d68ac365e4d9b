/*
 * Steps the database from version 7 to 8 with an empty migrate, leaving every table and row as it
 * was.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_7_8_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_7_8_Impl() {
        super(7, 8);
    }

    @Override
    public void migrate(SQLiteConnection db) {
    }
}
