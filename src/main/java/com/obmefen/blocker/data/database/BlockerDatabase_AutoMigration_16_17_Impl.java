/*
 * Moves the schema from version 16 to 17 by dropping pendinglist and then running
 * PendingListDeleteSpec's post-migrate hook. The DROP has no IF EXISTS, so it needs the table that
 * the 15-to-16 step created.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

public final class BlockerDatabase_AutoMigration_16_17_Impl extends Migration {
    public static final int $stable = 8;
    private final AutoMigrationSpec callback;

    public BlockerDatabase_AutoMigration_16_17_Impl() {
        super(16, 17);
        this.callback = new PendingListDeleteSpec();
    }

    @Override
    public void migrate(SQLiteConnection db) {
        SQLite.execSQL(db, "DROP TABLE `pendinglist`");
        this.callback.onPostMigrate(db);
    }
}
