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
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AutoMigration;
import unnamed.AutoMigrationSpec;
import unnamed.DaoInitializer;
import unnamed.CollectionsHelper;
import unnamed.DatabaseConnection;
import unnamed.BorderStrokeFactory;
import unnamed.LazyFactory;
import unnamed.KClass;
import unnamed.ClassReferenceProvider;
import unnamed.Lazy;
import unnamed.AnimatedNavHost;
import unnamed.LazyImpl;
import unnamed.OpenDelegate;
import unnamed.InvalidationTracker;
import unnamed.ValidationResult;
import unnamed.TableInfo;
import unnamed.TableInfoColumn;
import unnamed.TableInfoIndex;

/**
 * Database with nine tables, each served by one DAO. The schema text in createAllTables, the
 * expected shapes in onValidateSchema, the table lists in clearAllTables and
 * createInvalidationTracker, and the version passed to OpenDelegate must all be changed together.
 */
public final class BlockerDatabase_Impl extends BlockerDatabase {
   /**
    * Holders for the DAO singletons of this database. They are filled in the constructor and read
    * only through the accessors below.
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
   public static final int $stable;

   /**
    * The initializer indices 0 to 8 follow the same order as the newXxxDao factories at the bottom
    * of the class: block list, white list, sync list, focus profile, in-app browser, photo,
    * settings list, block analytics, website usage.
    */
   public BlockerDatabase_Impl() {
      // Each DAO is created on first access; the index selects which DAO the initializer builds.
      DaoInitializer blockListInitializer = new DaoInitializer(this, 0);
      this._blockListDao = new LazyImpl(blockListInitializer);
      DaoInitializer whiteListInitializer = new DaoInitializer(this, 1);
      this._whiteListDao = new LazyImpl(whiteListInitializer);
      DaoInitializer syncListInitializer = new DaoInitializer(this, 2);
      this._syncListDao = new LazyImpl(syncListInitializer);
      DaoInitializer focusProfileInitializer = new DaoInitializer(this, 3);
      this._focusProfileDao = new LazyImpl(focusProfileInitializer);
      DaoInitializer blockInAppBrowserInitializer = new DaoInitializer(this, 4);
      this._blockInAppBrowserDao = new LazyImpl(blockInAppBrowserInitializer);
      DaoInitializer photoInitializer = new DaoInitializer(this, 5);
      this._photoDao = new LazyImpl(photoInitializer);
      DaoInitializer settingsListInitializer = new DaoInitializer(this, 6);
      this._settingsListDao = new LazyImpl(settingsListInitializer);
      DaoInitializer blockAnalyticsInitializer = new DaoInitializer(this, 7);
      this._blockAnalyticsDao = new LazyImpl(blockAnalyticsInitializer);
      DaoInitializer websiteUsageInitializer = new DaoInitializer(this, 8);
      this._websiteUsageDao = new LazyImpl(websiteUsageInitializer);
   }

   /**
    * Each call builds a fresh DAO bound to this database. Shared instances come from the lazy
    * fields, not from repeated calls here.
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

   /**
    * The performClear table list must name the same nine tables that createAllTables creates. A
    * table left out here keeps its rows after a clear.
    */
   @Override
   public void clearAllTables() {
      // whiteList keeps its mixed-case spelling so it reads the same as the name in CREATE TABLE
      // and validation.
      super.performClear(false, new String[]{"blocklist", "whiteList", "synclist", "focus_profile", "block_in_app_browser", "photos", "settingslist", "block_events", "website_usage"});
   }

   /**
    * Both maps stay empty because the schema defines no views and no shadow tables. The trailing
    * names are the tables whose changes get tracked, so a new table must be appended here as well.
    */
   @Override
   public InvalidationTracker createInvalidationTracker() {
      LinkedHashMap shadowTablesMap = new LinkedHashMap();
      LinkedHashMap viewTables = new LinkedHashMap();
      InvalidationTracker tracker = new InvalidationTracker(this, shadowTablesMap, viewTables, "blocklist", "whiteList", "synclist", "focus_profile", "block_in_app_browser", "photos", "settingslist", "block_events", "website_usage");
      return tracker;
   }

