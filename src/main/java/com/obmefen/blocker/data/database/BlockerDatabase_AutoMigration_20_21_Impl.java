/*
 * Steps the database from version 20 to 21 with an empty migrate, leaving every table and row as
 * it was.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_20_21_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_20_21_Impl() {
        super(20, 21);
    }

    @Override
    public void migrate(SQLiteConnection db) {
    }
}
