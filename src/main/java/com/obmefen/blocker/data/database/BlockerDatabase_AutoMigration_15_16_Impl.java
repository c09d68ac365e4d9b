/*
 * Moves the schema from version 15 to 16 by creating the pendinglist table with a text id key. The
 * unique index on feature_name means two rows with the same feature_name can never both be stored.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_15_16_Impl extends Migration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_15_16_Impl() {
        super(15, 16);
    }

    @Override
    public void migrate(SQLiteConnection db) {
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `pendinglist` (`feature_name` TEXT NOT NULL, `feature_id` INTEGER NOT NULL, `action_id` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_pendinglist_feature_name` ON `pendinglist` (`feature_name`)");
    }
}
