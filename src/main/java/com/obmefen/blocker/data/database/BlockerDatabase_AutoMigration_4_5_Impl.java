package com.obmefen.blocker.data.database;

import unnamed.DatabaseConnection;
import unnamed.SchemaMigration;

public final class BlockerDatabase_AutoMigration_4_5_Impl extends SchemaMigration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_4_5_Impl() {
        super(4, 5);
    }

    /**
     * Version bump only; schema unchanged from 4 to 5.
     */
    @Override // unnamed.SchemaMigration
    public void migrate(DatabaseConnection db) {
    }
}
