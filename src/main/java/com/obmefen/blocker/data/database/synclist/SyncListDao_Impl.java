/*
 * Implements the suspending synclist DAO the same way. Each public method wraps a static run*
 * function in DBUtil.performSuspending and returns its value or the suspension marker. A row holds
 * an id, three nullable text fields and a Boolean. Nullable text is written through bindNullable
 * and read back with isNull checks, and the Boolean is stored as 1 or 0. Every prepared statement
 * is closed in a finally block.
 */
package com.obmefen.blocker.data.database.synclist;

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
 * Room-style implementation over the synclist table. Each public method passes a static run*
 * entry point to DBUtil.performSuspending; reads pass (true, false) and writes (false, true).
 */
public final class SyncListDao_Impl implements SyncListDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final RoomDatabase __db;
    private final EntityInsertAdapter<SyncList> __insertAdapterOfSyncList;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<KClass<?>> getRequiredConverters() {
            // No type converters are needed, because the Boolean is mapped by hand in bind and in
            // runGetAllApps.
            return CollectionsKt.emptyList();
        }
    }

    public SyncListDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfSyncList = new EntityInsertAdapter<SyncList>() {
            @Override
            public String createQuery() {
                // id is AUTOINCREMENT: an id of 0 is stored as NULL so the database assigns one.
                return "INSERT OR REPLACE INTO `synclist` (`id`,`synclist_app_name`,`synclist_app_package_name`,`synclist_is_app`,`synclist_type`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, SyncList entity) {
                // Trace: a new SyncList keeps its default id of 0, which nullif turns into NULL so
                // the database picks the id. A row read back with id 7 and added again binds 7,
                // and INSERT OR REPLACE overwrites the row it clashes with.
                statement.bindLong(1, entity.getId());
                bindNullable(statement, 2, entity.getAppName());
                bindNullable(statement, 3, entity.getAppPackageName());
                // true is stored as 1 and false as 0; runGetAllApps reads any nonzero value back
                // as true.
                statement.bindLong(4, entity.isApp() ? 1L : 0L);
                bindNullable(statement, 5, entity.getType());
            }
        };
    }

    /**
     * Binds SQL NULL for a null string, because appName, appPackageName and type are nullable.
     */
    private static void bindNullable(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    // Entry points that run each query with its SQL on a given connection.
    public static Unit runAddApp(SyncListDao_Impl dao, SyncList syncList, SQLiteConnection connection) {
        dao.__insertAdapterOfSyncList.insert(connection, syncList);
        return Unit.INSTANCE;
    }

    public static List<SyncList> runGetAllApps(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT * FROM synclist");
        try {
            // Columns are looked up by name because SELECT * fixes no column order; a missing
            // column makes getColumnIndexOrThrow throw.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int appNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "synclist_app_name");
            int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "synclist_app_package_name");
            int isAppIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "synclist_is_app");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "synclist_type");
            ArrayList<SyncList> list = new ArrayList<>();
            while (statement.step()) {
                // The arguments follow the SyncList constructor order: name, package, isApp, type,
                // id. The id and isApp values come back as long and are narrowed to int.
                list.add(new SyncList(statement.isNull(appNameIndex) ? null : statement.getText(appNameIndex),
                        statement.isNull(packageNameIndex) ? null : statement.getText(packageNameIndex),
                        ((int) statement.getLong(isAppIndex)) != 0,
                        statement.isNull(typeIndex) ? null : statement.getText(typeIndex),
                        (int) statement.getLong(idIndex)));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    public static int runDeleteAppByPackageName(String packageName, SQLiteConnection connection) {
        // Matches the exact package name, and every row that has it is removed.
        SQLiteStatement statement = connection.prepare("DELETE FROM synclist WHERE synclist_app_package_name = ?");
        try {
            statement.bindText(1, packageName);
            statement.step();
            // The number of rows this DELETE removed, for example 0 when no row has the package
            // name; deleteAppByPackageName completes with it as an Integer.
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            statement.close();
        }
    }

    @Override
    public Object addApp(SyncList syncList, Continuation<? super Unit> $completion) {
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> SyncListDao_Impl.runAddApp(this, syncList, connection), $completion);
        // The marker is returned unchanged so the caller suspends; any finished value becomes
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object getAllApps(Continuation<? super List<SyncList>> $completion) {
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> SyncListDao_Impl.runGetAllApps(connection), $completion);
    }

    @Override
    public Object deleteAppByPackageName(String packageName, Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> SyncListDao_Impl.runDeleteAppByPackageName(packageName, connection), $completion);
    }
}
