package com.obmefen.blocker.data.database;

import unnamed.DatabaseConnection;
import unnamed.LazyFactory;
import unnamed.MigrationCallback;
import unnamed.SchemaMigration;

public final class BlockerDatabase_AutoMigration_16_17_Impl extends SchemaMigration {
    public static final int $stable = 8;
    private final MigrationCallback callback;

    public BlockerDatabase_AutoMigration_16_17_Impl() {
        super(16, 17);
        // Runs after the drop, so it sees the schema without pendinglist.
        this.callback = new PendingListDeleteSpec();
    }

    @Override // unnamed.SchemaMigration
    public void migrate(DatabaseConnection db) {
        // Drops the table created in 15→16 along with its unique index. There is no IF EXISTS, so
        // this fails if the table is missing.
        LazyFactory.execSql("DROP TABLE `pendinglist`", db);
        this.callback.onPostMigrate(db);
    }
}
