/*
 * Runs the blocklist operations through Room's SQLite connection API. Each interface method hands
 * a lambda to DBUtil.performSuspending, and the lambda calls a static run* method. That method
 * supplies the SQL text to a private helper, which prepares the statement, binds the parameters,
 * steps it and closes it in a finally block. Update and delete helpers return the changed-row
 * count read from the connection after the step, and read helpers map result rows into BlockList
 * objects by column name. Inserts go through one EntityInsertAdapter built in the constructor; it
 * and __db are the only instance state.
 */
package com.obmefen.blocker.blocklist.data.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method passes a static run* entry point to DBUtil. The run* methods bind their
 * arguments in the order of the ? placeholders in their SQL, which is not always the order callers
 * pass them.
 */
public final class BlockListDao_Impl implements BlockListDao {
    /**
     * Reports, through getRequiredConverters, an empty list of converter classes for this DAO.
     */
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Database whose connections every public method borrows through DBUtil.performSuspending.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every addApp call; it owns the INSERT SQL and
     * the binding of all ten BlockList fields.
     */
    private final EntityInsertAdapter<BlockList> __insertAdapterOfBlockList;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter is unused; it only gives this constructor a different signature
         * from the private one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }

    public BlockListDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfBlockList = new EntityInsertAdapter<BlockList>() {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes 1 to 10 used in bind. OR REPLACE
                // makes SQLite delete a row that conflicts on a unique or primary-key constraint
                // and insert the new one, so adding an existing entry overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `blocklist` (`app_name`,`app_package_name`,`is_app`,`type`,`id`,`blocking_type`,`windows_json`,`daily_limit_mins`,`current_usage_today_ms`,`last_reset_date`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, BlockList entity) {
                // Each index must match the column's position in createQuery; type is the fourth
                // column, so it binds to 4.
                statement.bindText(1, entity.getAppName());
                statement.bindText(2, entity.getAppPackageName());
                // The boolean is stored as 1 or 0, and the read helpers turn it back with a != 0
                // test, so any non-zero stored value reads as true.
                statement.bindLong(3, entity.isApp() ? 1L : 0L);
                statement.bindText(4, entity.getType());
                statement.bindText(5, entity.getId());
                statement.bindText(6, entity.getBlockingType());
                String windowsJson = entity.getWindowsJson();
                // windows_json and last_reset_date are the only fields checked for null here, so
                // they get an explicit bindNull; the other text fields are bound directly.
                if (windowsJson == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, windowsJson);
                }
                statement.bindLong(8, entity.getDailyLimitMins());
                statement.bindLong(9, entity.getCurrentUsageTodayMs());
                String lastResetDate = entity.getLastResetDate();
                if (lastResetDate == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, lastResetDate);
                }
            }
        };
    }

    // Entry points that run each query with its SQL on a given connection.
    public static int runDeleteItemFully(String id, String appPackageName, String appName, SQLiteConnection connection) {
        // Deletes every row matching any one of the three keys, so one call can remove several
        // rows. The != '' guard makes an empty appPackageName match nothing through that clause:
        // with id "a1", package "" and name "Foo", rows with id a1 or name Foo are removed, but
        // other rows whose package is empty stay.
        return deleteItemFully$lambda$0("DELETE FROM blocklist WHERE id = ? OR (app_package_name = ? AND app_package_name != '') OR app_name = ?",
                id, appPackageName, appName, connection);
    }

    public static int runDeleteAll(SQLiteConnection connection) {
        return deleteAll$lambda$0("DELETE FROM blocklist", connection);
    }

    public static int runDeleteByAppName(String appName, SQLiteConnection connection) {
        return deleteByAppName$lambda$0("DELETE FROM blocklist WHERE app_name = ?", appName, connection);
    }

    /**
     * Parameters follow the placeholder order, SET values first and the WHERE package name last,
     * while the public updateRules takes packageName first.
     */
    public static int runUpdateRules(String blockingType, String windowsJson, int dailyLimit, String packageName, SQLiteConnection connection) {
        return updateRules$lambda$0("UPDATE blocklist SET blocking_type=?, windows_json=?, daily_limit_mins=? WHERE app_package_name=?",
                blockingType, windowsJson, dailyLimit, packageName, connection);
    }

    public static int runDeleteById(String id, SQLiteConnection connection) {
        return deleteById$lambda$0("DELETE FROM blocklist WHERE id = ?", id, connection);
    }

    public static BlockList runIsAppExistByPackageName(String appPackagename, SQLiteConnection connection) {
        // LIMIT 1 stops at the first row with that package name, so any later duplicates are never
        // read.
        return isAppExistByPackageName$lambda$0("SELECT * FROM blocklist WHERE app_package_name=? LIMIT 1", appPackagename, connection);
    }

    public static List<BlockList> runGetAllApps(SQLiteConnection connection) {
        // Highest rowid comes first, so rows inserted later are normally listed earlier.
        return getAllApps$lambda$0("SELECT * FROM blocklist ORDER BY rowid DESC", connection);
    }

    public static BlockList runIsAppExistByAppName(String appName, SQLiteConnection connection) {
        // There is no LIMIT here, but the helper steps only once, so with several rows of the same
        // name the caller gets just the first one SQLite returns.
        return isAppExistByAppName$lambda$0("SELECT * FROM blocklist WHERE app_name=?", appName, connection);
    }

    public static int runDeleteByPackageName(String packageName, SQLiteConnection connection) {
        // The != '' condition keeps an empty packageName from deleting every row whose package is
        // empty; such a call deletes nothing and returns 0.
        return deleteByPackageName$lambda$0("DELETE FROM blocklist WHERE app_package_name = ? AND app_package_name != ''",
                packageName, connection);
    }

    public static int runGetTotalCount(SQLiteConnection connection) {
        // COUNT(app_name) counts rows whose app_name is not null, not every row.
        return getTotalCount$lambda$0("SELECT COUNT(app_name) FROM blocklist", connection);
    }

    /**
     * The new name binds first because SET comes before WHERE, while the public updateRow takes
     * the old name first. Every row with the old name is renamed, not just one.
     */
    public static int runUpdateRow(String appName, String oldAppName, SQLiteConnection connection) {
        return updateRow$lambda$0("UPDATE blocklist SET app_name=? WHERE app_name=?", appName, oldAppName, connection);
    }

    /**
     * Bound as new name, type, old name to match the three placeholders in that order.
     */
    public static int runUpdateRowWithType(String appName, String type, String oldAppName, SQLiteConnection connection) {
        return updateRowWithType$lambda$0("UPDATE blocklist SET app_name=?, type=? WHERE app_name=?", appName, type, oldAppName, connection);
    }

    public static int runResetAllUsage(String todayDate, SQLiteConnection connection) {
        // With no WHERE clause, every row's usage goes to 0 and every row gets the same
        // last_reset_date, so the returned count is the number of rows in the table.
        return resetAllUsage$lambda$0("UPDATE blocklist SET current_usage_today_ms = 0, last_reset_date = ?", todayDate, connection);
    }

    public static int runIncrementUsage(String packageName, long usageDeltaMs, SQLiteConnection connection) {
        // The addition happens in SQL, so no prior read is needed: a row at 60000 ms given a delta
        // of 30000 ends at 90000. A package with no row changes nothing and returns 0.
        return incrementUsage$lambda$0("UPDATE blocklist SET current_usage_today_ms = current_usage_today_ms + ? WHERE app_package_name=?",
                usageDeltaMs, packageName, connection);
    }

    /**
     * Takes the DAO instance because the insert adapter is an instance field while this entry
     * point is static.
     */
    public static Unit runAddApp(BlockListDao_Impl blockListDao_Impl, BlockList blockList, SQLiteConnection connection) {
        return addApp$lambda$0(blockListDao_Impl, blockList, connection);
    }

    private static final Unit addApp$lambda$0(BlockListDao_Impl blockListDao_Impl, BlockList blockList, SQLiteConnection _connection) {
        // Binds the entity through the adapter's INSERT OR REPLACE and runs it on the given
        // connection.
        blockListDao_Impl.__insertAdapterOfBlockList.insert(_connection, blockList);
        return Unit.INSTANCE;
    }

    /**
     * Column indexes are looked up by name once, before the loop, so the mapping does not depend
     * on the column order SELECT * yields; getColumnIndexOrThrow throws if a column is absent.
     */
    private static final List getAllApps$lambda$0(String sql, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            int appNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "app_name");
            int appPackageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "app_package_name");
            int isAppIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_app");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int blockingTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "blocking_type");
            int windowsJsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "windows_json");
            int dailyLimitMinsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "daily_limit_mins");
            int currentUsageTodayMsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "current_usage_today_ms");
            int lastResetDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_reset_date");
            ArrayList arrayList = new ArrayList();
            // Each step moves to the next row; an empty table skips the loop and the method
            // returns an empty list.
            while (statement.step()) {
                String appName = statement.getText(appNameIndex);
                String appPackageName = statement.getText(appPackageNameIndex);
                boolean isApp = ((int) statement.getLong(isAppIndex)) != 0;
                String type = statement.getText(typeIndex);
                String id = statement.getText(idIndex);
                String blockingType = statement.getText(blockingTypeIndex);
                // Nullable columns are tested with isNull first, so SQL NULL becomes Java null
                // rather than being read as text.
                String windowsJson = statement.isNull(windowsJsonIndex) ? null : statement.getText(windowsJsonIndex);
                // daily_limit_mins is read as a long and narrowed to int, while
                // current_usage_today_ms stays a long.
                arrayList.add(new BlockList(appName, appPackageName, isApp, type, id, blockingType, windowsJson, (int) statement.getLong(dailyLimitMinsIndex), statement.getLong(currentUsageTodayMsIndex), statement.isNull(lastResetDateIndex) ? null : statement.getText(lastResetDateIndex)));
            }
            return arrayList;
        } finally {
            // Closed in finally so the statement is released even when binding or mapping throws.
            statement.close();
        }
    }

    private static final int updateRules$lambda$0(String sql, String blockingType, String windowsJson, int dailyLimit, String packageName, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindText(1, blockingType);
            // Handled the same way as in the insert adapter: a null windowsJson stores SQL NULL in
            // the column.
            if (windowsJson == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, windowsJson);
            }
            statement.bindLong(3, dailyLimit);
            statement.bindText(4, packageName);
            // step runs the UPDATE; it yields no rows, so its boolean result is ignored.
            statement.step();
            // Returns the number of rows the statement just run changed, as reported by the
            // connection; 0 when no row has that package name.
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            statement.close();
        }
    }

    private static final int updateRow$lambda$0(String sql, String appName, String oldAppName, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindText(1, appName);
            statement.bindText(2, oldAppName);
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            statement.close();
        }
    }

    private static final int updateRowWithType$lambda$0(String sql, String appName, String type, String oldAppName, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindText(1, appName);
            statement.bindText(2, type);
            statement.bindText(3, oldAppName);
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            statement.close();
        }
    }

    private static final int getTotalCount$lambda$0(String sql, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            // COUNT always produces one row; the 0 branch only covers a step that returns no row.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    private static final BlockList isAppExistByAppName$lambda$0(String sql, String appName, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindText(1, appName);
            int appNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "app_name");
            int appPackageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "app_package_name");
            int isAppIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_app");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int blockingTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "blocking_type");
            int windowsJsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "windows_json");
            int dailyLimitMinsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "daily_limit_mins");
            int currentUsageTodayMsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "current_usage_today_ms");
            int lastResetDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_reset_date");
            // Stays null when no row matches, so the caller receives a null BlockList.
            BlockList blockList = null;
            // Only the first result row is read and mapped.
            if (statement.step()) {
                blockList = new BlockList(statement.getText(appNameIndex), statement.getText(appPackageNameIndex), ((int) statement.getLong(isAppIndex)) != 0, statement.getText(typeIndex), statement.getText(idIndex), statement.getText(blockingTypeIndex), statement.isNull(windowsJsonIndex) ? null : statement.getText(windowsJsonIndex), (int) statement.getLong(dailyLimitMinsIndex), statement.getLong(currentUsageTodayMsIndex), statement.isNull(lastResetDateIndex) ? null : statement.getText(lastResetDateIndex));
            }
            return blockList;
        } finally {
            statement.close();
        }
    }

    private static final int deleteByAppName$lambda$0(String sql, String appName, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindText(1, appName);
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            statement.close();
        }
    }

    private static final int deleteByPackageName$lambda$0(String sql, String packageName, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindText(1, packageName);
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            statement.close();
        }
    }

    /**
     * Same column mapping as isAppExistByAppName; only the SQL handed in by its caller differs.
     */
    private static final BlockList isAppExistByPackageName$lambda$0(String sql, String packageName, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindText(1, packageName);
            int appNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "app_name");
            int appPackageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "app_package_name");
            int isAppIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_app");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int blockingTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "blocking_type");
            int windowsJsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "windows_json");
            int dailyLimitMinsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "daily_limit_mins");
            int currentUsageTodayMsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "current_usage_today_ms");
            int lastResetDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_reset_date");
            BlockList blockList = null;
            if (statement.step()) {
                blockList = new BlockList(statement.getText(appNameIndex), statement.getText(appPackageNameIndex), ((int) statement.getLong(isAppIndex)) != 0, statement.getText(typeIndex), statement.getText(idIndex), statement.getText(blockingTypeIndex), statement.isNull(windowsJsonIndex) ? null : statement.getText(windowsJsonIndex), (int) statement.getLong(dailyLimitMinsIndex), statement.getLong(currentUsageTodayMsIndex), statement.isNull(lastResetDateIndex) ? null : statement.getText(lastResetDateIndex));
            }
            return blockList;
        } finally {
            statement.close();
        }
    }

    private static final int deleteById$lambda$0(String sql, String id, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindText(1, id);
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            statement.close();
        }
    }

    /**
     * Steps once with no bindings; the changed-row count equals the rows deleted, 0 on an empty
     * table.
     */
    private static final int deleteAll$lambda$0(String sql, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            statement.close();
        }
    }

    private static final int resetAllUsage$lambda$0(String sql, String todayDate, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindText(1, todayDate);
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            statement.close();
        }
    }

    private static final int incrementUsage$lambda$0(String sql, long usageDeltaMs, String packageName, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            // The delta binds first because its placeholder comes before the package name's, while
            // the public incrementUsage passes them the other way round.
            statement.bindLong(1, usageDeltaMs);
            statement.bindText(2, packageName);
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            statement.close();
        }
    }

    private static final int deleteItemFully$lambda$0(String sql, String id, String appPackageName, String appName, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            // Bound in the order id, package, name to follow the placeholders of the DELETE.
            statement.bindText(1, id);
            statement.bindText(2, appPackageName);
            statement.bindText(3, appName);
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            statement.close();
        }
    }

    @Override
    public Object addApp(BlockList blockList, Continuation<? super Unit> $completion) {
        // The flags are read-only false and in-transaction true, so every write here runs in a
        // transaction on a writable connection.
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> BlockListDao_Impl.runAddApp(this, blockList, connection), $completion);
        // performSuspending returns COROUTINE_SUSPENDED when the work has not finished yet, and
        // that marker must be passed straight back so the coroutine resumes later. Any other
        // result means the insert completed, and Unit becomes the value.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getAllApps(Continuation<? super List<BlockList>> $completion) {
        // Read-only and outside a transaction, like the other SELECT methods; the list, or the
        // suspension marker, is returned as is.
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> BlockListDao_Impl.runGetAllApps(connection), $completion);
    }

    @Override
    public Object updateRules(String packageName, String blockingType, String windowsJson, int dailyLimit, Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> BlockListDao_Impl.runUpdateRules(blockingType, windowsJson, dailyLimit, packageName, connection), $completion);
    }

    @Override
    public Object updateRow(String oldAppName, String appName, Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> BlockListDao_Impl.runUpdateRow(appName, oldAppName, connection), $completion);
    }

    @Override
    public Object updateRowWithType(String oldAppName, String appName, String type, Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> BlockListDao_Impl.runUpdateRowWithType(appName, type, oldAppName, connection), $completion);
    }

    @Override
    public Object getTotalCount(Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> BlockListDao_Impl.runGetTotalCount(connection), $completion);
    }

    @Override
    public Object isAppExistByAppName(String appName, Continuation<? super BlockList> $completion) {
        // Yields null when no row has that name.
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> BlockListDao_Impl.runIsAppExistByAppName(appName, connection), $completion);
    }

    @Override
    public Object deleteByAppName(String appName, Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> BlockListDao_Impl.runDeleteByAppName(appName, connection), $completion);
    }

    @Override
    public Object deleteByPackageName(String packageName, Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> BlockListDao_Impl.runDeleteByPackageName(packageName, connection), $completion);
    }

    @Override
    public Object isAppExistByPackageName(String appPackagename, Continuation<? super BlockList> $completion) {
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> BlockListDao_Impl.runIsAppExistByPackageName(appPackagename, connection), $completion);
    }

    @Override
    public Object deleteById(String id, Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> BlockListDao_Impl.runDeleteById(id, connection), $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> BlockListDao_Impl.runDeleteAll(connection), $completion);
    }

    @Override
    public Object resetAllUsage(String todayDate, Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> BlockListDao_Impl.runResetAllUsage(todayDate, connection), $completion);
    }

    @Override
    public Object incrementUsage(String packageName, long usageDeltaMs, Continuation<? super Integer> $completion) {
        // The delta and package name swap places before reaching runIncrementUsage.
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> BlockListDao_Impl.runIncrementUsage(packageName, usageDeltaMs, connection), $completion);
    }

    @Override
    public Object deleteItemFully(String id, String appPackageName, String appName, Continuation<? super Integer> $completion) {
        // Returns the total number of rows removed across all three matching clauses.
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> BlockListDao_Impl.runDeleteItemFully(id, appPackageName, appName, connection), $completion);
    }
}
