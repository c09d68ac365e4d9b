/*
 * Steps the database from version 8 to 9 with an empty migrate, so no table, column or row
 * changes.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_8_9_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_8_9_Impl() {
        super(8, 9);
    }

    @Override
    public void migrate(SQLiteConnection db) {
    }
}
