package com.obmefen.blocker.rest_api.database;

import java.util.ArrayList;
import java.util.List;

import unnamed.CoroutineSingletons;
import unnamed.Continuation;
import unnamed.CursorUtil;
import unnamed.DaoCallback;
import unnamed.DaoHelper;
import unnamed.Database;
import unnamed.DatabaseConnection;
import unnamed.DefaultConstructorMarker;
import unnamed.DeleteAdapter;
import unnamed.EmptyList;
import unnamed.InsertAdapter;
import unnamed.KClass;
import unnamed.PhotoByIdCallback;
import unnamed.PhotoDaoCallback;
import unnamed.Statement;
import unnamed.Unit;

/**
 * Photo table access; the public methods hand a callback to DaoHelper.execute, and the SQL text
 * lives in the run methods below.
 */
public final class PhotoDao_Impl implements PhotoDao {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final Database __db;
    private final DeleteAdapter __deleteAdapterOfPhotos;
    private final InsertAdapter __insertAdapterOfPhotos;

    public PhotoDao_Impl(Database database) {
        this.__db = database;
        this.__insertAdapterOfPhotos = new PhotoInsertAdapter();
        this.__deleteAdapterOfPhotos = new PhotoDeleteAdapter();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * No type converters are needed, since every Photos field is bound and read as a long or
         * as text.
         */
        public final List<KClass> getRequiredConverters() {
            return EmptyList.INSTANCE;
        }
    }

    private static final Unit performAddPhoto(PhotoDao_Impl photoDao_Impl, Photos photos, DatabaseConnection databaseConnection) {
        photoDao_Impl.__insertAdapterOfPhotos.insert(databaseConnection, photos);
        return Unit.INSTANCE;
    }

    @Override
    public Object addPhoto(Photos photos, Continuation<? super Unit> continuation) {
        // Write methods pass false, true to DaoHelper.execute and read methods pass true, false;
        // keep that pairing when adding methods.
        Object execute = DaoHelper.execute(continuation, this.__db, false, true, new PhotoDaoCallback(this, photos, 0));
        // The suspended marker must be handed back unchanged; any finished result is replaced by
        // Unit.
        return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
    }

