package com.obmefen.blocker.data.database;

import unnamed.DatabaseConnection;
import unnamed.LazyFactory;
import unnamed.SchemaMigration;

public final class BlockerDatabase_AutoMigration_18_19_Impl extends SchemaMigration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_18_19_Impl() {
        super(18, 19);
    }

    @Override // unnamed.SchemaMigration
    public void migrate(DatabaseConnection db) {
        // With AUTOINCREMENT, ids of deleted events are never reused. packageName and blockedValue
        // may be NULL; every other column is required.
        LazyFactory.execSql("CREATE TABLE IF NOT EXISTS `block_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feature` TEXT NOT NULL, `packageName` TEXT, `blockedValue` TEXT, `isSynced` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `dateString` TEXT NOT NULL)", db);
    }
}
