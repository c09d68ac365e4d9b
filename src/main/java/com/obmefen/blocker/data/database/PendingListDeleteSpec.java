package com.obmefen.blocker.data.database;

import unnamed.DatabaseConnection;
import unnamed.MigrationCallback;
import unnamed.SqliteDatabase;

/**
 * Post-migration hook attached to the 16→17 step that drops pendinglist.
 */
public final class PendingListDeleteSpec implements MigrationCallback {
    public static final int $stable = 0;

    @Override // unnamed.MigrationCallback
    public void onPostMigrate(DatabaseConnection db) {
        // Hands off to the interface's default handling. The SqliteDatabase overload below does
        // nothing.
        MigrationCallback.super.onPostMigrate(db);
    }

    @Override // unnamed.MigrationCallback
    public void onPostMigrate(SqliteDatabase db) {
        // Nothing to do after the pending list table is dropped
    }
}
