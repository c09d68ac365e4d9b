/*
 * Steps the database from version 5 to 6 with an empty migrate, leaving every table and row as it
 * was.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_5_6_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_5_6_Impl() {
        super(5, 6);
    }

    @Override
    public void migrate(SQLiteConnection db) {
    }
}
