package com.obmefen.blocker.data.database;

import unnamed.DatabaseConnection;
import unnamed.LazyFactory;
import unnamed.SchemaMigration;

public final class BlockerDatabase_AutoMigration_11_12_Impl extends SchemaMigration {
    public static final int $stable = 8;

    public BlockerDatabase_AutoMigration_11_12_Impl() {
        super(11, 12);
    }

    @Override // unnamed.SchemaMigration
    public void migrate(DatabaseConnection db) {
        // Adds the settingslist table. IF NOT EXISTS leaves an existing table untouched.
        LazyFactory.execSql("CREATE TABLE IF NOT EXISTS `settingslist` (`key_word` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))", db);
    }
}
