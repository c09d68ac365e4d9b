/*
 * Backs the BlockerDatabase abstraction with nine SQLite tables, each served by one DAO that is
 * built on first request and kept for the life of this database object. When Room opens the file,
 * the delegate from createOpenDelegate does four things: it creates the tables on a fresh install,
 * drops FTS sync triggers before migrations, checks every table and the website_usage indices
 * against the expected layout, and starts invalidation tracking on open. createAutoMigrations
 * supplies a chain of 21 single-step migrations from version 1 to 22. The nine table names are
 * repeated in createAllTables, dropAllTables, clearAllTables, createInvalidationTracker and
 * onValidateSchema. Adding or renaming a table therefore means editing all five places together
 * with the version number and identity hash.
 */
package com.obmefen.blocker.data.database;

import com.obmefen.blocker.block_screen.analytics.data.database.BlockAnalyticsDao;
import com.obmefen.blocker.block_screen.analytics.data.database.BlockAnalyticsDao_Impl;
import com.obmefen.blocker.blocklist.data.database.BlockListDao;
import com.obmefen.blocker.blocklist.data.database.BlockListDao_Impl;
import com.obmefen.blocker.dashboard.block_in_browser.data.BlockInAppBrowserDao;
import com.obmefen.blocker.dashboard.block_in_browser.data.BlockInAppBrowserDao_Impl;
import com.obmefen.blocker.dashboard.block_settings_section.database.SettingsListDao;
import com.obmefen.blocker.dashboard.block_settings_section.database.SettingsListDao_Impl;
import com.obmefen.blocker.data.database.synclist.SyncListDao;
import com.obmefen.blocker.data.database.synclist.SyncListDao_Impl;
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfileDao;
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfileDao_Impl;
import com.obmefen.blocker.rest_api.database.PhotoDao;
import com.obmefen.blocker.rest_api.database.PhotoDao_Impl;
import com.obmefen.blocker.stats_analytics.website_usage.data.database.WebsiteUsageDao;
import com.obmefen.blocker.stats_analytics.website_usage.data.database.WebsiteUsageDao_Impl;
import com.obmefen.blocker.whitelist.data.database.WhiteListDao;
import com.obmefen.blocker.whitelist.data.database.WhiteListDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The accessors near the end are what the rest of the app calls; each returns one cached DAO, and
 * every DAO receives this database object as its only constructor argument.
 */
public final class BlockerDatabase_Impl extends BlockerDatabase {
   /**
    * Each Lazy holds one DAO. LazyKt.lazy without a mode argument is synchronized, so threads
    * racing on the first accessor call still end up sharing a single DAO instance.
    */
   private final Lazy _blockAnalyticsDao;
   private final Lazy _blockInAppBrowserDao;
   private final Lazy _blockListDao;
   private final Lazy _focusProfileDao;
   private final Lazy _photoDao;
   private final Lazy _settingsListDao;
   private final Lazy _syncListDao;
   private final Lazy _websiteUsageDao;
   private final Lazy _whiteListDao;
   /**
    * Set once in the static block below from the parent class's value.
    */
   public static final int $stable;

   /**
    * The initializers follow the same order as the newXxxDao factories at the bottom of the class:
    * block list, white list, sync list, focus profile, in-app browser, photo, settings list, block
    * analytics, website usage.
    */
   public BlockerDatabase_Impl() {
      // Each DAO is created on first access by its initializer.
      Function0<BlockListDao_Impl> blockListInitializer = () -> newBlockListDao(this);
      // The lambdas capture this before the constructor has finished. That causes no harm here
      // because they run later, on the first accessor call, not during construction.
      this._blockListDao = LazyKt.lazy(blockListInitializer);
      Function0<WhiteListDao_Impl> whiteListInitializer = () -> newWhiteListDao(this);
      this._whiteListDao = LazyKt.lazy(whiteListInitializer);
      Function0<SyncListDao_Impl> syncListInitializer = () -> newSyncListDao(this);
      this._syncListDao = LazyKt.lazy(syncListInitializer);
      Function0<FocusProfileDao_Impl> focusProfileInitializer = () -> newFocusProfileDao(this);
      this._focusProfileDao = LazyKt.lazy(focusProfileInitializer);
      Function0<BlockInAppBrowserDao_Impl> blockInAppBrowserInitializer = () -> newBlockInAppBrowserDao(this);
      this._blockInAppBrowserDao = LazyKt.lazy(blockInAppBrowserInitializer);
      Function0<PhotoDao_Impl> photoInitializer = () -> newPhotoDao(this);
      this._photoDao = LazyKt.lazy(photoInitializer);
      Function0<SettingsListDao_Impl> settingsListInitializer = () -> newSettingsListDao(this);
      this._settingsListDao = LazyKt.lazy(settingsListInitializer);
      Function0<BlockAnalyticsDao_Impl> blockAnalyticsInitializer = () -> newBlockAnalyticsDao(this);
      this._blockAnalyticsDao = LazyKt.lazy(blockAnalyticsInitializer);
      Function0<WebsiteUsageDao_Impl> websiteUsageInitializer = () -> newWebsiteUsageDao(this);
      this._websiteUsageDao = LazyKt.lazy(websiteUsageInitializer);
   }

