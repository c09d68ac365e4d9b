/*
 * Steps the database from version 1 to 2 with an empty migrate, so no table, column or row
 * changes.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_1_2_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_1_2_Impl() {
        super(1, 2);
    }

    @Override
    public void migrate(SQLiteConnection db) {
    }
}
