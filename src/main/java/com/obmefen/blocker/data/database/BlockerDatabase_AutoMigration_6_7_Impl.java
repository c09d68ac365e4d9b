/*
 * Steps the database from version 6 to 7 with an empty migrate, so no table, column or row
 * changes.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_6_7_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_6_7_Impl() {
        super(6, 7);
    }

    @Override
    public void migrate(SQLiteConnection db) {
    }
}
