/*
 * Steps the database from version 14 to 15 with an empty migrate, so no table, column or row
 * changes.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_14_15_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_14_15_Impl() {
        super(14, 15);
    }

    @Override
    public void migrate(SQLiteConnection db) {
    }
}
