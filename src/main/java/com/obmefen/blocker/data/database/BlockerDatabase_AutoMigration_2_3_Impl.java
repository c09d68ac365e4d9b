/*
 * Steps the database from version 2 to 3 with an empty migrate, so no table, column or row
 * changes.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_2_3_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_2_3_Impl() {
        super(2, 3);
    }

    @Override
    public void migrate(SQLiteConnection db) {
    }
}
