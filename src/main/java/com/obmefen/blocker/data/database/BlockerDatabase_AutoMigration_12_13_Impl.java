/*
 * Steps the database from version 12 to 13 with an empty migrate, so no table, column or row
 * changes.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_12_13_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_12_13_Impl() {
        super(12, 13);
    }

    @Override
    public void migrate(SQLiteConnection db) {
    }
}
