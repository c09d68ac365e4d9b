/*
 * Builds a Koin module that supplies one Room-backed BlockerDatabase, and defines the schema
 * migrations that the database builder installs. The static initializer fills the module through
 * defineDatabaseModule, whose factory resolves an Android Context from the Koin scope and passes
 * it to provideBlockDatabase. That method registers the migrations on the Room builder. The steps
 * from 4 through 17 all come from migration(), and each runs the same chain of table-rebuild
 * helpers. The step from 20 to 21 only adds two columns to block_events.
 */
package com.obmefen.blocker;

import android.content.Context;

import com.obmefen.blocker.data.database.BlockerDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class DatabaseModuleKt {
    /**
     * Built once in the static block below and exposed read-only through getDatabaseModule.
     */
    private static final Module databaseModule;

    static {
        Module module = new Module();
        defineDatabaseModule(module);
        databaseModule = module;
    }

    /**
     * Adds two block_events columns; the second is NOT NULL, so its DEFAULT 0 is what lets
     * existing rows receive a value.
     */
    private static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        public void migrate(SupportSQLiteDatabase database) {
            database.getClass();
            // Each ALTER has its own try, so an exception from the first is caught and the second
            // ALTER still runs.
            try {
                database.execSQL("ALTER TABLE `block_events` ADD COLUMN `blockedValue` TEXT");
            } catch (Exception exception) {
                exception.getMessage();
            }
            try {
                database.execSQL("ALTER TABLE `block_events` ADD COLUMN `isSynced` INTEGER NOT NULL DEFAULT 0");
            } catch (Exception exception) {
                exception.getMessage();
            }
        }
    };

    /**
     * Drops pendinglist only when present, so it does not fail on a database lacking that table.
     */
    private static final Migration MIGRATION_13_TO_14 = new Migration(13, 14) {
        public void migrate(SupportSQLiteDatabase database) {
            database.getClass();
            database.execSQL("DROP TABLE IF EXISTS pendinglist");
        }
    };

    /**
     * Public wrapper so the Koin definition can reference it as a method reference.
     */
    public static BlockerDatabase createBlockerDatabase(Scope scope, ParametersHolder params) {
        return createBlockerDatabaseFrom(scope, params);
    }

    /**
     * Registers BlockerDatabase as a root-scope singleton with no qualifier and no secondary
     * types, so it is looked up by its class alone.
     */
    private static final Unit defineDatabaseModule(Module module) {
        module.getClass();
        // Runs only when Koin resolves the definition, with the resolving scope and any call
        // parameters.
        Function2<Scope, ParametersHolder, BlockerDatabase> factory = DatabaseModuleKt::createBlockerDatabase;
        KClass<BlockerDatabase> databaseClass = JvmClassMappingKt.getKotlinClass(BlockerDatabase.class);
        Qualifier m = ScopeRegistry.Companion.getRootScopeQualifier();
        // SingleInstanceFactory keeps the instance it creates, so later lookups get the same
        // database object.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(m, databaseClass, null, factory, Kind.Singleton, java.util.Collections.emptyList())));
        return Unit.INSTANCE;
    }

    /**
     * The parameters are checked for null but not used; the Context is fetched by type from the
     * scope with no qualifier or parameters. A Context definition must therefore be available in
     * Koin.
     */
    private static final BlockerDatabase createBlockerDatabaseFrom(Scope scope, ParametersHolder parameters) {
        scope.getClass();
        parameters.getClass();
        return provideBlockDatabase((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
    }

    public static final Module getDatabaseModule() {
        return databaseModule;
    }

    public static final Migration getMIGRATION_13_TO_14() {
        return MIGRATION_13_TO_14;
    }

    public static final Migration getMIGRATION_20_21() {
        return MIGRATION_20_21;
    }

    /**
     * The version numbers only label the step, since every instance runs the same seven helpers in
     * the same order. For example, opening a version-10 file triggers migration(10,11), then
     * (11,12), and so on, repeating the full rebuild at each step.
     */
    public static final Migration migration(int startVersion, int endVersion) {
        return new Migration(startVersion, endVersion) {
            public void migrate(SupportSQLiteDatabase database) {
                database.getClass();
                DatabaseModuleKt.tranferBlocklistData(database);
                DatabaseModuleKt.tranferWhiteListData(database);
                DatabaseModuleKt.transferFocusProfileData(database);
                DatabaseModuleKt.transferSyncListData(database);
                DatabaseModuleKt.transferBlockInAppBrowserData(database);
                DatabaseModuleKt.transferPhotos(database);
                DatabaseModuleKt.transferSettigsListData(database);
            }
        };
    }

    /**
     * Calling getClass on a null argument throws NullPointerException before Room is touched.
     */
    public static final BlockerDatabase provideBlockDatabase(Context context) {
        context.getClass();
        RoomDatabase.Builder<BlockerDatabase> builder = Room.databaseBuilder(context, BlockerDatabase.class, "blockp_database");
        // Room picks the steps whose start and end versions chain from the on-disk version to the
        // current one.
        builder.addMigrations(migration(4, 5), migration(5, 6), migration(6, 7), migration(7, 8), migration(8, 9), migration(9, 10), migration(10, 11), migration(11, 12), migration(12, 13), migration(13, 14), migration(14, 15), migration(15, 16), migration(16, 17), MIGRATION_20_21);
        return (BlockerDatabase) builder.build();
    }

    /**
     * Rebuilds blocklist in four steps: create a copy table, copy every row, drop the old table,
     * and rename the copy. The old blocklist must exist, otherwise the INSERT…SELECT and DROP
     * throw.
     */
    public static final void tranferBlocklistData(SupportSQLiteDatabase database) {
        database.getClass();
        database.execSQL("\n                    CREATE TABLE IF NOT EXISTS `blocklist_new` (\n                    `id` TEXT PRIMARY KEY NOT NULL,\n                    `app_name` TEXT NOT NULL,\n                    `app_package_name` TEXT NOT NULL,\n                    `is_app` INTEGER NOT NULL,\n                    `type` TEXT NOT NULL\n                )\n                ");
        database.execSQL("\n                    INSERT INTO blocklist_new (id, app_name, app_package_name, is_app, type)\n                    SELECT id, app_name, app_package_name, is_app, type FROM blocklist\n                ");
        database.execSQL("DROP TABLE blocklist");
        database.execSQL("ALTER TABLE blocklist_new RENAME TO blocklist");
    }

    /**
     * Uses the same create–copy–drop–rename rebuild for whiteList, which must already exist.
     */
    public static final void tranferWhiteListData(SupportSQLiteDatabase database) {
        database.getClass();
        database.execSQL("\n                    CREATE TABLE IF NOT EXISTS `whiteList_new` (\n                    `is_app` INTEGER NOT NULL,\n                    `id` TEXT PRIMARY KEY NOT NULL,\n                    `app_package_name_white` TEXT NOT NULL,\n                    `app_name_white` TEXT NOT NULL,\n                    `type` TEXT NOT NULL\n                )\n                ");
        database.execSQL("\n                    INSERT INTO whiteList_new (is_app, id, app_package_name_white, app_name_white, type)\n                    SELECT is_app, id, app_package_name_white, app_name_white, type FROM whiteList\n                ");
        database.execSQL("DROP TABLE whiteList");
        database.execSQL("ALTER TABLE whiteList_new RENAME TO whiteList");
    }

    public static final void transferBlockInAppBrowserData(SupportSQLiteDatabase database) {
        database.getClass();
        // Creating the source table first when absent gives the following SELECT and DROP a table
        // to act on, so a database without it ends up with an empty one.
        database.execSQL("\n    CREATE TABLE IF NOT EXISTS `block_in_app_browser` (\n        `id` INTEGER PRIMARY KEY NOT NULL,\n        `app_name` TEXT NOT NULL,\n        `package_name` TEXT NOT NULL\n    )\n");
        database.execSQL("\n    CREATE TABLE IF NOT EXISTS `block_in_app_browser_new` (\n        `id` INTEGER PRIMARY KEY NOT NULL,\n        `app_name` TEXT NOT NULL,\n        `package_name` TEXT NOT NULL\n    )\n");
        database.execSQL("\n                    INSERT INTO block_in_app_browser_new (id, app_name, package_name)\n                    SELECT id, app_name, package_name FROM block_in_app_browser\n                ");
        database.execSQL("DROP TABLE block_in_app_browser");
        database.execSQL("ALTER TABLE block_in_app_browser_new RENAME TO block_in_app_browser");
    }

    /**
     * Ensures focus_profile exists, then rebuilds it with id changed from INTEGER to TEXT.
     */
    public static final void transferFocusProfileData(SupportSQLiteDatabase database) {
        database.getClass();
        database.execSQL("\n                    CREATE TABLE IF NOT EXISTS `focus_profile` (\n                    `focus_profile_weeklist` TEXT NOT NULL,\n                    `is_enabled` INTEGER NOT NULL,\n                    `profile_title` TEXT NOT NULL,\n                    `start_time_hour` INTEGER NOT NULL,\n                    `end_time_hour` INTEGER NOT NULL,\n                    `end_time_min` INTEGER NOT NULL,\n                    `allowed_apps` TEXT NOT NULL,\n                    `allowed_apps_number` INTEGER NOT NULL,\n                    `start_time_min` INTEGER NOT NULL,\n                    `id` INTEGER PRIMARY KEY NOT NULL,\n                    `start_request_code` INTEGER NOT NULL,\n                    `end_request_code` INTEGER NOT NULL\n                    )\n                    ");
        // Because of SQLite type affinity, a copied integer id such as 3 is stored in the TEXT id
        // column as the string '3'.
        database.execSQL("\n                    CREATE TABLE IF NOT EXISTS `focus_profile_new` (\n                    `focus_profile_weeklist` TEXT NOT NULL,\n                    `is_enabled` INTEGER NOT NULL,\n                    `profile_title` TEXT NOT NULL,\n                    `start_time_hour` INTEGER NOT NULL,\n                    `end_time_hour` INTEGER NOT NULL,\n                    `end_time_min` INTEGER NOT NULL,\n                    `allowed_apps` TEXT NOT NULL,\n                    `allowed_apps_number` INTEGER NOT NULL,\n                    `start_time_min` INTEGER NOT NULL,\n                    `id` TEXT PRIMARY KEY NOT NULL,\n                    `start_request_code` INTEGER NOT NULL,\n                    `end_request_code` INTEGER NOT NULL\n                    )\n                    ");
        database.execSQL("\n                    INSERT INTO focus_profile_new (focus_profile_weeklist, is_enabled, profile_title, \n                    start_time_hour, end_time_hour, end_time_min, allowed_apps,\n                     allowed_apps_number, start_time_min, id, \n                     start_request_code, end_request_code)\n                    SELECT focus_profile_weeklist, is_enabled, profile_title, start_time_hour, end_time_hour,\n                     end_time_min, allowed_apps, allowed_apps_number, start_time_min,\n                      id, start_request_code, end_request_code FROM focus_profile\n                ");
        database.execSQL("DROP TABLE focus_profile");
        database.execSQL("ALTER TABLE focus_profile_new RENAME TO focus_profile");
    }

    /**
     * No data is copied; the table is only created if it is missing.
     */
    public static final void transferPhotos(SupportSQLiteDatabase database) {
        database.getClass();
        database.execSQL("\n                    CREATE TABLE IF NOT EXISTS `photos` (\n                    `page_url` TEXT NOT NULL,\n                    `large_image_url` TEXT NOT NULL,\n                    `id` INTEGER PRIMARY KEY NOT NULL,\n                    `user_id` INTEGER NOT NULL,\n                    `user` TEXT NOT NULL\n                )\n                ");
    }

    /**
     * Like transferPhotos, this only creates settingslist if absent, and existing rows stay in
     * place.
     */
    public static final void transferSettigsListData(SupportSQLiteDatabase database) {
        database.getClass();
        database.execSQL("\n                    CREATE TABLE IF NOT EXISTS `settingslist` (\n                    `id` TEXT PRIMARY KEY NOT NULL,\n                    `key_word` TEXT NOT NULL\n                )\n                ");
    }

    /**
     * Rebuilds synclist with nullable text columns. synclist_is_app stays NOT NULL, so each copied
     * row needs a value there, and the old synclist must exist.
     */
    public static final void transferSyncListData(SupportSQLiteDatabase database) {
        database.getClass();
        database.execSQL("CREATE TABLE IF NOT EXISTS `synclist_new` (`id` INTEGER PRIMARY KEY NOT NULL, `synclist_app_name` TEXT, `synclist_app_package_name` TEXT, `synclist_is_app` INTEGER NOT NULL, `synclist_type` TEXT)");
        database.execSQL("\n                    INSERT INTO synclist_new (id, synclist_app_name, synclist_app_package_name, synclist_is_app, synclist_type)\n                    SELECT id, synclist_app_name, synclist_app_package_name, synclist_is_app, synclist_type FROM synclist\n                ");
        database.execSQL("DROP TABLE synclist");
        database.execSQL("ALTER TABLE synclist_new RENAME TO synclist");
    }
}
