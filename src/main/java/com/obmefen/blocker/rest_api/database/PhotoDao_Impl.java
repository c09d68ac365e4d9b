/*
 * Implements the photo store on a Room database. Each public method wraps a static run method in a
 * lambda and hands it to DBUtil.performSuspending, which supplies the SQLiteConnection. Each run
 * method pairs fixed SQL with a perform method, which prepares a statement, steps through the
 * rows, builds Photos from five named columns and closes the statement in a finally block. Insert
 * and delete go through the two adapters built in the constructor, and clearDatabase runs a plain
 * DELETE. Write methods turn a finished result into Unit, while read methods return
 * performSuspending's result unchanged.
 */
package com.obmefen.blocker.rest_api.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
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
 * Photo table access; the public methods hand a callback to DBUtil.performSuspending, and the SQL text
 * lives in the run methods below.
 */
public final class PhotoDao_Impl implements PhotoDao {
    /**
     * Static companion whose getRequiredConverters reports an empty list, so this DAO asks for no
     * type converters.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The database given to every performSuspending call; all methods share it.
     */
    private final RoomDatabase __db;
    /**
     * Created once in the constructor and reused for every delete and insert; the SQL text lives
     * in PhotoDeleteAdapter and PhotoInsertAdapter.
     */
    private final EntityDeleteOrUpdateAdapter __deleteAdapterOfPhotos;
    private final EntityInsertAdapter __insertAdapterOfPhotos;

    public PhotoDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfPhotos = new PhotoInsertAdapter();
        this.__deleteAdapterOfPhotos = new PhotoDeleteAdapter();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its marker argument; it exists so the static field can build the companion by
         * passing null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * The insert adapter runs INSERT OR REPLACE, so a row that clashes on a unique key is replaced
     * instead of raising an error.
     */
    private static final Unit performAddPhoto(PhotoDao_Impl photoDao_Impl, Photos photos, SQLiteConnection databaseConnection) {
        photoDao_Impl.__insertAdapterOfPhotos.insert(databaseConnection, photos);
        return Unit.INSTANCE;
    }

    @Override
    public Object addPhoto(Photos photos, Continuation<? super Unit> continuation) {
        // Write methods pass false, true to DBUtil.performSuspending and read methods pass true, false;
        // keep that pairing when adding methods.
        Object execute = DBUtil.performSuspending(this.__db, false, true, connection -> runAddPhoto(this, photos, connection), continuation);
        // If performSuspending returns COROUTINE_SUSPENDED, that marker must reach the caller so
        // its coroutine waits; any other value means the work finished, and Unit is returned in
        // its place.
        return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
    }

