/*
 * Implements the block analytics DAO over the block_events table. Each public method hands a small
 * function to DBUtil.performSuspending, which supplies a SQLiteConnection and returns either the
 * finished result or the coroutine suspension marker. Each function passes its SQL text and
 * arguments to a static execute helper that prepares a statement, binds any parameters by 1-based
 * position, steps it and closes it in a finally block. Count queries read column 0 of the single
 * result row, list queries map every row into an AnalyticsBlockEventEntity, and the two writes go
 * through the shared insert adapter or an UPDATE sized to the id list. The only instance state is
 * the database and the insert adapter, both set once in the constructor.
 */
package com.obmefen.blocker.block_screen.analytics.data.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

import com.obmefen.blocker.block_screen.analytics.data.model.AnalyticsBlockEventEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


/**
 * Room-style implementation over the block_events table. Every call runs through
 * DBUtil.performSuspending. Reads pass (true, false) and writes pass (false, true) as the two
 * flags.
 */
public final class BlockAnalyticsDao_Impl implements BlockAnalyticsDao {
   /**
    * Created through the public constructor with a null marker, which that constructor never
    * reads.
    */
   public static final Companion Companion = new Companion(null);

   private final RoomDatabase database;
   /**
    * Built once per DAO and reused by every insert; it holds the INSERT text and the mapping of
    * entity fields onto its seven placeholders.
    */
   private final EntityInsertAdapter insertAdapter;

   public BlockAnalyticsDao_Impl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertAdapter() {
         @Override
         public String createQuery() {
            // nullif(?, 0) sends an id of 0 to the database as NULL instead of 0, while any other
            // id is inserted as given; INSERT OR ABORT makes a constraint violation fail the
            // statement and so the whole call.
            return "INSERT OR ABORT INTO `block_events` (`id`,`feature`,`packageName`,`blockedValue`,`isSynced`,`timestamp`,`dateString`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
         }

         @Override
         public void bind(SQLiteStatement statement, Object entity) {
            // Untyped entry point used by the adapter; it casts and forwards, so any object that
            // is not an AnalyticsBlockEventEntity throws ClassCastException here.
            bind(statement, (AnalyticsBlockEventEntity) entity);
         }

         public void bind(SQLiteStatement statement, AnalyticsBlockEventEntity entity) {
            // Placeholder positions follow the column list in createQuery: 1 id, 2 feature, 3
            // packageName, 4 blockedValue, 5 isSynced, 6 timestamp, 7 dateString. Reordering
            // either side without the other puts values into the wrong columns.
            statement.bindLong(1, entity.getId());
            statement.bindText(2, entity.getFeature());
            String packageName = entity.getPackageName();
            // packageName and blockedValue may be null and are stored as SQL NULL; the read loops
            // below turn NULL back into null through isNull.
            if (packageName == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, packageName);
            }

            String blockedValue = entity.getBlockedValue();
            if (blockedValue == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, blockedValue);
            }

