/*
 * Supplies the post-migrate hook for the 16-to-17 step. The connection overload defers to the
 * interface's default method, and the SupportSQLiteDatabase overload has an empty body.
 */
package com.obmefen.blocker.data.database;

import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PendingListDeleteSpec implements AutoMigrationSpec {
    public static final int $stable = 0;

    @Override
    public void onPostMigrate(SQLiteConnection db) {
        AutoMigrationSpec.super.onPostMigrate(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
        // Nothing to do after the pending list table is dropped
    }
}
