/*
 * Stores website usage in hourly buckets, keyed by date string, hour, domain and browser package,
 * and reads them back as SUM aggregates by domain, hour or day. Writes either insert a whole
 * bucket while ignoring conflicts, or fold a session's duration into its bucket with one INSERT OR
 * REPLACE. Each interface method hands its static run method to DBUtil, which supplies the
 * connection. accumulate instead runs the interface's default body in a transaction, so the DAO
 * calls it makes share that transaction. Pruning and range reads compare dateString as text, so
 * they follow calendar order only when every stored date sorts like its date, such as yyyy-MM-dd.
 */
package com.obmefen.blocker.stats_analytics.website_usage.data.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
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
 * Room-style implementation of WebsiteUsageDao over the website_usage table. Each public method
 * passes a static run* entry point to DBUtil.performSuspending; reads pass (true, false) and
 * writes (false, true). Named query arguments are bound once per occurrence, in SQL order.
 */
public final class WebsiteUsageDao_Impl implements WebsiteUsageDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final RoomDatabase __db;
    /**
     * The adapter builds and binds the INSERT OR IGNORE statement that runInsertIgnoringConflict
     * uses.
     */
    private final EntityInsertAdapter<WebsiteUsageEntity> __insertAdapterOfWebsiteUsageEntity;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * None of these queries needs a type converter, so this list is empty.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * The insert adapter is built once here and reused for each insert.
     */
    public WebsiteUsageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfWebsiteUsageEntity = new EntityInsertAdapter<WebsiteUsageEntity>() {
            @Override
            public String createQuery() {
                // An id of 0 is bound as NULL so the database can assign the key. OR IGNORE skips
                // rows that break a constraint instead of failing the insert.
                return "INSERT OR IGNORE INTO `website_usage` (`id`,`dateString`,`hourOfDay`,`domain`,`browserPackage`,`firstAccessedAt`,`lastAccessedAt`,`durationMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            /**
             * Bind indexes follow the column order in createQuery; reordering either side breaks
             * the mapping.
             */
            @Override
            public void bind(SQLiteStatement statement, WebsiteUsageEntity websiteUsageEntity) {
                statement.bindLong(1, websiteUsageEntity.getId());
                statement.bindText(2, websiteUsageEntity.getDateString());
                statement.bindLong(3, websiteUsageEntity.getHourOfDay());
                statement.bindText(4, websiteUsageEntity.getDomain());
                statement.bindText(5, websiteUsageEntity.getBrowserPackage());
                statement.bindLong(6, websiteUsageEntity.getFirstAccessedAt());
                statement.bindLong(7, websiteUsageEntity.getLastAccessedAt());
                statement.bindLong(8, websiteUsageEntity.getDurationMs());
            }
        };
    }

    // Entry points that run each query with its SQL on a given connection.
    public static long runInsertIgnoringConflict(WebsiteUsageDao_Impl dao, WebsiteUsageEntity entity, SQLiteConnection connection) {
        // -1 when the row was ignored because its bucket already exists.
        return dao.__insertAdapterOfWebsiteUsageEntity.insertAndReturnId(connection, entity);
    }

    /**
     * Upserts one bucket in a single statement. If a row with the same date, hour, domain and
     * browser exists, its id and firstAccessedAt are kept and durationMs grows by the new amount.
     * Otherwise the id subquery yields NULL so a new key is assigned, firstAccessedAt starts at
     * lastAccessedAt, and durationMs starts at the given amount. Example: a bucket holding 300000
     * ms with first access 1000, given 60000 ms at time 5000, becomes 360000 ms, first 1000, last
     * 5000, same id.
     */
    public static long runAddDuration(String dateString, int hourOfDay, String domain, String browserPackage, long durationMs, long lastAccessedAt, SQLiteConnection connection) {
        // This is the shared WHERE tail of the three subqueries. It holds four placeholders, so
        // each use needs a full bindBucket call.
        String bucket = " FROM website_usage WHERE dateString = ? AND hourOfDay = ? AND domain = ? AND browserPackage = ?";
        String sql = "INSERT OR REPLACE INTO website_usage (dateString, hourOfDay, domain, browserPackage, firstAccessedAt, lastAccessedAt, durationMs, id) VALUES (?, ?, ?, ?, "
                + "COALESCE((SELECT firstAccessedAt" + bucket + "), ?), ?, "
                + "COALESCE((SELECT durationMs + ?" + bucket + "), ?), "
                + "(SELECT id" + bucket + "))";
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // The SQL has 20 placeholders in this order. Slots 1–4 are the key values and 5–8 the
            // firstAccessedAt subquery. Slot 9 is the firstAccessedAt fallback and 10 the
            // lastAccessedAt column. Slot 11 is the added duration, 12–15 the duration subquery,
            // 16 the duration fallback and 17–20 the id subquery.
            int index = 1;
            index = bindBucket(statement, index, dateString, hourOfDay, domain, browserPackage);
            index = bindBucket(statement, index, dateString, hourOfDay, domain, browserPackage);
            statement.bindLong(index++, lastAccessedAt);
            statement.bindLong(index++, lastAccessedAt);
            statement.bindLong(index++, durationMs);
            index = bindBucket(statement, index, dateString, hourOfDay, domain, browserPackage);
            statement.bindLong(index++, durationMs);
            bindBucket(statement, index, dateString, hourOfDay, domain, browserPackage);
            // One step runs the whole upsert. The row id is then read from the connection for the
            // row this statement wrote.
            statement.step();
            return SQLiteConnectionUtil.getLastInsertedRowId(connection);
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            statement.close();
        }
    }

    /**
     * Binds the four key columns in the order the bucket clause names them and returns the next
     * free index. For example, starting at 5 it fills 5–8 and returns 9.
     */
    private static int bindBucket(SQLiteStatement statement, int index, String dateString, int hourOfDay, String domain, String browserPackage) {
        statement.bindText(index, dateString);
        statement.bindLong(index + 1, hourOfDay);
        statement.bindText(index + 2, domain);
        statement.bindText(index + 3, browserPackage);
        return index + 4;
    }

    public static List<DomainTotal> runDomainTotalsForDay(String dateString, SQLiteConnection connection) {
        // Totals each domain across every hour and browser of the day, largest first.
        // firstAccessedAt is the earliest first access among its buckets. A date with no rows
        // yields an empty list.
        SQLiteStatement statement = connection.prepare("SELECT domain, SUM(durationMs) as durationMs, MIN(firstAccessedAt) as firstAccessedAt FROM website_usage WHERE dateString = ? GROUP BY domain ORDER BY durationMs DESC");
        try {
            statement.bindText(1, dateString);
            ArrayList<DomainTotal> list = new ArrayList<>();
            while (statement.step()) {
                // Columns are read by position in the SELECT list, not by alias.
                list.add(new DomainTotal(statement.getText(0), statement.getLong(1), statement.getLong(2)));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    public static List<HourTotal> runHourTotalsForDay(String dateString, SQLiteConnection connection) {
        // Only hours that have rows appear, in ascending order. Hours without usage are absent
        // rather than zero, so a caller needing 24 slots has to fill the gaps.
        SQLiteStatement statement = connection.prepare("SELECT hourOfDay, SUM(durationMs) as durationMs FROM website_usage WHERE dateString = ? GROUP BY hourOfDay ORDER BY hourOfDay ASC");
        try {
            statement.bindText(1, dateString);
            ArrayList<HourTotal> list = new ArrayList<>();
            while (statement.step()) {
                // The hour is read as a long and narrowed to int.
                list.add(new HourTotal((int) statement.getLong(0), statement.getLong(1)));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    public static int runDeleteOlderThan(String cutoffDateString, SQLiteConnection connection) {
        // Strict less-than keeps rows dated exactly on the cutoff, and the comparison is text
        // order.
        SQLiteStatement statement = connection.prepare("DELETE FROM website_usage WHERE dateString < ?");
        try {
            statement.bindText(1, cutoffDateString);
            statement.step();
            // The deleted-row count is read from the connection right after the step.
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            statement.close();
        }
    }

    public static List<DayDomainTotal> runDayDomainTotalsBetween(String startDate, String endDate, SQLiteConnection connection) {
        // BETWEEN includes both end dates. Without ORDER BY, the groups come back in no guaranteed
        // order.
        SQLiteStatement statement = connection.prepare("SELECT dateString, domain, SUM(durationMs) AS durationMs FROM website_usage WHERE dateString BETWEEN ? AND ? GROUP BY dateString, domain");
        try {
            statement.bindText(1, startDate);
            statement.bindText(2, endDate);
            ArrayList<DayDomainTotal> list = new ArrayList<>();
            while (statement.step()) {
                list.add(new DayDomainTotal(statement.getText(0), statement.getText(1), statement.getLong(2)));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    public static List<DomainHourTotal> runDomainHourTotalsForDay(String dateString, SQLiteConnection connection) {
        // Ordering by domain then hour makes each domain's hours arrive together and ascending, so
        // per-domain series can be built in one pass.
        SQLiteStatement statement = connection.prepare("SELECT domain, hourOfDay, SUM(durationMs) AS durationMs FROM website_usage WHERE dateString = ? GROUP BY domain, hourOfDay ORDER BY domain ASC, hourOfDay ASC");
        try {
            statement.bindText(1, dateString);
            ArrayList<DomainHourTotal> list = new ArrayList<>();
            while (statement.step()) {
                list.add(new DomainHourTotal(statement.getText(0), (int) statement.getLong(1), statement.getLong(2)));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    @Override
    public Object insertIgnoringConflict(WebsiteUsageEntity entity, Continuation<? super Long> $completion) {
        // With read-only false and in-transaction true, the insert runs as a write inside its own
        // transaction.
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> WebsiteUsageDao_Impl.runInsertIgnoringConflict(this, entity, connection), $completion);
    }

    @Override
    public Object addDuration(String dateString, int hourOfDay, String domain, String browserPackage, long durationMs, long lastAccessedAt, Continuation<? super Long> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> WebsiteUsageDao_Impl.runAddDuration(dateString, hourOfDay, domain, browserPackage, durationMs, lastAccessedAt, connection), $completion);
    }

    /**
     * Runs the interface's accumulate inside one transaction.
     */
    @Override
    public Object accumulate(WebsiteUsageEntity entity, Continuation<? super Unit> $completion) {
        // WebsiteUsageDao.super runs the interface's default body. DAO calls made inside it join
        // this transaction, so a failure partway rolls them all back.
        Object result = DBUtil.performInTransactionSuspending(this.__db,
                continuation -> WebsiteUsageDao.super.accumulate(entity, continuation), $completion);
        // A suspended marker is passed through so the coroutine resumes later. Any other result is
        // replaced by Unit to match the declared return.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object domainTotalsForDay(String dateString, Continuation<? super List<DomainTotal>> $completion) {
        // Reads pass read-only true and run without a transaction.
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> WebsiteUsageDao_Impl.runDomainTotalsForDay(dateString, connection), $completion);
    }

    @Override
    public Object hourTotalsForDay(String dateString, Continuation<? super List<HourTotal>> $completion) {
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> WebsiteUsageDao_Impl.runHourTotalsForDay(dateString, connection), $completion);
    }

    @Override
    public Object deleteOlderThan(String cutoffDateString, Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> WebsiteUsageDao_Impl.runDeleteOlderThan(cutoffDateString, connection), $completion);
    }

    @Override
    public Object dayDomainTotalsBetween(String startDate, String endDate, Continuation<? super List<DayDomainTotal>> $completion) {
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> WebsiteUsageDao_Impl.runDayDomainTotalsBetween(startDate, endDate, connection), $completion);
    }

    @Override
    public Object domainHourTotalsForDay(String dateString, Continuation<? super List<DomainHourTotal>> $completion) {
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> WebsiteUsageDao_Impl.runDomainHourTotalsForDay(dateString, connection), $completion);
    }
}