            // The boolean is stored as integer 1 or 0, which is what the isSynced = 0 filter in
            // getUnsyncedEvents and the SET isSynced = 1 update in markAsSynced rely on.
            statement.bindLong(5, (long) (entity.isSynced() ? 1 : 0));
            statement.bindLong(6, entity.getTimestamp());
            statement.bindText(7, entity.getDateString());
         }
      };
   }

   /**
    * Kept as an instance method because it needs this DAO's adapter; returning Unit gives it the
    * same function shape as the other helpers.
    */
   private final Unit executeInsert(AnalyticsBlockEventEntity event, SQLiteConnection connection) {
      this.insertAdapter.insert(connection, event);
      return Unit.INSTANCE;
   }

   private static long executeGetCountForDate(String sql, String dateString, SQLiteConnection connection) {
      // The statement is closed in the finally block, so it is released even when binding or
      // stepping throws.
      SQLiteStatement statement = connection.prepare(sql);
      try {
         statement.bindText(1, dateString);
         // COUNT(*) always yields exactly one row, so step returns true and column 0 holds the
         // count, for example 0 for a date with no events; the 0L branch only covers a statement
         // that produces no row at all.
         return statement.step() ? statement.getLong(0) : 0L;
      } finally {
         statement.close();
      }
   }

   private static long executeGetCountForFeatureOnDate(String sql, String featureId, String dateString, SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare(sql);
         try {
            statement.bindText(1, featureId);
            statement.bindText(2, dateString);
            return statement.step() ? statement.getLong(0) : 0L;
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         // The catch hands the same throwable to rethrow unchanged, so a failure leaves this
         // helper exactly as it would without the try; writing throw only satisfies Java's rule
         // that the method must end in a return or a throw.
         throw rethrow(thrown);
      }
   }

   private static long executeGetCountForValueOnDate(String sql, String featureId, String blockedValue, String dateString, SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare(sql);
         try {
            // Values are bound in the order of the WHERE clause: feature, then blockedValue, then
            // dateString.
            statement.bindText(1, featureId);
            statement.bindText(2, blockedValue);
            statement.bindText(3, dateString);
            return statement.step() ? statement.getLong(0) : 0L;
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static long executeGetCountForPackageOnDate(String sql, String featureId, String packageName, String dateString, SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare(sql);
         try {
            // Same binding order as the value query, with packageName in position 2.
            statement.bindText(1, featureId);
            statement.bindText(2, packageName);
            statement.bindText(3, dateString);
            return statement.step() ? statement.getLong(0) : 0L;
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static List executeGetEventsForDate(String sql, String dateString, SQLiteConnection connection) {
      SQLiteStatement statement = connection.prepare(sql);
      ArrayList list;
      try {
         statement.bindText(1, dateString);
         // Column positions are looked up by name once, before the row loop, because SELECT *
         // leaves the column order to the table; a missing column throws here instead of silently
         // filling the wrong fields.
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
         int featureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feature");
         int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "packageName");
         int blockedValueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "blockedValue");
         int isSyncedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isSynced");
         int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
         int dateStringIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dateString");
         list = new ArrayList<>();

         while (statement.step()) {
            long id = statement.getLong(idIndex);
            String feature = statement.getText(featureIndex);
            // NULL in either nullable column maps to null; feature and dateString are read with
            // getText directly.
            String packageName = statement.isNull(packageNameIndex) ? null : statement.getText(packageNameIndex);
            String blockedValue = statement.isNull(blockedValueIndex) ? null : statement.getText(blockedValueIndex);
            // The 1 written by bind reads back as true and the 0 as false.
            boolean isSynced = (int) statement.getLong(isSyncedIndex) != 0;
            long timestamp = statement.getLong(timestampIndex);
            String date = statement.getText(dateStringIndex);
            list.add(new AnalyticsBlockEventEntity(id, feature, packageName, blockedValue, isSynced, timestamp, date));
         }
      } finally {
         statement.close();
      }

      // A day with no events yields an empty list, never null.
      return list;
   }

   private static List executeGetEventsBetween(String sql, String startDate, String endDate, SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare(sql);
         ArrayList list;
         try {
            // startDate fills the lower bound of BETWEEN and endDate the upper one; passing them
            // swapped matches no rows.
            statement.bindText(1, startDate);
            statement.bindText(2, endDate);
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int featureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feature");
            int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "packageName");
            int blockedValueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "blockedValue");
            int isSyncedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isSynced");
            int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
            int dateStringIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dateString");
            list = new ArrayList<>();

            while (statement.step()) {
               long id = statement.getLong(idIndex);
               String feature = statement.getText(featureIndex);
               String packageName = statement.isNull(packageNameIndex) ? null : statement.getText(packageNameIndex);
               String blockedValue = statement.isNull(blockedValueIndex) ? null : statement.getText(blockedValueIndex);
               boolean isSynced = (int) statement.getLong(isSyncedIndex) != 0;
               long timestamp = statement.getLong(timestampIndex);
               String date = statement.getText(dateStringIndex);
               list.add(new AnalyticsBlockEventEntity(id, feature, packageName, blockedValue, isSynced, timestamp, date));
            }
         } finally {
            statement.close();
         }

         return list;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static long executeGetAllTimeTotal(String sql, SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare(sql);
         try {
            // No parameters: the count covers every row in the table.
            return statement.step() ? statement.getLong(0) : 0L;
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static List executeGetUnsyncedEvents(String sql, SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare(sql);
         ArrayList list;
         try {
            // Same name-based column lookup and row mapping as the date queries, with nothing to
            // bind.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int featureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feature");
            int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "packageName");
            int blockedValueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "blockedValue");
            int isSyncedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isSynced");
            int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
            int dateStringIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dateString");
            list = new ArrayList<>();

            while (statement.step()) {
               long id = statement.getLong(idIndex);
               String feature = statement.getText(featureIndex);
               String packageName = statement.isNull(packageNameIndex) ? null : statement.getText(packageNameIndex);
               String blockedValue = statement.isNull(blockedValueIndex) ? null : statement.getText(blockedValueIndex);
               boolean isSynced = (int) statement.getLong(isSyncedIndex) != 0;
               long timestamp = statement.getLong(timestampIndex);
               String date = statement.getText(dateStringIndex);
               list.add(new AnalyticsBlockEventEntity(id, feature, packageName, blockedValue, isSynced, timestamp, date));
            }
         } finally {
            statement.close();
         }

         return list;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static Unit executeMarkAsSynced(String sql, List ids, SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare(sql);
         try {
            // Ids are bound in list order to positions 1 to n, matching the n placeholders that
            // markAsSynced appended for the same list.
            Iterator iterator = ids.iterator();
            int index = 1;
            while (iterator.hasNext()) {
               statement.bindLong(index, ((Number) iterator.next()).longValue());
               index++;
            }

            // One step runs the UPDATE; nothing is read back because the statement returns no
            // rows.
            statement.step();
         } finally {
            statement.close();
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public Object insert(AnalyticsBlockEventEntity event, Continuation<? super Unit> continuation) {
      // When performSuspending returns COROUTINE_SUSPENDED the marker is passed up so the caller
      // suspends; otherwise the work has finished and Unit is returned.
      Object result = DBUtil.performSuspending(this.database, false, true, connection -> insert$lambda$0(this, event, connection), continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public Object getCountForDate(String dateString, Continuation<? super Long> continuation) {
      // The returned Object is either the suspension marker or the finished count, boxed from the
      // helper's long.
      return DBUtil.performSuspending(this.database, true, false, connection -> getCountForDate$lambda$1(dateString, connection), continuation);
   }

   @Override
   public Object getCountForFeatureOnDate(String featureId, String dateString, Continuation<? super Long> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> getCountForFeatureOnDate$lambda$2(featureId, dateString, connection), continuation);
   }

   @Override
   public Object getCountForValueOnDate(String featureId, String blockedValue, String dateString, Continuation<? super Long> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> getCountForValueOnDate$lambda$3(featureId, blockedValue, dateString, connection), continuation);
   }

   @Override
   public Object getCountForPackageOnDate(String featureId, String packageName, String dateString, Continuation<? super Long> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> getCountForPackageOnDate$lambda$4(featureId, packageName, dateString, connection), continuation);
   }

   @Override
   public Object getEventsForDate(String dateString, Continuation<? super List<AnalyticsBlockEventEntity>> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> getEventsForDate$lambda$5(dateString, connection), continuation);
   }

   @Override
   public Object getEventsBetween(String startDate, String endDate, Continuation<? super List<AnalyticsBlockEventEntity>> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> getEventsBetween$lambda$6(startDate, endDate, connection), continuation);
   }

   @Override
   public Object getAllTimeTotal(Continuation<? super Long> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> getAllTimeTotal$lambda$7(connection), continuation);
   }

   @Override
   public Object getUnsyncedEvents(Continuation<? super List<AnalyticsBlockEventEntity>> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> getUnsyncedEvents$lambda$8(connection), continuation);
   }

   @Override
   public Object markAsSynced(List<Long> ids, Continuation<? super Unit> continuation) {
      // The SQL is assembled on every call because the IN list needs one placeholder per id: for
      // ids [4, 7, 9] it becomes UPDATE block_events SET isSynced = 1 WHERE id IN (?,?,?).
      StringBuilder builder = StringUtil.newStringBuilder().append("UPDATE block_events SET isSynced = 1 WHERE id IN (");
      StringUtil.appendPlaceholders(builder, ids.size());
      String sql = builder.append(")").toString();
      // sql and ids are captured together, so executeMarkAsSynced binds the same list whose size
      // set the number of placeholders.
      Object result = DBUtil.performSuspending(this.database, false, true, connection -> markAsSynced$lambda$9(sql, ids, connection), continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   /**
    * Routes the lambda to the instance method so the insert runs through this DAO's adapter.
    */
   public static Unit insert$lambda$0(BlockAnalyticsDao_Impl dao, AnalyticsBlockEventEntity event, SQLiteConnection connection) {
      return dao.executeInsert(event, connection);
   }

   public static long getCountForDate$lambda$1(String dateString, SQLiteConnection connection) {
      return executeGetCountForDate("SELECT COUNT(*) FROM block_events WHERE dateString = ?", dateString, connection);
   }

   public static long getCountForFeatureOnDate$lambda$2(String featureId, String dateString, SQLiteConnection connection) {
      return executeGetCountForFeatureOnDate("SELECT COUNT(*) FROM block_events WHERE feature = ? AND dateString = ?", featureId, dateString, connection);
   }

   public static long getCountForValueOnDate$lambda$3(String featureId, String blockedValue, String dateString, SQLiteConnection connection) {
      return executeGetCountForValueOnDate("SELECT COUNT(*) FROM block_events WHERE feature = ? AND blockedValue = ? AND dateString = ?", featureId, blockedValue, dateString, connection);
   }

   public static long getCountForPackageOnDate$lambda$4(String featureId, String packageName, String dateString, SQLiteConnection connection) {
      return executeGetCountForPackageOnDate("SELECT COUNT(*) FROM block_events WHERE feature = ? AND packageName = ? AND dateString = ?", featureId, packageName, dateString, connection);
   }

   public static List<AnalyticsBlockEventEntity> getEventsForDate$lambda$5(String dateString, SQLiteConnection connection) {
      // Equality on dateString selects one day, and ORDER BY timestamp DESC puts the latest block
      // first.
      return executeGetEventsForDate("SELECT * FROM block_events WHERE dateString = ? ORDER BY timestamp DESC", dateString, connection);
   }

   public static List<AnalyticsBlockEventEntity> getEventsBetween$lambda$6(String startDate, String endDate, SQLiteConnection connection) {
      // Both bounds are inclusive under BETWEEN, and zero-padded yyyy-MM-dd text sorts in calendar
      // order, so this selects whole days from start to end; a start later than the end returns an
      // empty list.
      return executeGetEventsBetween("\n        SELECT * FROM block_events\n        WHERE dateString BETWEEN ? AND ?\n        ORDER BY timestamp DESC\n        ", startDate, endDate, connection);
   }

   public static long getAllTimeTotal$lambda$7(SQLiteConnection connection) {
      return executeGetAllTimeTotal("SELECT COUNT(*) FROM block_events", connection);
   }

   public static List<AnalyticsBlockEventEntity> getUnsyncedEvents$lambda$8(SQLiteConnection connection) {
      // There is no ORDER BY, so the query does not fix the row order; the result is every row
      // whose isSynced is 0.
      return executeGetUnsyncedEvents("SELECT * FROM block_events WHERE isSynced = 0", connection);
   }

   public static Unit markAsSynced$lambda$9(String sql, List ids, SQLiteConnection connection) {
      return executeMarkAsSynced(sql, ids, connection);
   }

   // Rethrows any throwable without having to declare checked exceptions.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets the original throwable, checked or not, propagate unchanged, so
      // the declared RuntimeException return value is never produced.
      throw (T) thrown;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns an empty list: every column is bound and read directly as a long, text or 0/1
       * value, so no type converters are involved.
       */
      public final List<KClass<?>> getRequiredConverters() {
         return CollectionsKt.emptyList();
      }
   }
}
