package com.obmefen.blocker.data.database;

import unnamed.DatabaseConnection;
import unnamed.SchemaMigration;

public final class BlockerDatabase_AutoMigration_5_6_Impl extends SchemaMigration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_5_6_Impl() {
        super(5, 6);
    }

    /**
     * Version bump only; schema unchanged from 5 to 6.
     */
    @Override // unnamed.SchemaMigration
    public void migrate(DatabaseConnection db) {
    }
}
