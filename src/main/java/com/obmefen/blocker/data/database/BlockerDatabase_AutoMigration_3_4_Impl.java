/*
 * Steps the database from version 3 to 4 with an empty migrate, leaving every table and row as it
 * was.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_3_4_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_3_4_Impl() {
        super(3, 4);
    }

    @Override
    public void migrate(SQLiteConnection db) {
    }
}
