/*
 * Steps the database from version 4 to 5 with an empty migrate, so no table, column or row
 * changes.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_4_5_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_4_5_Impl() {
        super(4, 5);
    }

    @Override
    public void migrate(SQLiteConnection db) {
    }
}
