/*
 * Room auto-migration spec that overrides no callbacks, so its post-migration hook stays empty.
 */
package com.obmefen.blocker.data.database;

import androidx.room.migration.AutoMigrationSpec;

public final class MyAutoMigrationSpec implements AutoMigrationSpec {

}
