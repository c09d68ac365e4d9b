/*
 * Runs the whiteList table's SQL behind WhiteListDao. Each interface method passes a lambda to
 * DBUtil.performSuspending, which calls a static run* method with a connection. The run* methods
 * share three helpers: change for deletes and updates, rows for multi-row reads, and first for
 * single-row lookups. Inserts go through an EntityInsertAdapter built once in the constructor.
 * Every row is mapped to WhiteList the same way, in rows.
 */
package com.obmefen.blocker.whitelist.data.database;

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
 * Room-style implementation over the whiteList table. Each public method passes a static run*
 * entry point to DBUtil.performSuspending; reads pass (true, false) and writes (false, true).
 */
public final class WhiteListDao_Impl implements WhiteListDao {
    /**
     * The companion only reports converters, and the list is empty because every column is bound
     * and read as text or a long.
     */
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final RoomDatabase __db;
    /**
     * Created once per DAO and reused by every addApp call.
     */
    private final EntityInsertAdapter<WhiteList> __insertAdapterOfWhiteList;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }

    public WhiteListDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfWhiteList = new EntityInsertAdapter<WhiteList>() {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts on a unique or primary key replace the
                // stored one instead of failing. Adding the same item twice therefore leaves one
                // row.
                return "INSERT OR REPLACE INTO `whiteList` (`app_name_white`,`app_package_name_white`,`is_app`,`type`,`id`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, WhiteList entity) {
                // Placeholders are numbered from 1 in the order of the column list above, so these
                // binds must follow that order. is_app is stored as 1 or 0.
                statement.bindText(1, entity.getAppName());
                statement.bindText(2, entity.getAppPackageName());
                statement.bindLong(3, entity.isApp() ? 1L : 0L);
                statement.bindText(4, entity.getType());
                statement.bindText(5, entity.getId());
            }
        };
    }

    // Entry points that run each query with its SQL on a given connection.
    public static Unit runAddApp(WhiteListDao_Impl dao, WhiteList list, SQLiteConnection connection) {
        // Returns Unit so the lambda fits the result type addApp's continuation expects.
        dao.__insertAdapterOfWhiteList.insert(connection, list);
        return Unit.INSTANCE;
    }

    public static int runDeleteAll(SQLiteConnection connection) {
        return change("DELETE FROM whiteList", connection);
    }

    public static int runDeleteByAppName(String appName, SQLiteConnection connection) {
        return change("DELETE FROM whiteList WHERE app_name_white = ?", connection, appName);
    }

    public static int runDeleteById(String id, SQLiteConnection connection) {
        return change("DELETE FROM whiteList WHERE id = ?", connection, id);
    }

    public static int runDeleteByPackageName(String packageName, SQLiteConnection connection) {
        return change("DELETE FROM whiteList WHERE app_package_name_white = ?", connection, packageName);
    }

    public static List<WhiteList> runGetAllApps(SQLiteConnection connection) {
        // The most recently inserted rows come first.
        return rows("SELECT * FROM whiteList ORDER BY rowid DESC", connection, null);
    }

    public static WhiteList runGetItemById(String id, SQLiteConnection connection) {
        return first("SELECT * FROM whiteList WHERE id = ? LIMIT 1", connection, id);
    }

    public static int runGetTotalCount(SQLiteConnection connection) {
        // COUNT(*) returns one row even for an empty table. An empty table gives 0 through
        // getLong, not through the fallback.
        SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM whiteList");
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    public static WhiteList runIsAppExistByAppName(String appName, SQLiteConnection connection) {
        return first("SELECT * FROM whiteList WHERE app_name_white = ? LIMIT 1", connection, appName);
    }

    public static WhiteList runIsAppExistByPackageName(String packageName, SQLiteConnection connection) {
        return first("SELECT * FROM whiteList WHERE app_package_name_white = ? LIMIT 1", connection, packageName);
    }

    /**
     * The new name is bound before the old one because SET comes before WHERE in the SQL.
     */
    public static int runUpdateRow(String appName, String oldAppName, SQLiteConnection connection) {
        return change("UPDATE whiteList SET app_name_white = ? WHERE app_name_white = ?", connection, appName, oldAppName);
    }

    /**
     * Binds the new name at 1, type at 2 and the old name at 3, matching SET before WHERE.
     */
    public static int runUpdateRowWithType(String appName, String type, String oldAppName, SQLiteConnection connection) {
        return change("UPDATE whiteList SET app_name_white = ?, type = ? WHERE app_name_white = ?", connection, appName, type, oldAppName);
    }

    /**
     * Binds each arg as text from placeholder 1 upward, runs the statement once, then asks the
     * same connection how many rows that statement changed. For example, a DELETE that matches
     * nothing returns 0.
     */
    private static int change(String sql, SQLiteConnection connection, String... args) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                // SQLite parameters start at 1, hence i + 1.
                statement.bindText(i + 1, args[i]);
            }
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            statement.close();
        }
    }

    /**
     * Takes the first row of the result, or null when nothing matches. The isAppExist* and
     * getItemById lookups use null to report absence, and their LIMIT 1 keeps the list to one row
     * at most.
     */
    private static WhiteList first(String sql, SQLiteConnection connection, String arg) {
        List<WhiteList> list = rows(sql, connection, arg);
        return list.isEmpty() ? null : list.get(0);
    }

    private static List<WhiteList> rows(String sql, SQLiteConnection connection, String arg) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // A null arg means the SQL has no placeholder, as in runGetAllApps.
            if (arg != null) {
                statement.bindText(1, arg);
            }
            // Columns are looked up by name once, before stepping, so the column order of SELECT *
            // does not matter. A missing column throws.
            int appNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "app_name_white");
            int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "app_package_name_white");
            int isAppIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_app");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            ArrayList<WhiteList> list = new ArrayList<>();
            while (statement.step()) {
                // A non-zero is_app becomes true. Each WhiteList is built from name, package,
                // flag, type and id, in that order.
                list.add(new WhiteList(statement.getText(appNameIndex), statement.getText(packageNameIndex),
                        ((int) statement.getLong(isAppIndex)) != 0, statement.getText(typeIndex), statement.getText(idIndex)));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    @Override
    public Object addApp(WhiteList list, Continuation<? super Unit> $completion) {
        // Per Room's DBUtil signature, the flags mean not read-only and in a transaction, so the
        // insert runs on a writer connection.
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> WhiteListDao_Impl.runAddApp(this, list, connection), $completion);
        // If the call suspends, the marker goes up and the caller is resumed later. Otherwise the
        // insert has finished and Unit is returned at once.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> WhiteListDao_Impl.runDeleteAll(connection), $completion);
    }

    @Override
    public Object deleteByAppName(String appName, Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> WhiteListDao_Impl.runDeleteByAppName(appName, connection), $completion);
    }

    @Override
    public Object deleteById(String id, Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> WhiteListDao_Impl.runDeleteById(id, connection), $completion);
    }

    @Override
    public Object deleteByPackageName(String packageName, Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> WhiteListDao_Impl.runDeleteByPackageName(packageName, connection), $completion);
    }

    @Override
    public Object getAllApps(Continuation<? super List<WhiteList>> $completion) {
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> WhiteListDao_Impl.runGetAllApps(connection), $completion);
    }

    @Override
    public Object getItemById(String id, Continuation<? super WhiteList> $completion) {
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> WhiteListDao_Impl.runGetItemById(id, connection), $completion);
    }

    @Override
    public Object getTotalCount(Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> WhiteListDao_Impl.runGetTotalCount(connection), $completion);
    }

    @Override
    public Object isAppExistByAppName(String appName, Continuation<? super WhiteList> $completion) {
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> WhiteListDao_Impl.runIsAppExistByAppName(appName, connection), $completion);
    }

    @Override
    public Object isAppExistByPackageName(String packageName, Continuation<? super WhiteList> $completion) {
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> WhiteListDao_Impl.runIsAppExistByPackageName(packageName, connection), $completion);
    }

    @Override
    public Object updateRow(String oldAppName, String appName, Continuation<? super Integer> $completion) {
        // The interface takes the old name first, and runUpdateRow takes the new name first to
        // match its SQL, so the names are swapped here. The same swap applies in
        // updateRowWithType.
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> WhiteListDao_Impl.runUpdateRow(appName, oldAppName, connection), $completion);
    }

    @Override
    public Object updateRowWithType(String oldAppName, String appName, String type, Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> WhiteListDao_Impl.runUpdateRowWithType(appName, type, oldAppName, connection), $completion);
    }
}
