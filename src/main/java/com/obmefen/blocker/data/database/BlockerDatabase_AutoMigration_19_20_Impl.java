package com.obmefen.blocker.data.database;

import unnamed.DatabaseConnection;
import unnamed.SchemaMigration;

public final class BlockerDatabase_AutoMigration_19_20_Impl extends SchemaMigration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_19_20_Impl() {
        super(19, 20);
    }

    /**
     * Version bump only. No SQL runs between 19 and 20.
     */
    @Override // unnamed.SchemaMigration
    public void migrate(DatabaseConnection db) {
    }
}
