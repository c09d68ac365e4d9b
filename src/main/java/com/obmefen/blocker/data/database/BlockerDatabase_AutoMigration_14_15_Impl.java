package com.obmefen.blocker.data.database;

import unnamed.DatabaseConnection;
import unnamed.SchemaMigration;

public final class BlockerDatabase_AutoMigration_14_15_Impl extends SchemaMigration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_14_15_Impl() {
        super(14, 15);
    }

    /**
     * Version bump only. No SQL runs between 14 and 15.
     */
    @Override // unnamed.SchemaMigration
    public void migrate(DatabaseConnection db) {
    }
}