   /**
    * Version 22 must equal the target of the last auto-migration (21_22). The first hash must be
    * the same string that createAllTables writes into room_master_table.
    */
   @Override
   public OpenDelegate createOpenDelegate() {
      OpenDelegate _openDelegate = new OpenDelegate(22, "befd6b5eba169ce4c5e55daa2d0e349a", "4dbeb28839727cf944f06bf1109c128b") {
         @Override
         public void createAllTables(DatabaseConnection connection) {
            // The DEFAULT clauses ('ALWAYS', 0, 0) are compared as text by onValidateSchema.
            // Editing a default here without the matching TableInfoColumn makes validation fail.
            String sql = "CREATE TABLE IF NOT EXISTS `blocklist` (`app_name` TEXT NOT NULL, `app_package_name` TEXT NOT NULL, `is_app` INTEGER NOT NULL, `type` TEXT NOT NULL, `id` TEXT NOT NULL, `blocking_type` TEXT NOT NULL DEFAULT 'ALWAYS', `windows_json` TEXT, `daily_limit_mins` INTEGER NOT NULL DEFAULT 0, `current_usage_today_ms` INTEGER NOT NULL DEFAULT 0, `last_reset_date` TEXT, PRIMARY KEY(`id`))";
            LazyFactory.executeSql(sql, connection);
            sql = "CREATE TABLE IF NOT EXISTS `whiteList` (`app_name_white` TEXT NOT NULL, `app_package_name_white` TEXT NOT NULL, `is_app` INTEGER NOT NULL, `type` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))";
            LazyFactory.executeSql(sql, connection);
            // In synclist only synclist_is_app is NOT NULL. The other payload columns accept null,
            // and validation expects exactly that.
            sql = "CREATE TABLE IF NOT EXISTS `synclist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `synclist_app_name` TEXT, `synclist_app_package_name` TEXT, `synclist_is_app` INTEGER NOT NULL, `synclist_type` TEXT)";
            LazyFactory.executeSql(sql, connection);
            sql = "CREATE TABLE IF NOT EXISTS `focus_profile` (`profile_title` TEXT NOT NULL, `start_time_min` INTEGER NOT NULL, `start_time_hour` INTEGER NOT NULL, `end_time_min` INTEGER NOT NULL, `end_time_hour` INTEGER NOT NULL, `allowed_apps` TEXT NOT NULL, `focus_profile_weeklist` TEXT NOT NULL, `start_request_code` INTEGER NOT NULL, `end_request_code` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `id` TEXT NOT NULL, `allowed_apps_number` INTEGER NOT NULL, PRIMARY KEY(`id`))";
            LazyFactory.executeSql(sql, connection);
            // The tables with INTEGER AUTOINCREMENT keys (block_in_app_browser, photos,
            // block_events, website_usage, synclist) get their id values from SQLite. The other
            // tables use TEXT ids supplied by the caller.
            sql = "CREATE TABLE IF NOT EXISTS `block_in_app_browser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `app_name` TEXT NOT NULL)";
            LazyFactory.executeSql(sql, connection);
            sql = "CREATE TABLE IF NOT EXISTS `photos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page_url` TEXT NOT NULL, `large_image_url` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `user` TEXT NOT NULL)";
            LazyFactory.executeSql(sql, connection);
            sql = "CREATE TABLE IF NOT EXISTS `settingslist` (`key_word` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))";
            LazyFactory.executeSql(sql, connection);
            sql = "CREATE TABLE IF NOT EXISTS `block_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feature` TEXT NOT NULL, `packageName` TEXT, `blockedValue` TEXT, `isSynced` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `dateString` TEXT NOT NULL)";
            LazyFactory.executeSql(sql, connection);
            sql = "CREATE TABLE IF NOT EXISTS `website_usage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateString` TEXT NOT NULL, `hourOfDay` INTEGER NOT NULL, `domain` TEXT NOT NULL, `browserPackage` TEXT NOT NULL, `firstAccessedAt` INTEGER NOT NULL, `lastAccessedAt` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL)";
            LazyFactory.executeSql(sql, connection);
            // At most one row may exist per (dateString, hourOfDay, domain, browserPackage). For
            // example, two rows for the same day, hour 9, same domain and same browser break this
            // constraint. Any later usage has to go into the existing row.
            sql = "CREATE UNIQUE INDEX IF NOT EXISTS `index_website_usage_dateString_hourOfDay_domain_browserPackage` ON `website_usage` (`dateString`, `hourOfDay`, `domain`, `browserPackage`)";
            LazyFactory.executeSql(sql, connection);
            // Index name, uniqueness, column list and ASC order must stay identical to the
            // TableInfoIndex entries in onValidateSchema.
            sql = "CREATE INDEX IF NOT EXISTS `index_website_usage_dateString` ON `website_usage` (`dateString`)";
            LazyFactory.executeSql(sql, connection);
            // The master table is created last, after every entity table and index exists.
            sql = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
            LazyFactory.executeSql(sql, connection);
            // The fixed id makes INSERT OR REPLACE overwrite the same single row on each run
            // instead of adding one.
            sql = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'befd6b5eba169ce4c5e55daa2d0e349a')";
            LazyFactory.executeSql(sql, connection);
         }

         @Override
         public void dropAllTables(DatabaseConnection connection) {
            String sql = "DROP TABLE IF EXISTS `blocklist`";
            LazyFactory.executeSql(sql, connection);
            sql = "DROP TABLE IF EXISTS `whiteList`";
            LazyFactory.executeSql(sql, connection);
            sql = "DROP TABLE IF EXISTS `synclist`";
            LazyFactory.executeSql(sql, connection);
            sql = "DROP TABLE IF EXISTS `focus_profile`";
            LazyFactory.executeSql(sql, connection);
            sql = "DROP TABLE IF EXISTS `block_in_app_browser`";
            LazyFactory.executeSql(sql, connection);
            sql = "DROP TABLE IF EXISTS `photos`";
            LazyFactory.executeSql(sql, connection);
            sql = "DROP TABLE IF EXISTS `settingslist`";
            LazyFactory.executeSql(sql, connection);
            sql = "DROP TABLE IF EXISTS `block_events`";
            LazyFactory.executeSql(sql, connection);
            sql = "DROP TABLE IF EXISTS `website_usage`";
            LazyFactory.executeSql(sql, connection);
         }

         @Override
         public void onCreate(DatabaseConnection connection) {
         }

         // Runs on every open, so change tracking is wired to the live connection before any DAO
         // query is observed.
         @Override
         public void onOpen(DatabaseConnection connection) {
            BlockerDatabase_Impl.this.internalInitInvalidationTracker(connection);
         }

         // Foreign-key enforcement is turned off before migrations run, so steps that rebuild or
         // reorder tables are not blocked by constraint checks.
         @Override
         public void onPreMigrate(DatabaseConnection connection) {
            AnimatedNavHost.disableForeignKeys(connection);
         }

         @Override
         public void onPostMigrate(DatabaseConnection connection) {
         }

         @Override
         public ValidationResult onValidateSchema(DatabaseConnection connection) {
            Map _columnsBlockList = new LinkedHashMap();
            // Column arguments are name, declared type, not-null flag, primary-key position,
            // default text, then a trailing 1. Position 1 appears only on the id column, matching
            // PRIMARY KEY(`id`).
            _columnsBlockList.put("app_name", new TableInfoColumn("app_name", "TEXT", true, 0, (String)null, 1));
            _columnsBlockList.put("app_package_name", new TableInfoColumn("app_package_name", "TEXT", true, 0, (String)null, 1));
            _columnsBlockList.put("is_app", new TableInfoColumn("is_app", "INTEGER", true, 0, (String)null, 1));
            _columnsBlockList.put("type", new TableInfoColumn("type", "TEXT", true, 0, (String)null, 1));
            _columnsBlockList.put("id", new TableInfoColumn("id", "TEXT", true, 1, (String)null, 1));
            // The default is written with its SQL quotes ('ALWAYS'), because it is compared with
            // the text stored in the schema.
            _columnsBlockList.put("blocking_type", new TableInfoColumn("blocking_type", "TEXT", true, 0, "'ALWAYS'", 1));
            // false here matches the columns declared without NOT NULL (windows_json,
            // last_reset_date).
            _columnsBlockList.put("windows_json", new TableInfoColumn("windows_json", "TEXT", false, 0, (String)null, 1));
            _columnsBlockList.put("daily_limit_mins", new TableInfoColumn("daily_limit_mins", "INTEGER", true, 0, "0", 1));
            _columnsBlockList.put("current_usage_today_ms", new TableInfoColumn("current_usage_today_ms", "INTEGER", true, 0, "0", 1));
            _columnsBlockList.put("last_reset_date", new TableInfoColumn("last_reset_date", "TEXT", false, 0, (String)null, 1));
            Set _foreignKeysBlockList = new LinkedHashSet();
            Set _indicesBlockList = new LinkedHashSet();
            TableInfo _infoBlockList = new TableInfo("blocklist", _columnsBlockList, _foreignKeysBlockList, _indicesBlockList);
            // This reads the shape the table actually has on disk. equals fails on any difference
            // in columns, types, nullability, key position, defaults or indices.
            TableInfo _existingBlockList = BorderStrokeFactory.readTableInfo("blocklist", connection);
            if (!_infoBlockList.equals(_existingBlockList)) {
               return new ValidationResult(false, "blocklist(com.obmefen.blocker.blocklist.data.database.BlockList).\n Expected:\n" + _infoBlockList + "\n Found:\n" + _existingBlockList);
            } else {
               Map _columnsWhiteList = new LinkedHashMap();
               _columnsWhiteList.put("app_name_white", new TableInfoColumn("app_name_white", "TEXT", true, 0, (String)null, 1));
               _columnsWhiteList.put("app_package_name_white", new TableInfoColumn("app_package_name_white", "TEXT", true, 0, (String)null, 1));
               _columnsWhiteList.put("is_app", new TableInfoColumn("is_app", "INTEGER", true, 0, (String)null, 1));
               _columnsWhiteList.put("type", new TableInfoColumn("type", "TEXT", true, 0, (String)null, 1));
               _columnsWhiteList.put("id", new TableInfoColumn("id", "TEXT", true, 1, (String)null, 1));
               Set _foreignKeysWhiteList = new LinkedHashSet();
               Set _indicesWhiteList = new LinkedHashSet();
               TableInfo _infoWhiteList = new TableInfo("whiteList", _columnsWhiteList, _foreignKeysWhiteList, _indicesWhiteList);
               TableInfo _existingWhiteList = BorderStrokeFactory.readTableInfo("whiteList", connection);
               if (!_infoWhiteList.equals(_existingWhiteList)) {
                  return new ValidationResult(false, "whiteList(com.obmefen.blocker.whitelist.data.database.WhiteList).\n Expected:\n" + _infoWhiteList + "\n Found:\n" + _existingWhiteList);
               } else {
                  Map _columnsSyncList = new LinkedHashMap();
                  _columnsSyncList.put("id", new TableInfoColumn("id", "INTEGER", true, 1, (String)null, 1));
                  _columnsSyncList.put("synclist_app_name", new TableInfoColumn("synclist_app_name", "TEXT", false, 0, (String)null, 1));
                  _columnsSyncList.put("synclist_app_package_name", new TableInfoColumn("synclist_app_package_name", "TEXT", false, 0, (String)null, 1));
                  _columnsSyncList.put("synclist_is_app", new TableInfoColumn("synclist_is_app", "INTEGER", true, 0, (String)null, 1));
                  _columnsSyncList.put("synclist_type", new TableInfoColumn("synclist_type", "TEXT", false, 0, (String)null, 1));
                  Set _foreignKeysSyncList = new LinkedHashSet();
                  Set _indicesSyncList = new LinkedHashSet();
                  TableInfo _infoSyncList = new TableInfo("synclist", _columnsSyncList, _foreignKeysSyncList, _indicesSyncList);
                  TableInfo _existingSyncList = BorderStrokeFactory.readTableInfo("synclist", connection);
                  if (!_infoSyncList.equals(_existingSyncList)) {
                     return new ValidationResult(false, "synclist(com.obmefen.blocker.data.database.synclist.SyncList).\n Expected:\n" + _infoSyncList + "\n Found:\n" + _existingSyncList);
                  } else {
                     Map _columnsFocusProfile = new LinkedHashMap();
                     _columnsFocusProfile.put("profile_title", new TableInfoColumn("profile_title", "TEXT", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("start_time_min", new TableInfoColumn("start_time_min", "INTEGER", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("start_time_hour", new TableInfoColumn("start_time_hour", "INTEGER", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("end_time_min", new TableInfoColumn("end_time_min", "INTEGER", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("end_time_hour", new TableInfoColumn("end_time_hour", "INTEGER", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("allowed_apps", new TableInfoColumn("allowed_apps", "TEXT", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("focus_profile_weeklist", new TableInfoColumn("focus_profile_weeklist", "TEXT", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("start_request_code", new TableInfoColumn("start_request_code", "INTEGER", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("end_request_code", new TableInfoColumn("end_request_code", "INTEGER", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("is_enabled", new TableInfoColumn("is_enabled", "INTEGER", true, 0, (String)null, 1));
                     _columnsFocusProfile.put("id", new TableInfoColumn("id", "TEXT", true, 1, (String)null, 1));
                     _columnsFocusProfile.put("allowed_apps_number", new TableInfoColumn("allowed_apps_number", "INTEGER", true, 0, (String)null, 1));
                     Set _foreignKeysFocusProfile = new LinkedHashSet();
                     Set _indicesFocusProfile = new LinkedHashSet();
                     TableInfo _infoFocusProfile = new TableInfo("focus_profile", _columnsFocusProfile, _foreignKeysFocusProfile, _indicesFocusProfile);
                     TableInfo _existingFocusProfile = BorderStrokeFactory.readTableInfo("focus_profile", connection);
                     if (!_infoFocusProfile.equals(_existingFocusProfile)) {
                        return new ValidationResult(false, "focus_profile(com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile).\n Expected:\n" + _infoFocusProfile + "\n Found:\n" + _existingFocusProfile);
                     } else {
                        Map _columnsBlockInAppBrowser = new LinkedHashMap();
                        _columnsBlockInAppBrowser.put("id", new TableInfoColumn("id", "INTEGER", true, 1, (String)null, 1));
                        _columnsBlockInAppBrowser.put("package_name", new TableInfoColumn("package_name", "TEXT", true, 0, (String)null, 1));
                        _columnsBlockInAppBrowser.put("app_name", new TableInfoColumn("app_name", "TEXT", true, 0, (String)null, 1));
                        Set _foreignKeysBlockInAppBrowser = new LinkedHashSet();
                        Set _indicesBlockInAppBrowser = new LinkedHashSet();
                        TableInfo _infoBlockInAppBrowser = new TableInfo("block_in_app_browser", _columnsBlockInAppBrowser, _foreignKeysBlockInAppBrowser, _indicesBlockInAppBrowser);
                        TableInfo _existingBlockInAppBrowser = BorderStrokeFactory.readTableInfo("block_in_app_browser", connection);
                        if (!_infoBlockInAppBrowser.equals(_existingBlockInAppBrowser)) {
                           return new ValidationResult(false, "block_in_app_browser(com.obmefen.blocker.dashboard.block_in_browser.data.BlockInAppBrowser).\n Expected:\n" + _infoBlockInAppBrowser + "\n Found:\n" + _existingBlockInAppBrowser);
                        } else {
                           Map _columnsPhotos = new LinkedHashMap();
                           _columnsPhotos.put("id", new TableInfoColumn("id", "INTEGER", true, 1, (String)null, 1));
                           _columnsPhotos.put("page_url", new TableInfoColumn("page_url", "TEXT", true, 0, (String)null, 1));
                           _columnsPhotos.put("large_image_url", new TableInfoColumn("large_image_url", "TEXT", true, 0, (String)null, 1));
                           _columnsPhotos.put("user_id", new TableInfoColumn("user_id", "INTEGER", true, 0, (String)null, 1));
                           _columnsPhotos.put("user", new TableInfoColumn("user", "TEXT", true, 0, (String)null, 1));
                           Set _foreignKeysPhotos = new LinkedHashSet();
                           Set _indicesPhotos = new LinkedHashSet();
                           TableInfo _infoPhotos = new TableInfo("photos", _columnsPhotos, _foreignKeysPhotos, _indicesPhotos);
                           TableInfo _existingPhotos = BorderStrokeFactory.readTableInfo("photos", connection);
                           if (!_infoPhotos.equals(_existingPhotos)) {
                              return new ValidationResult(false, "photos(com.obmefen.blocker.rest_api.database.Photos).\n Expected:\n" + _infoPhotos + "\n Found:\n" + _existingPhotos);
                           } else {
                              Map _columnsSettingsList = new LinkedHashMap();
                              _columnsSettingsList.put("key_word", new TableInfoColumn("key_word", "TEXT", true, 0, (String)null, 1));
                              _columnsSettingsList.put("id", new TableInfoColumn("id", "TEXT", true, 1, (String)null, 1));
                              Set _foreignKeysSettingsList = new LinkedHashSet();
                              Set _indicesSettingsList = new LinkedHashSet();
                              TableInfo _infoSettingsList = new TableInfo("settingslist", _columnsSettingsList, _foreignKeysSettingsList, _indicesSettingsList);
                              TableInfo _existingSettingsList = BorderStrokeFactory.readTableInfo("settingslist", connection);
                              if (!_infoSettingsList.equals(_existingSettingsList)) {
                                 return new ValidationResult(false, "settingslist(com.obmefen.blocker.dashboard.block_settings_section.database.SettingsList).\n Expected:\n" + _infoSettingsList + "\n Found:\n" + _existingSettingsList);
                              } else {
                                 Map _columnsBlockEvents = new LinkedHashMap();
                                 _columnsBlockEvents.put("id", new TableInfoColumn("id", "INTEGER", true, 1, (String)null, 1));
                                 _columnsBlockEvents.put("feature", new TableInfoColumn("feature", "TEXT", true, 0, (String)null, 1));
                                 _columnsBlockEvents.put("packageName", new TableInfoColumn("packageName", "TEXT", false, 0, (String)null, 1));
                                 _columnsBlockEvents.put("blockedValue", new TableInfoColumn("blockedValue", "TEXT", false, 0, (String)null, 1));
                                 _columnsBlockEvents.put("isSynced", new TableInfoColumn("isSynced", "INTEGER", true, 0, (String)null, 1));
                                 _columnsBlockEvents.put("timestamp", new TableInfoColumn("timestamp", "INTEGER", true, 0, (String)null, 1));
                                 _columnsBlockEvents.put("dateString", new TableInfoColumn("dateString", "TEXT", true, 0, (String)null, 1));
                                 Set _foreignKeysBlockEvents = new LinkedHashSet();
                                 Set _indicesBlockEvents = new LinkedHashSet();
                                 TableInfo _infoBlockEvents = new TableInfo("block_events", _columnsBlockEvents, _foreignKeysBlockEvents, _indicesBlockEvents);
                                 TableInfo _existingBlockEvents = BorderStrokeFactory.readTableInfo("block_events", connection);
                                 if (!_infoBlockEvents.equals(_existingBlockEvents)) {
                                    return new ValidationResult(false, "block_events(com.obmefen.blocker.block_screen.analytics.data.model.AnalyticsBlockEventEntity).\n Expected:\n" + _infoBlockEvents + "\n Found:\n" + _existingBlockEvents);
                                 } else {
                                    Map _columnsWebsiteUsage = new LinkedHashMap();
                                    _columnsWebsiteUsage.put("id", new TableInfoColumn("id", "INTEGER", true, 1, (String)null, 1));
                                    _columnsWebsiteUsage.put("dateString", new TableInfoColumn("dateString", "TEXT", true, 0, (String)null, 1));
                                    _columnsWebsiteUsage.put("hourOfDay", new TableInfoColumn("hourOfDay", "INTEGER", true, 0, (String)null, 1));
                                    _columnsWebsiteUsage.put("domain", new TableInfoColumn("domain", "TEXT", true, 0, (String)null, 1));
                                    _columnsWebsiteUsage.put("browserPackage", new TableInfoColumn("browserPackage", "TEXT", true, 0, (String)null, 1));
                                    _columnsWebsiteUsage.put("firstAccessedAt", new TableInfoColumn("firstAccessedAt", "INTEGER", true, 0, (String)null, 1));
                                    _columnsWebsiteUsage.put("lastAccessedAt", new TableInfoColumn("lastAccessedAt", "INTEGER", true, 0, (String)null, 1));
                                    _columnsWebsiteUsage.put("durationMs", new TableInfoColumn("durationMs", "INTEGER", true, 0, (String)null, 1));
                                    Set _foreignKeysWebsiteUsage = new LinkedHashSet();
                                    Set _indicesWebsiteUsage = new LinkedHashSet();
                                    // The unique composite index is listed before the
                                    // single-column one. Names, the unique flag, the column order
                                    // and the ASC orders all have to match the CREATE INDEX
                                    // statements exactly.
                                    _indicesWebsiteUsage.add(new TableInfoIndex("index_website_usage_dateString_hourOfDay_domain_browserPackage", true, CollectionsHelper.asList(new String[]{"dateString", "hourOfDay", "domain", "browserPackage"}), CollectionsHelper.asList(new String[]{"ASC", "ASC", "ASC", "ASC"})));
                                    _indicesWebsiteUsage.add(new TableInfoIndex("index_website_usage_dateString", false, CollectionsHelper.singletonList("dateString"), CollectionsHelper.singletonList("ASC")));
                                    TableInfo _infoWebsiteUsage = new TableInfo("website_usage", _columnsWebsiteUsage, _foreignKeysWebsiteUsage, _indicesWebsiteUsage);
                                    TableInfo _existingWebsiteUsage = BorderStrokeFactory.readTableInfo("website_usage", connection);
                                    // The last table decides the overall result directly, because
                                    // every earlier table has already matched.
                                    return !_infoWebsiteUsage.equals(_existingWebsiteUsage) ? new ValidationResult(false, "website_usage(com.obmefen.blocker.stats_analytics.website_usage.data.database.WebsiteUsageEntity).\n Expected:\n" + _infoWebsiteUsage + "\n Found:\n" + _existingWebsiteUsage) : new ValidationResult(true, (String)null);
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

   /**
    * Empty because none of the auto-migrations needs a spec object. Each one below is therefore
    * built with no arguments.
    */
   @Override
   public Set<KClass> getRequiredAutoMigrationSpecClasses() {
      return new LinkedHashSet<>();
   }

   @Override
   public List<AutoMigration> createAutoMigrations(Map<KClass, ? extends AutoMigrationSpec> autoMigrationSpecs) {
      List<AutoMigration> autoMigrations = new ArrayList<>();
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
      autoMigrations.add(new BlockerDatabase_AutoMigration_21_22_Impl());
      return autoMigrations;
   }

   @Override
   public Map<KClass, List<KClass>> getRequiredTypeConverterClasses() {
      Map<KClass, List<KClass>> _typeConvertersMap = new LinkedHashMap<>();
      _typeConvertersMap.put(ClassReferenceProvider.getKClass(BlockListDao.class), BlockListDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(ClassReferenceProvider.getKClass(WhiteListDao.class), WhiteListDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(ClassReferenceProvider.getKClass(SyncListDao.class), SyncListDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(ClassReferenceProvider.getKClass(FocusProfileDao.class), FocusProfileDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(ClassReferenceProvider.getKClass(BlockInAppBrowserDao.class), BlockInAppBrowserDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(ClassReferenceProvider.getKClass(PhotoDao.class), PhotoDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(ClassReferenceProvider.getKClass(SettingsListDao.class), SettingsListDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(ClassReferenceProvider.getKClass(BlockAnalyticsDao.class), BlockAnalyticsDao_Impl.Companion.getRequiredConverters());
      _typeConvertersMap.put(ClassReferenceProvider.getKClass(WebsiteUsageDao.class), WebsiteUsageDao_Impl.Companion.getRequiredConverters());
      return _typeConvertersMap;
   }

   @Override
   public BlockListDao blockListDao() {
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
      return (PhotoDao)this._photoDao.getValue();
   }

   @Override
   public SettingsListDao settingsListDao() {
      return (SettingsListDao)this._settingsListDao.getValue();
   }

   @Override
   public BlockAnalyticsDao blockScreenEventDao() {
      return (BlockAnalyticsDao)this._blockAnalyticsDao.getValue();
   }

   @Override
   public WebsiteUsageDao websiteUsageDao() {
      return (WebsiteUsageDao)this._websiteUsageDao.getValue();
   }

   static {
      $stable = BlockerDatabase.$stable;
   }

   /**
    * Public entry points that forward to the private builders, so code outside this class can
    * construct each DAO. Every call returns a new instance.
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
      return _websiteUsageDao$lambda$0(this_newWebsiteUsageDao);
   }
}