    /**
     * Runs the SQL once; the boolean from step is ignored because a DELETE returns no rows. The
     * statement is closed even when step fails.
     */
    private static final Unit performClearDatabase(String sql, SQLiteConnection databaseConnection) {
        try {
            SQLiteStatement prepare = databaseConnection.prepare(sql);
            try {
                prepare.step();
                return Unit.INSTANCE;
            } finally {
                prepare.close();
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw keyword here only gives the compiler a
            // statement that ends the catch block.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object clearDatabase(Continuation<? super Unit> continuation) {
        Object execute = DBUtil.performSuspending(this.__db, false, true, connection -> runClearDatabase(connection), continuation);
        return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
    }

    /**
     * The delete adapter binds only the photo's id, so the fields other than id have no effect on
     * which row is removed.
     */
    private static final Unit performDeletePhoto(PhotoDao_Impl photoDao_Impl, Photos photos, SQLiteConnection databaseConnection) {
        photoDao_Impl.__deleteAdapterOfPhotos.handle(databaseConnection, photos);
        return Unit.INSTANCE;
    }

    @Override
    public Object deletePhoto(Photos photos, Continuation<? super Unit> continuation) {
        Object execute = DBUtil.performSuspending(this.__db, false, true, connection -> runDeletePhoto(this, photos, connection), continuation);
        return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
    }

    /**
     * Binds the id to the first placeholder and resolves the column indexes by name before
     * stepping. getColumnIndexOrThrow throws if a column is absent. At most the first row is read:
     * asking for id 42 when no such row exists returns null.
     */
    private static final Photos performGetPhoto(String sql, long id, SQLiteConnection databaseConnection) {
        Photos photos;
        SQLiteStatement prepare = databaseConnection.prepare(sql);
        try {
            prepare.bindLong(1, id);
            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
            int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "page_url");
            int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "large_image_url");
            int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "user_id");
            int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "user");
            if (prepare.step()) {
                photos = new Photos(prepare.getLong(columnIndex), prepare.getText(columnIndex2), prepare.getText(columnIndex3), prepare.getLong(columnIndex4), prepare.getText(columnIndex5));
            } else {
                photos = null;
            }
            return photos;
        } finally {
            prepare.close();
        }
    }

    @Override
    public Object getPhoto(long id, Continuation<? super Photos> continuation) {
        // Read path: the flags are true, false, and the result goes back as is, whether it is a
        // Photos, null or the suspension marker.
        return DBUtil.performSuspending(this.__db, true, false, connection -> runGetPhoto(id, connection), continuation);
    }

    /**
     * Column indexes are looked up once and reused for every row. The SQL has no ORDER BY, so row
     * order is whatever SQLite yields. An empty table gives an empty list, not null.
     */
    private static final List performGetPhotos(String sql, SQLiteConnection databaseConnection) {
        try {
            SQLiteStatement prepare = databaseConnection.prepare(sql);
            try {
                int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "page_url");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "large_image_url");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "user_id");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "user");
                ArrayList arrayList = new ArrayList();
                while (prepare.step()) {
                    Photos photos = new Photos(prepare.getLong(columnIndex), prepare.getText(columnIndex2), prepare.getText(columnIndex3), prepare.getLong(columnIndex4), prepare.getText(columnIndex5));
                    arrayList.add(photos);
                }
                return arrayList;
            } finally {
                prepare.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object getPhotos(Continuation<? super List<Photos>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> runGetPhotos(connection), continuation);
    }

    /**
     * Same row mapping as performGetPhoto but with nothing to bind; ORDER BY RANDOM() LIMIT 1
     * gives at most one row, so an empty table yields null.
     */
    private static final Photos performGetRandomPhoto(String sql, SQLiteConnection databaseConnection) {
        try {
            Photos photos;
            SQLiteStatement prepare = databaseConnection.prepare(sql);
            try {
                int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "page_url");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "large_image_url");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "user_id");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "user");
                if (prepare.step()) {
                    photos = new Photos(prepare.getLong(columnIndex), prepare.getText(columnIndex2), prepare.getText(columnIndex3), prepare.getLong(columnIndex4), prepare.getText(columnIndex5));
                } else {
                    photos = null;
                }
                return photos;
            } finally {
                prepare.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object getRandomPhoto(Continuation<? super Photos> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> runGetRandomPhoto(connection), continuation);
    }

    /**
     * COUNT(*) gives a single row whose column 0 holds the count; the else branch returns 0 only
     * if step finds no row.
     */
    private static final int performGetTotalCount(String sql, SQLiteConnection databaseConnection) {
        try {
            int i;
            SQLiteStatement prepare = databaseConnection.prepare(sql);
            try {
                if (prepare.step()) {
                    // Narrowing the long to int truncates any count above Integer.MAX_VALUE.
                    i = (int) prepare.getLong(0);
                } else {
                    i = 0;
                }
                return i;
            } finally {
                prepare.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object getTotalCount(Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> runGetTotalCount(connection), continuation);
    }

    // Entry points that pair each query body with its SQL text.
    public static Photos runGetPhoto(long id, SQLiteConnection databaseConnection) {
        // The single ? is filled with id by bindLong at index 1 in performGetPhoto.
        return performGetPhoto("SELECT * FROM photos WHERE id = ?", id, databaseConnection);
    }

    public static Photos runGetRandomPhoto(SQLiteConnection databaseConnection) {
        return performGetRandomPhoto("SELECT * FROM photos ORDER BY RANDOM() LIMIT 1", databaseConnection);
    }

    public static int runGetTotalCount(SQLiteConnection databaseConnection) {
        return performGetTotalCount("SELECT COUNT(*) FROM photos", databaseConnection);
    }

    /**
     * The delete and add run methods carry no SQL because the adapters supply it. They take the
     * DAO instance because the adapters are instance fields, while these methods are static.
     */
    public static Unit runDeletePhoto(PhotoDao_Impl photoDao_Impl, Photos photos, SQLiteConnection databaseConnection) {
        return performDeletePhoto(photoDao_Impl, photos, databaseConnection);
    }

    public static List<Photos> runGetPhotos(SQLiteConnection databaseConnection) {
        return performGetPhotos("SELECT * FROM photos", databaseConnection);
    }

    public static Unit runClearDatabase(SQLiteConnection databaseConnection) {
        return performClearDatabase("DELETE FROM photos", databaseConnection);
    }

    public static Unit runAddPhoto(PhotoDao_Impl photoDao_Impl, Photos photos, SQLiteConnection databaseConnection) {
        return performAddPhoto(photoDao_Impl, photos, databaseConnection);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as an unchecked type, so no throws clause is needed. The
        // cast is erased at runtime, so the original throwable passes through unchanged and no
        // ClassCastException occurs.
        throw (T) thrown;
    }
}