   /**
    * These static helpers do the actual construction, and each is reached only through its public
    * newXxxDao factory. On first access the chain is: accessor, Lazy.getValue, initializer lambda,
    * factory, helper, then the DAO constructor.
    */
   private static final BlockAnalyticsDao_Impl _blockAnalyticsDao$lambda$0(BlockerDatabase_Impl this$0) {
      return new BlockAnalyticsDao_Impl(this$0);
   }

   private static final BlockInAppBrowserDao_Impl _blockInAppBrowserDao$lambda$0(BlockerDatabase_Impl this$0) {
      return new BlockInAppBrowserDao_Impl(this$0);
   }

   private static final BlockListDao_Impl _blockListDao$lambda$0(BlockerDatabase_Impl this$0) {
      return new BlockListDao_Impl(this$0);
   }

   private static final WhiteListDao_Impl _whiteListDao$lambda$0(BlockerDatabase_Impl this$0) {
      return new WhiteListDao_Impl(this$0);
   }

   private static final SyncListDao_Impl _syncListDao$lambda$0(BlockerDatabase_Impl this$0) {
      return new SyncListDao_Impl(this$0);
   }

   private static final FocusProfileDao_Impl _focusProfileDao$lambda$0(BlockerDatabase_Impl this$0) {
      return new FocusProfileDao_Impl(this$0);
   }

   private static final PhotoDao_Impl _photoDao$lambda$0(BlockerDatabase_Impl this$0) {
      return new PhotoDao_Impl(this$0);
   }

   private static final SettingsListDao_Impl _settingsListDao$lambda$0(BlockerDatabase_Impl this$0) {
      return new SettingsListDao_Impl(this$0);
   }

   private static final WebsiteUsageDao_Impl _websiteUsageDao$lambda$0(BlockerDatabase_Impl this$0) {
      return new WebsiteUsageDao_Impl(this$0);
   }

   @Override
   public void clearAllTables() {
      // Deletes the rows of the nine listed tables but keeps the tables themselves and
      // room_master_table. A table created in createAllTables but missing from this list would
      // keep its rows. The false argument goes with every table here having an empty foreign-key
      // set in onValidateSchema.
      super.performClear(false, new String[]{"blocklist", "whiteList", "synclist", "focus_profile", "block_in_app_browser", "photos", "settingslist", "block_events", "website_usage"});
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      // Both maps stay empty because the schema declares no FTS shadow tables and no views.
      LinkedHashMap shadowTablesMap = new LinkedHashMap();
      LinkedHashMap viewTables = new LinkedHashMap();
      // A query observer only gets change notices for tables named in this list. A new table left
      // out here would leave observers of that table unaware of writes.
      InvalidationTracker tracker = new InvalidationTracker(this, shadowTablesMap, viewTables, "blocklist", "whiteList", "synclist", "focus_profile", "block_in_app_browser", "photos", "settingslist", "block_events", "website_usage");
      return tracker;
   }