    private static final Unit performClearDatabase(String sql, DatabaseConnection databaseConnection) {
        try {
            // The statement is closed in finally, so it is released even when prepare's step
            // throws.
            Statement prepare = databaseConnection.prepare(sql);
            try {
                prepare.step();
                return Unit.INSTANCE;
            } finally {
                prepare.close();
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object clearDatabase(Continuation<? super Unit> continuation) {
        Object execute = DaoHelper.execute(continuation, this.__db, false, true, new DaoCallback(16));
        return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
    }

    private static final Unit performDeletePhoto(PhotoDao_Impl photoDao_Impl, Photos photos, DatabaseConnection databaseConnection) {
        photoDao_Impl.__deleteAdapterOfPhotos.handle(databaseConnection, photos);
        return Unit.INSTANCE;
    }

    @Override
    public Object deletePhoto(Photos photos, Continuation<? super Unit> continuation) {
        Object execute = DaoHelper.execute(continuation, this.__db, false, true, new PhotoDaoCallback(this, photos, 1));
        return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
    }

    /**
     * Unlike the other query bodies, this one declares throws Exception instead of catching and
     * using sneakyThrow.
     */
    private static final Photos performGetPhoto(String sql, long id, DatabaseConnection databaseConnection) throws Exception {
        Photos photos;
        Statement prepare = databaseConnection.prepare(sql);
        try {
            // Binding index is 1-based and matches the single placeholder in the id query.
            prepare.bindLong(1, id);
            // Columns are found by name, so the column order returned by SELECT * does not matter.
            int columnIndex = CursorUtil.columnIndex(prepare, "id");
            int columnIndex2 = CursorUtil.columnIndex(prepare, "page_url");
            int columnIndex3 = CursorUtil.columnIndex(prepare, "large_image_url");
            int columnIndex4 = CursorUtil.columnIndex(prepare, "user_id");
            int columnIndex5 = CursorUtil.columnIndex(prepare, "user");
            // Only the first row is read; an unknown id yields null.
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
        // The result may be null when no photo has this id.
        return DaoHelper.execute(continuation, this.__db, true, false, new PhotoByIdCallback(id, 8));
    }

    private static final List performGetPhotos(String sql, DatabaseConnection databaseConnection) {
        try {
            Statement prepare = databaseConnection.prepare(sql);
            try {
                int columnIndex = CursorUtil.columnIndex(prepare, "id");
                int columnIndex2 = CursorUtil.columnIndex(prepare, "page_url");
                int columnIndex3 = CursorUtil.columnIndex(prepare, "large_image_url");
                int columnIndex4 = CursorUtil.columnIndex(prepare, "user_id");
                int columnIndex5 = CursorUtil.columnIndex(prepare, "user");
                // An empty table gives an empty list, never null.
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
        return DaoHelper.execute(continuation, this.__db, true, false, new DaoCallback(15));
    }

    private static final Photos performGetRandomPhoto(String sql, DatabaseConnection databaseConnection) {
        try {
            Photos photos;
            Statement prepare = databaseConnection.prepare(sql);
            try {
                int columnIndex = CursorUtil.columnIndex(prepare, "id");
                int columnIndex2 = CursorUtil.columnIndex(prepare, "page_url");
                int columnIndex3 = CursorUtil.columnIndex(prepare, "large_image_url");
                int columnIndex4 = CursorUtil.columnIndex(prepare, "user_id");
                int columnIndex5 = CursorUtil.columnIndex(prepare, "user");
                // An empty table gives null.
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
        return DaoHelper.execute(continuation, this.__db, true, false, new DaoCallback(14));
    }

    private static final int performGetTotalCount(String sql, DatabaseConnection databaseConnection) {
        try {
            int i;
            Statement prepare = databaseConnection.prepare(sql);
            try {
                // COUNT(*) returns one row even on an empty table, so the 0 fallback only guards a
                // missing row.
                if (prepare.step()) {
                    // The long is narrowed to int; a count of 2147483648 would come back as
                    // -2147483648.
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
        return DaoHelper.execute(continuation, this.__db, true, false, new DaoCallback(13));
    }

    // Entry points that pair each query body with its SQL text.
    public static Photos runGetPhoto(long id, DatabaseConnection databaseConnection) throws Exception {
        return performGetPhoto("SELECT * FROM photos WHERE id = ?", id, databaseConnection);
    }

    public static Photos runGetRandomPhoto(DatabaseConnection databaseConnection) {
        // Ordering by RANDOM() scores every row before taking one, so the cost grows with the
        // table size.
        return performGetRandomPhoto("SELECT * FROM photos ORDER BY RANDOM() LIMIT 1", databaseConnection);
    }

    public static int runGetTotalCount(DatabaseConnection databaseConnection) {
        return performGetTotalCount("SELECT COUNT(*) FROM photos", databaseConnection);
    }

    public static Unit runDeletePhoto(PhotoDao_Impl photoDao_Impl, Photos photos, DatabaseConnection databaseConnection) {
        return performDeletePhoto(photoDao_Impl, photos, databaseConnection);
    }

    public static List runGetPhotos(DatabaseConnection databaseConnection) {
        return performGetPhotos("SELECT * FROM photos", databaseConnection);
    }

    public static Unit runClearDatabase(DatabaseConnection databaseConnection) {
        // Removes every row but keeps the table itself.
        return performClearDatabase("DELETE FROM photos", databaseConnection);
    }

    public static Unit runAddPhoto(PhotoDao_Impl photoDao_Impl, Photos photos, DatabaseConnection databaseConnection) {
        return performAddPhoto(photoDao_Impl, photos, databaseConnection);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable escapes as is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
