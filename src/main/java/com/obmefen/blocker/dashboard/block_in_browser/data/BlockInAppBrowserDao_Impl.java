/*
 * Stores and reads the apps listed in block_in_app_browser on a RoomDatabase through suspending
 * calls. The constructor builds one insert adapter that the add path reuses. Every other query
 * prepares its own statement on the connection DBUtil hands over, and closes it in finally even
 * when stepping throws. Read paths return DBUtil's result as it is, while write paths pass the
 * suspension marker through and turn a finished result into Unit. The database and that adapter
 * are the only state the methods share.
 */
package com.obmefen.blocker.dashboard.block_in_browser.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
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
 * Room-style implementation over the block_in_app_browser table. Each public method passes a
 * static run* entry point to DBUtil.performSuspending; reads pass (true, false) and writes
 * (false, true).
 */
public final class BlockInAppBrowserDao_Impl implements BlockInAppBrowserDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final RoomDatabase __db;
    private final EntityInsertAdapter<BlockInAppBrowser> __insertAdapterOfBlockInAppBrowser;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * This DAO needs no type converters, so the list is empty.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * The adapter is built once here and reused by every addAppToList call through
     * runAddAppToList.
     */
    public BlockInAppBrowserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfBlockInAppBrowser = new EntityInsertAdapter<BlockInAppBrowser>() {
            @Override
            public String createQuery() {
                // id is AUTOINCREMENT: an id of 0 is stored as NULL so the database assigns one.
                return "INSERT OR REPLACE INTO `block_in_app_browser` (`id`,`package_name`,`app_name`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, BlockInAppBrowser entity) {
                // Positions 1 to 3 follow the column list in createQuery: id, package_name,
                // app_name.
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getPackageName());
                statement.bindText(3, entity.getAppName());
            }
        };
    }

    // Entry points that run each query with its SQL on a given connection.
    public static Unit runAddAppToList(BlockInAppBrowserDao_Impl dao, BlockInAppBrowser app, SQLiteConnection connection) {
        // Because of INSERT OR REPLACE, a non-zero id that already exists replaces that row
        // instead of failing.
        dao.__insertAdapterOfBlockInAppBrowser.insert(connection, app);
        return Unit.INSTANCE;
    }

    public static Unit runRemoveAppFromList(String packageName, SQLiteConnection connection) {
        // Removes every row with this package name; a name with no row leaves the table unchanged
        // without an error.
        SQLiteStatement statement = connection.prepare("DELETE FROM block_in_app_browser WHERE package_name = ?");
        try {
            statement.bindText(1, packageName);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    public static List<BlockInAppBrowser> runGetAppsList(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT * FROM block_in_app_browser");
        try {
            // Column indexes are looked up once before stepping; a missing column throws rather
            // than reading the wrong field.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "package_name");
            int appNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "app_name");
            ArrayList<BlockInAppBrowser> list = new ArrayList<>();
            // Each step() that returns true yields one row, so an empty table gives an empty list,
            // never null.
            while (statement.step()) {
                list.add(new BlockInAppBrowser(statement.getLong(idIndex), statement.getText(packageNameIndex), statement.getText(appNameIndex)));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    public static int runGetTotalCount(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM block_in_app_browser");
        try {
            // COUNT(*) yields one row even for an empty table, giving 0; the fallback for no row
            // is also 0. The long count is narrowed to int.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    public static Unit runClearDatabase(SQLiteConnection connection) {
        // Deletes all rows of this one table; the table itself and other tables stay.
        SQLiteStatement statement = connection.prepare("DELETE FROM block_in_app_browser");
        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    @Override
    public Object addAppToList(BlockInAppBrowser blockInAppBrowser, Continuation<? super Unit> $completion) {
        // Not read-only and in a transaction, so the insert runs inside a transaction. The lambda
        // captures this to reach the insert adapter.
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> BlockInAppBrowserDao_Impl.runAddAppToList(this, blockInAppBrowser, connection), $completion);
        // If the call suspended, the marker goes back to the caller and Unit arrives later through
        // the continuation; otherwise the write has finished and Unit is returned now.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object removeAppFromList(String packageName, Continuation<? super Unit> $completion) {
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> BlockInAppBrowserDao_Impl.runRemoveAppFromList(packageName, connection), $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object getAppsList(Continuation<? super List<BlockInAppBrowser>> $completion) {
        // Read-only with no transaction; the list or the suspension marker is returned unchanged.
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> BlockInAppBrowserDao_Impl.runGetAppsList(connection), $completion);
    }

    @Override
    public Object getTotalCount(Continuation<? super Integer> $completion) {
        // Same read mode as getAppsList; the int from runGetTotalCount reaches the caller boxed as
        // an Integer.
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> BlockInAppBrowserDao_Impl.runGetTotalCount(connection), $completion);
    }

    @Override
    public Object clearDatabase(Continuation<? super Unit> $completion) {
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> BlockInAppBrowserDao_Impl.runClearDatabase(connection), $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
