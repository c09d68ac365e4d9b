package com.obmefen.blocker.data.database;

import unnamed.DatabaseConnection;
import unnamed.SchemaMigration;

public final class BlockerDatabase_AutoMigration_13_14_Impl extends SchemaMigration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_13_14_Impl() {
        super(13, 14);
    }

    /**
     * Version bump only. No SQL runs between 13 and 14.
     */
    @Override // unnamed.SchemaMigration
    public void migrate(DatabaseConnection db) {
    }
}
