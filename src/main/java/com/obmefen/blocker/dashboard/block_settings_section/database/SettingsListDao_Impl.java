/*
 * Implements the suspending settingslist DAO. Each public method wraps a static run* function in
 * DBUtil.performSuspending, which runs it on a database connection and returns either its value or
 * the suspension marker. Rows have two text columns, key_word and id. Both SELECTs share rows,
 * which binds at most one key word and builds a SettingsList for each result row. Every prepared
 * statement is closed in a finally block, so a statement that throws while binding or stepping is
 * still released.
 */
package com.obmefen.blocker.dashboard.block_settings_section.database;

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
 * Room-style implementation over the settingslist table. Each public method passes a static run*
 * entry point to DBUtil.performSuspending; reads pass (true, false) and writes (false, true).
 */
public final class SettingsListDao_Impl implements SettingsListDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final RoomDatabase __db;
    private final EntityInsertAdapter<SettingsList> __insertAdapterOfSettingsList;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * No type converters are needed, because both columns are plain text.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }

    public SettingsListDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfSettingsList = new EntityInsertAdapter<SettingsList>() {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing row on a key or unique
                // column replaces it instead of failing, so adding the same entry twice does not
                // throw.
                return "INSERT OR REPLACE INTO `settingslist` (`key_word`,`id`) VALUES (?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, SettingsList entity) {
                // Placeholders are 1-based and follow the column list: 1 is key_word, 2 is id.
                statement.bindText(1, entity.getKeyWord());
                statement.bindText(2, entity.getId());
            }
        };
    }

    // Entry points that run each query with its SQL on a given connection.
    public static Unit runAddKeyword(SettingsListDao_Impl dao, SettingsList settingsList, SQLiteConnection connection) {
        dao.__insertAdapterOfSettingsList.insert(connection, settingsList);
        return Unit.INSTANCE;
    }

    public static int runDeleteByKeyWord(String keyWord, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("DELETE FROM settingslist WHERE key_word = ?");
        try {
            statement.bindText(1, keyWord);
            statement.step();
            // The number of rows this DELETE just changed: for example 2 when two rows had the key
            // word, 0 when none did. deleteByKeyWord completes with it as its Integer.
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            statement.close();
        }
    }

    public static List<SettingsList> runGetAllKeyWords(SQLiteConnection connection) {
        return rows("SELECT * FROM settingslist", null, connection);
    }

    public static SettingsList runIsKeyWordExists(String keyWord, SQLiteConnection connection) {
        // LIMIT 1 stops at the first match; an empty list becomes null, which the suspending
        // caller receives as a null SettingsList.
        List<SettingsList> list = rows("SELECT * FROM settingslist WHERE key_word = ? LIMIT 1", keyWord, connection);
        return list.isEmpty() ? null : list.get(0);
    }

    private static List<SettingsList> rows(String sql, String keyWord, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // A null keyWord skips binding, which the parameterless SELECT * relies on.
            if (keyWord != null) {
                statement.bindText(1, keyWord);
            }
            // Columns are looked up by name because SELECT * fixes no column order;
            // getColumnIndexOrThrow throws if either column is absent.
            int keyWordIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "key_word");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            ArrayList<SettingsList> list = new ArrayList<>();
            // With no rows the loop never runs, and the result is an empty list, not null.
            while (statement.step()) {
                list.add(new SettingsList(statement.getText(keyWordIndex), statement.getText(idIndex)));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    @Override
    public Object addKeyword(SettingsList settingsList, Continuation<? super Unit> $completion) {
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> SettingsListDao_Impl.runAddKeyword(this, settingsList, connection), $completion);
        // The marker must be passed up unchanged so the caller suspends and is resumed later; any
        // finished value is replaced by Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteByKeyWord(String keyWord, Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> SettingsListDao_Impl.runDeleteByKeyWord(keyWord, connection), $completion);
    }

    @Override
    public Object getAllKeyWords(Continuation<? super List<SettingsList>> $completion) {
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> SettingsListDao_Impl.runGetAllKeyWords(connection), $completion);
    }

    @Override
    public Object isKeyWordExists(String keyWord, Continuation<? super SettingsList> $completion) {
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> SettingsListDao_Impl.runIsKeyWordExists(keyWord, connection), $completion);
    }
}
