/*
 * Steps the database from version 13 to 14 with an empty migrate, leaving every table and row as
 * it was.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_13_14_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_13_14_Impl() {
        super(13, 14);
    }

    @Override
    public void migrate(SQLiteConnection db) {
    }
}
