/*
 * Steps the database from version 19 to 20 with an empty migrate, leaving every table and row as
 * it was.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_19_20_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_19_20_Impl() {
        super(19, 20);
    }

    @Override
    public void migrate(SQLiteConnection db) {
    }
}