   @Override
   public RoomOpenDelegate createOpenDelegate() {
      // 22 is the schema version and must equal the end point of the last auto-migration (21 to
      // 22). The first hash string is the identity hash that createAllTables writes into
      // room_master_table; Room compares the stored copy with this one when it opens the file, so
      // both copies must stay identical.
      RoomOpenDelegate _openDelegate = new RoomOpenDelegate(22, "befd6b5eba169ce4c5e55daa2d0e349a", "4df3d4f24aa939a14281653a4851acc7") {
         @Override
         public void createAllTables(SQLiteConnection connection) {
            // CREATE TABLE IF NOT EXISTS makes each statement a no-op when the table already
            // exists. In blocklist, id is a TEXT primary key supplied by the caller. Rows inserted
            // without blocking_type, daily_limit_mins or current_usage_today_ms get 'ALWAYS', 0
            // and 0, while windows_json and last_reset_date may stay null.
            String sql = "CREATE TABLE IF NOT EXISTS `blocklist` (`app_name` TEXT NOT NULL, `app_package_name` TEXT NOT NULL, `is_app` INTEGER NOT NULL, `type` TEXT NOT NULL, `id` TEXT NOT NULL, `blocking_type` TEXT NOT NULL DEFAULT 'ALWAYS', `windows_json` TEXT, `daily_limit_mins` INTEGER NOT NULL DEFAULT 0, `current_usage_today_ms` INTEGER NOT NULL DEFAULT 0, `last_reset_date` TEXT, PRIMARY KEY(`id`))";
            // Statements run one by one in this order on the given connection, so each table
            // exists before any index that refers to it is created.
            SQLite.execSQL(connection, sql);
            // whiteList mirrors the first five blocklist columns, with _white suffixes on the two
            // name columns, and has none of the scheduling or limit columns.
            sql = "CREATE TABLE IF NOT EXISTS `whiteList` (`app_name_white` TEXT NOT NULL, `app_package_name_white` TEXT NOT NULL, `is_app` INTEGER NOT NULL, `type` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))";
            SQLite.execSQL(connection, sql);
            // synclist uses an autoincrement integer key instead of a text id, and three of its
            // four data columns allow null, unlike the NOT NULL text columns of blocklist and
            // whiteList.
            sql = "CREATE TABLE IF NOT EXISTS `synclist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `synclist_app_name` TEXT, `synclist_app_package_name` TEXT, `synclist_is_app` INTEGER NOT NULL, `synclist_type` TEXT)";
            SQLite.execSQL(connection, sql);
            // Start and end times are each stored as separate hour and minute integers.
            // allowed_apps and focus_profile_weeklist are TEXT, and allowed_apps_number is kept in
            // a column of its own.
            sql = "CREATE TABLE IF NOT EXISTS `focus_profile` (`profile_title` TEXT NOT NULL, `start_time_min` INTEGER NOT NULL, `start_time_hour` INTEGER NOT NULL, `end_time_min` INTEGER NOT NULL, `end_time_hour` INTEGER NOT NULL, `allowed_apps` TEXT NOT NULL, `focus_profile_weeklist` TEXT NOT NULL, `start_request_code` INTEGER NOT NULL, `end_request_code` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `id` TEXT NOT NULL, `allowed_apps_number` INTEGER NOT NULL, PRIMARY KEY(`id`))";
            SQLite.execSQL(connection, sql);
            sql = "CREATE TABLE IF NOT EXISTS `block_in_app_browser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `app_name` TEXT NOT NULL)";
            SQLite.execSQL(connection, sql);
            // photos has an autoincrement key and five columns, all NOT NULL, including an integer
            // user_id alongside the text user.
            sql = "CREATE TABLE IF NOT EXISTS `photos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page_url` TEXT NOT NULL, `large_image_url` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `user` TEXT NOT NULL)";
            SQLite.execSQL(connection, sql);
            sql = "CREATE TABLE IF NOT EXISTS `settingslist` (`key_word` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))";
            SQLite.execSQL(connection, sql);
            // block_events switches to camelCase column names, and every row stores both an
            // integer timestamp and a text dateString.
            sql = "CREATE TABLE IF NOT EXISTS `block_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feature` TEXT NOT NULL, `packageName` TEXT, `blockedValue` TEXT, `isSynced` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `dateString` TEXT NOT NULL)";
            SQLite.execSQL(connection, sql);
            sql = "CREATE TABLE IF NOT EXISTS `website_usage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateString` TEXT NOT NULL, `hourOfDay` INTEGER NOT NULL, `domain` TEXT NOT NULL, `browserPackage` TEXT NOT NULL, `firstAccessedAt` INTEGER NOT NULL, `lastAccessedAt` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL)";
            SQLite.execSQL(connection, sql);
            // The unique index allows at most one website_usage row per date, hour, domain and
            // browser. For example, a second row with the same dateString, hourOfDay 9, domain and
            // browserPackage as an existing row violates it. The same domain at hourOfDay 10 is a
            // separate row.
            sql = "CREATE UNIQUE INDEX IF NOT EXISTS `index_website_usage_dateString_hourOfDay_domain_browserPackage` ON `website_usage` (`dateString`, `hourOfDay`, `domain`, `browserPackage`)";
            SQLite.execSQL(connection, sql);
            // A plain, non-unique index on dateString alone, backing lookups by date; the
            // composite index above also starts with dateString.
            sql = "CREATE INDEX IF NOT EXISTS `index_website_usage_dateString` ON `website_usage` (`dateString`)";
            SQLite.execSQL(connection, sql);
            // room_master_table holds the identity hash that Room reads back on later opens.
            sql = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
            SQLite.execSQL(connection, sql);
            // INSERT OR REPLACE on a fixed id keeps a single row, so running this again overwrites
            // the hash instead of adding a second row.
            sql = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'befd6b5eba169ce4c5e55daa2d0e349a')";
            SQLite.execSQL(connection, sql);
         }

         @Override
         public void dropAllTables(SQLiteConnection connection) {
            // Drops only the nine entity tables. SQLite removes the two website_usage indices
            // along with their table, and room_master_table is left in place.
            String sql = "DROP TABLE IF EXISTS `blocklist`";
            SQLite.execSQL(connection, sql);
            sql = "DROP TABLE IF EXISTS `whiteList`";
            SQLite.execSQL(connection, sql);
            sql = "DROP TABLE IF EXISTS `synclist`";
            SQLite.execSQL(connection, sql);
            sql = "DROP TABLE IF EXISTS `focus_profile`";
            SQLite.execSQL(connection, sql);
            sql = "DROP TABLE IF EXISTS `block_in_app_browser`";
            SQLite.execSQL(connection, sql);
            sql = "DROP TABLE IF EXISTS `photos`";
            SQLite.execSQL(connection, sql);
            sql = "DROP TABLE IF EXISTS `settingslist`";
            SQLite.execSQL(connection, sql);
            sql = "DROP TABLE IF EXISTS `block_events`";
            SQLite.execSQL(connection, sql);
            sql = "DROP TABLE IF EXISTS `website_usage`";
            SQLite.execSQL(connection, sql);
         }

         // Left empty, so a fresh database gets no rows beyond the room_master_table entry written
         // in createAllTables.
         @Override
         public void onCreate(SQLiteConnection connection) {
         }

         @Override
         public void onOpen(SQLiteConnection connection) {
            // Starts invalidation tracking on this connection each time the database opens.
            // Without it, observers of the nine tracked tables would not be told about writes.
            BlockerDatabase_Impl.this.internalInitInvalidationTracker(connection);
         }

         // Room's pre-migration step: FTS sync triggers are dropped before migrations run.
         @Override
         public void onPreMigrate(SQLiteConnection connection) {
            DBUtil.dropFtsSyncTriggers(connection);
         }

         // Empty. With no FTS tables in this schema, there are no sync triggers to restore after
         // migrating.
         @Override
         public void onPostMigrate(SQLiteConnection connection) {
         }

         @Override
         public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
            // Column arguments are the name, SQL type, not-null flag, primary key position and
            // default value. Position 1 marks id as the sole key column and 0 marks the rest.
            // Defaults are compared as literal SQL text, so 'ALWAYS' keeps its quotes to match the
            // DEFAULT clause in createAllTables.
            Map _columnsBlockList = new LinkedHashMap();
            _columnsBlockList.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, (String)null, 1));
            _columnsBlockList.put("app_package_name", new TableInfo.Column("app_package_name", "TEXT", true, 0, (String)null, 1));
            _columnsBlockList.put("is_app", new TableInfo.Column("is_app", "INTEGER", true, 0, (String)null, 1));
            _columnsBlockList.put("type", new TableInfo.Column("type", "TEXT", true, 0, (String)null, 1));
            _columnsBlockList.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String)null, 1));
            _columnsBlockList.put("blocking_type", new TableInfo.Column("blocking_type", "TEXT", true, 0, "'ALWAYS'", 1));
            _columnsBlockList.put("windows_json", new TableInfo.Column("windows_json", "TEXT", false, 0, (String)null, 1));
            _columnsBlockList.put("daily_limit_mins", new TableInfo.Column("daily_limit_mins", "INTEGER", true, 0, "0", 1));
            _columnsBlockList.put("current_usage_today_ms", new TableInfo.Column("current_usage_today_ms", "INTEGER", true, 0, "0", 1));
            _columnsBlockList.put("last_reset_date", new TableInfo.Column("last_reset_date", "TEXT", false, 0, (String)null, 1));
            Set _foreignKeysBlockList = new LinkedHashSet();
            Set _indicesBlockList = new LinkedHashSet();
            TableInfo _infoBlockList = new TableInfo("blocklist", _columnsBlockList, _foreignKeysBlockList, _indicesBlockList);
            // TableInfo.read inspects the live table on this connection. equals compares columns,
            // foreign keys and indices, so a changed type, nullability, default or key position in
            // the file fails the check.
            TableInfo _existingBlockList = TableInfo.read(connection, "blocklist");
            // Tables are checked in a fixed order and the first mismatch returns at once, so a
            // failure report names only one table. Its message gives the entity class and prints
            // the expected and found layouts.
            if (!_infoBlockList.equals(_existingBlockList)) {
               return new RoomOpenDelegate.ValidationResult(false, "blocklist(com.obmefen.blocker.blocklist.data.database.BlockList).\n Expected:\n" + _infoBlockList + "\n Found:\n" + _existingBlockList);
            } else {
               // Reached only when blocklist matched; each following else branch is likewise
               // entered only after every earlier table passed.
               Map _columnsWhiteList = new LinkedHashMap();
               _columnsWhiteList.put("app_name_white", new TableInfo.Column("app_name_white", "TEXT", true, 0, (String)null, 1));
               _columnsWhiteList.put("app_package_name_white", new TableInfo.Column("app_package_name_white", "TEXT", true, 0, (String)null, 1));
               _columnsWhiteList.put("is_app", new TableInfo.Column("is_app", "INTEGER", true, 0, (String)null, 1));
               _columnsWhiteList.put("type", new TableInfo.Column("type", "TEXT", true, 0, (String)null, 1));
               _columnsWhiteList.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String)null, 1));
               Set _foreignKeysWhiteList = new LinkedHashSet();
               Set _indicesWhiteList = new LinkedHashSet();
               TableInfo _infoWhiteList = new TableInfo("whiteList", _columnsWhiteList, _foreignKeysWhiteList, _indicesWhiteList);
               TableInfo _existingWhiteList = TableInfo.read(connection, "whiteList");
               if (!_infoWhiteList.equals(_existingWhiteList)) {
                  return new RoomOpenDelegate.ValidationResult(false, "whiteList(com.obmefen.blocker.whitelist.data.database.WhiteList).\n Expected:\n" + _infoWhiteList + "\n Found:\n" + _existingWhiteList);
               } else {
                  // Not-null false on these three columns matches the synclist columns created
                  // without NOT NULL. Flipping one in either place makes validation fail.
                  Map _columnsSyncList = new LinkedHashMap();
                  _columnsSyncList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                  _columnsSyncList.put("synclist_app_name", new TableInfo.Column("synclist_app_name", "TEXT", false, 0, (String)null, 1));
                  _columnsSyncList.put("synclist_app_package_name", new TableInfo.Column("synclist_app_package_name", "TEXT", false, 0, (String)null, 1));
                  _columnsSyncList.put("synclist_is_app", new TableInfo.Column("synclist_is_app", "INTEGER", true, 0, (String)null, 1));
                  _columnsSyncList.put("synclist_type", new TableInfo.Column("synclist_type", "TEXT", false, 0, (String)null, 1));
                  Set _foreignKeysSyncList = new LinkedHashSet();
                  Set _indicesSyncList = new LinkedHashSet();
                  TableInfo _infoSyncList = new TableInfo("synclist", _columnsSyncList, _foreignKeysSyncList, _indicesSyncList);
                  TableInfo _existingSyncList = TableInfo.read(connection, "synclist");
                  if (!_infoSyncList.equals(_existingSyncList)) {
                     return new RoomOpenDelegate.ValidationResult(false, "synclist(com.obmefen.blocker.data.database.synclist.SyncList).\n Expected:\n" + _infoSyncList + "\n Found:\n" + _existingSyncList);
                  } else {
                     // focus_profile lists id eleventh of twelve columns, yet it still carries key
                     // position 1, since that position counts within the PRIMARY KEY clause, not
                     // among all columns.
                     Map _columnsFocusProfile = new LinkedHashMap();
                     _columnsFocusProfile.put("profile_title", new TableInfo.Column("profile_title", "TEXT", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("start_time_min", new TableInfo.Column("start_time_min", "INTEGER", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("start_time_hour", new TableInfo.Column("start_time_hour", "INTEGER", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("end_time_min", new TableInfo.Column("end_time_min", "INTEGER", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("end_time_hour", new TableInfo.Column("end_time_hour", "INTEGER", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("allowed_apps", new TableInfo.Column("allowed_apps", "TEXT", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("focus_profile_weeklist", new TableInfo.Column("focus_profile_weeklist", "TEXT", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("start_request_code", new TableInfo.Column("start_request_code", "INTEGER", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("end_request_code", new TableInfo.Column("end_request_code", "INTEGER", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String)null, 1));
                     _columnsFocusProfile.put("allowed_apps_number", new TableInfo.Column("allowed_apps_number", "INTEGER", true, 0, (String)null, 1));
                     Set _foreignKeysFocusProfile = new LinkedHashSet();
                     Set _indicesFocusProfile = new LinkedHashSet();
                     TableInfo _infoFocusProfile = new TableInfo("focus_profile", _columnsFocusProfile, _foreignKeysFocusProfile, _indicesFocusProfile);
                     TableInfo _existingFocusProfile = TableInfo.read(connection, "focus_profile");
                     if (!_infoFocusProfile.equals(_existingFocusProfile)) {
                        return new RoomOpenDelegate.ValidationResult(false, "focus_profile(com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile).\n Expected:\n" + _infoFocusProfile + "\n Found:\n" + _existingFocusProfile);
                     } else {
                        Map _columnsBlockInAppBrowser = new LinkedHashMap();
                        // block_in_app_browser, photos, block_events and website_usage all expect
                        // an INTEGER id at key position 1, matching their autoincrement keys.
                        _columnsBlockInAppBrowser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                        _columnsBlockInAppBrowser.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, (String)null, 1));
                        _columnsBlockInAppBrowser.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, (String)null, 1));
                        Set _foreignKeysBlockInAppBrowser = new LinkedHashSet();
                        Set _indicesBlockInAppBrowser = new LinkedHashSet();
                        TableInfo _infoBlockInAppBrowser = new TableInfo("block_in_app_browser", _columnsBlockInAppBrowser, _foreignKeysBlockInAppBrowser, _indicesBlockInAppBrowser);
                        TableInfo _existingBlockInAppBrowser = TableInfo.read(connection, "block_in_app_browser");
                        if (!_infoBlockInAppBrowser.equals(_existingBlockInAppBrowser)) {
                           return new RoomOpenDelegate.ValidationResult(false, "block_in_app_browser(com.obmefen.blocker.dashboard.block_in_browser.data.BlockInAppBrowser).\n Expected:\n" + _infoBlockInAppBrowser + "\n Found:\n" + _existingBlockInAppBrowser);
                        } else {
                           Map _columnsPhotos = new LinkedHashMap();
                           _columnsPhotos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                           _columnsPhotos.put("page_url", new TableInfo.Column("page_url", "TEXT", true, 0, (String)null, 1));
                           _columnsPhotos.put("large_image_url", new TableInfo.Column("large_image_url", "TEXT", true, 0, (String)null, 1));
                           _columnsPhotos.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, (String)null, 1));
                           _columnsPhotos.put("user", new TableInfo.Column("user", "TEXT", true, 0, (String)null, 1));
                           Set _foreignKeysPhotos = new LinkedHashSet();
                           Set _indicesPhotos = new LinkedHashSet();
                           TableInfo _infoPhotos = new TableInfo("photos", _columnsPhotos, _foreignKeysPhotos, _indicesPhotos);
                           TableInfo _existingPhotos = TableInfo.read(connection, "photos");
                           if (!_infoPhotos.equals(_existingPhotos)) {
                              return new RoomOpenDelegate.ValidationResult(false, "photos(com.obmefen.blocker.rest_api.database.Photos).\n Expected:\n" + _infoPhotos + "\n Found:\n" + _existingPhotos);
                           } else {
                              // settingslist pairs a single not-null key_word with a
                              // caller-supplied text id as its key.
                              Map _columnsSettingsList = new LinkedHashMap();
                              _columnsSettingsList.put("key_word", new TableInfo.Column("key_word", "TEXT", true, 0, (String)null, 1));
                              _columnsSettingsList.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String)null, 1));
                              Set _foreignKeysSettingsList = new LinkedHashSet();
                              Set _indicesSettingsList = new LinkedHashSet();
                              TableInfo _infoSettingsList = new TableInfo("settingslist", _columnsSettingsList, _foreignKeysSettingsList, _indicesSettingsList);
                              TableInfo _existingSettingsList = TableInfo.read(connection, "settingslist");
                              if (!_infoSettingsList.equals(_existingSettingsList)) {
                                 return new RoomOpenDelegate.ValidationResult(false, "settingslist(com.obmefen.blocker.dashboard.block_settings_section.database.SettingsList).\n Expected:\n" + _infoSettingsList + "\n Found:\n" + _existingSettingsList);
                              } else {
                                 // The camelCase names checked here must match the block_events
                                 // columns in createAllTables exactly.
                                 Map _columnsBlockEvents = new LinkedHashMap();
                                 _columnsBlockEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                                 _columnsBlockEvents.put("feature", new TableInfo.Column("feature", "TEXT", true, 0, (String)null, 1));
                                 _columnsBlockEvents.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, (String)null, 1));
                                 _columnsBlockEvents.put("blockedValue", new TableInfo.Column("blockedValue", "TEXT", false, 0, (String)null, 1));
                                 _columnsBlockEvents.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, (String)null, 1));
                                 _columnsBlockEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, (String)null, 1));
                                 _columnsBlockEvents.put("dateString", new TableInfo.Column("dateString", "TEXT", true, 0, (String)null, 1));
                                 Set _foreignKeysBlockEvents = new LinkedHashSet();
                                 Set _indicesBlockEvents = new LinkedHashSet();
                                 TableInfo _infoBlockEvents = new TableInfo("block_events", _columnsBlockEvents, _foreignKeysBlockEvents, _indicesBlockEvents);
                                 TableInfo _existingBlockEvents = TableInfo.read(connection, "block_events");
                                 if (!_infoBlockEvents.equals(_existingBlockEvents)) {
                                    // The message names the entity class bound to block_events,
                                    // whose name differs from the table name.
                                    return new RoomOpenDelegate.ValidationResult(false, "block_events(com.obmefen.blocker.block_screen.analytics.data.model.AnalyticsBlockEventEntity).\n Expected:\n" + _infoBlockEvents + "\n Found:\n" + _existingBlockEvents);
                                 } else {
                                    Map _columnsWebsiteUsage = new LinkedHashMap();
                                    _columnsWebsiteUsage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                                    _columnsWebsiteUsage.put("dateString", new TableInfo.Column("dateString", "TEXT", true, 0, (String)null, 1));
                                    _columnsWebsiteUsage.put("hourOfDay", new TableInfo.Column("hourOfDay", "INTEGER", true, 0, (String)null, 1));
                                    _columnsWebsiteUsage.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, (String)null, 1));
                                    _columnsWebsiteUsage.put("browserPackage", new TableInfo.Column("browserPackage", "TEXT", true, 0, (String)null, 1));
                                    _columnsWebsiteUsage.put("firstAccessedAt", new TableInfo.Column("firstAccessedAt", "INTEGER", true, 0, (String)null, 1));
                                    _columnsWebsiteUsage.put("lastAccessedAt", new TableInfo.Column("lastAccessedAt", "INTEGER", true, 0, (String)null, 1));
                                    _columnsWebsiteUsage.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, (String)null, 1));
                                    Set _foreignKeysWebsiteUsage = new LinkedHashSet();
                                    Set _indicesWebsiteUsage = new LinkedHashSet();
                                    // website_usage is the only table with expected indices. Each
                                    // Index gives a name, unique flag, columns and sort orders,
                                    // and every column here is ascending, as in the CREATE INDEX
                                    // statements. Renaming an index or reordering its columns
                                    // without the same change in createAllTables fails validation.
                                    _indicesWebsiteUsage.add(new TableInfo.Index("index_website_usage_dateString_hourOfDay_domain_browserPackage", true, Arrays.asList(new String[]{"dateString", "hourOfDay", "domain", "browserPackage"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC", "ASC"})));
                                    _indicesWebsiteUsage.add(new TableInfo.Index("index_website_usage_dateString", false, Collections.singletonList("dateString"), Collections.singletonList("ASC")));
                                    TableInfo _infoWebsiteUsage = new TableInfo("website_usage", _columnsWebsiteUsage, _foreignKeysWebsiteUsage, _indicesWebsiteUsage);
                                    TableInfo _existingWebsiteUsage = TableInfo.read(connection, "website_usage");
                                    // The last table decides the result: a match here means all
                                    // nine tables passed, which yields a valid result with no
                                    // message.
                                    return !_infoWebsiteUsage.equals(_existingWebsiteUsage) ? new RoomOpenDelegate.ValidationResult(false, "website_usage(com.obmefen.blocker.stats_analytics.website_usage.data.database.WebsiteUsageEntity).\n Expected:\n" + _infoWebsiteUsage + "\n Found:\n" + _existingWebsiteUsage) : new RoomOpenDelegate.ValidationResult(true, (String)null);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      };
      return _openDelegate;
   }

   @Override
   public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
      // Empty, because none of the listed auto-migrations needs a spec object.
      return new LinkedHashSet<>();
   }

   @Override
   public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
      // Each step moves the schema up by one version, and Room chains the steps starting from the
      // stored version. A file at version 19 runs 19 to 20, 20 to 21 and 21 to 22, and a file at
      // version 1 runs all 21 steps.
      List<Migration> autoMigrations = new ArrayList<>();
      autoMigrations.add(new BlockerDatabase_AutoMigration_1_2_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_2_3_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_3_4_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_4_5_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_5_6_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_6_7_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_7_8_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_8_9_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_9_10_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_10_11_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_11_12_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_12_13_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_13_14_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_14_15_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_15_16_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_16_17_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_17_18_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_18_19_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_19_20_Impl());
      autoMigrations.add(new BlockerDatabase_AutoMigration_20_21_Impl());
      // This last step must end at the version passed to RoomOpenDelegate above; a new version
      // needs both a new step here and a new number there.
      autoMigrations.add(new BlockerDatabase_AutoMigration_21_22_Impl());
      return autoMigrations;
   }

   @Override
   protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
      // Keys are the DAO interfaces as Kotlin classes, and values are the converter lists reported
      // by each DAO implementation's companion. A DAO missing from this map has no required
      // converters recorded for it.
      Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new LinkedHashMap<>();
      _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(BlockListDao.class), BlockListDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(WhiteListDao.class), WhiteListDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(SyncListDao.class), SyncListDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(FocusProfileDao.class), FocusProfileDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(BlockInAppBrowserDao.class), BlockInAppBrowserDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(PhotoDao.class), PhotoDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(SettingsListDao.class), SettingsListDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(BlockAnalyticsDao.class), BlockAnalyticsDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(WebsiteUsageDao.class), WebsiteUsageDao_Impl.Companion.getRequiredConverters());
      return _typeConvertersMap;
   }

   @Override
   public BlockListDao blockListDao() {
      // Returns the same cached DAO on every call. The first call to getValue builds it through
      // newBlockListDao.
      return (BlockListDao)this._blockListDao.getValue();
   }

   @Override
   public WhiteListDao whiteListDao() {
      return (WhiteListDao)this._whiteListDao.getValue();
   }

   @Override
   public SyncListDao syncListDao() {
      return (SyncListDao)this._syncListDao.getValue();
   }

   @Override
   public FocusProfileDao focusProfileDao() {
      return (FocusProfileDao)this._focusProfileDao.getValue();
   }

   @Override
   public BlockInAppBrowserDao blockInAppBrowserDao() {
      return (BlockInAppBrowserDao)this._blockInAppBrowserDao.getValue();
   }

   @Override
   public PhotoDao photosDao() {
      // The accessor name photosDao differs from the field and factory, which are named photo; the
      // matching table is photos.
      return (PhotoDao)this._photoDao.getValue();
   }

   @Override
   public SettingsListDao settingsListDao() {
      return (SettingsListDao)this._settingsListDao.getValue();
   }

   @Override
   public BlockAnalyticsDao blockScreenEventDao() {
      // blockScreenEventDao is the accessor for the field and factory named block analytics, so
      // searching by the accessor name will not find them.
      return (BlockAnalyticsDao)this._blockAnalyticsDao.getValue();
   }

   @Override
   public WebsiteUsageDao websiteUsageDao() {
      return (WebsiteUsageDao)this._websiteUsageDao.getValue();
   }

   static {
      // Runs once, when this class is loaded, copying the parent class's value.
      $stable = BlockerDatabase.$stable;
   }

   /**
    * Public static entry points called by the constructor's lambdas. Each passes the database
    * object through to its private helper, so every DAO receives the database instance whose
    * accessor created it.
    */
   public static BlockListDao_Impl newBlockListDao(BlockerDatabase_Impl this_newBlockListDao) {
      return _blockListDao$lambda$0(this_newBlockListDao);
   }

   public static WhiteListDao_Impl newWhiteListDao(BlockerDatabase_Impl this_newWhiteListDao) {
      return _whiteListDao$lambda$0(this_newWhiteListDao);
   }

   public static SyncListDao_Impl newSyncListDao(BlockerDatabase_Impl this_newSyncListDao) {
      return _syncListDao$lambda$0(this_newSyncListDao);
   }

   public static FocusProfileDao_Impl newFocusProfileDao(BlockerDatabase_Impl this_newFocusProfileDao) {
      return _focusProfileDao$lambda$0(this_newFocusProfileDao);
   }

   public static BlockInAppBrowserDao_Impl newBlockInAppBrowserDao(BlockerDatabase_Impl this_newBlockInAppBrowserDao) {
      return _blockInAppBrowserDao$lambda$0(this_newBlockInAppBrowserDao);
   }

   public static PhotoDao_Impl newPhotoDao(BlockerDatabase_Impl this_newPhotoDao) {
      return _photoDao$lambda$0(this_newPhotoDao);
   }

   public static SettingsListDao_Impl newSettingsListDao(BlockerDatabase_Impl this_newSettingsListDao) {
      return _settingsListDao$lambda$0(this_newSettingsListDao);
   }

   public static BlockAnalyticsDao_Impl newBlockAnalyticsDao(BlockerDatabase_Impl this_newBlockAnalyticsDao) {
      return _blockAnalyticsDao$lambda$0(this_newBlockAnalyticsDao);
   }

   public static WebsiteUsageDao_Impl newWebsiteUsageDao(BlockerDatabase_Impl this_newWebsiteUsageDao) {
      // Like the other factories, it takes the database as an explicit parameter because, being
      // static, it has no this of its own.
      return _websiteUsageDao$lambda$0(this_newWebsiteUsageDao);
   }
}
