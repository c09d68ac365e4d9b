/*
 * Responds to SQLite corruption by deleting database files. It first makes sure the shared
 * TaggedDelegate holds a DelegateHolder for the corrupted database. A closed database only has its
 * own file deleted. For an open one it reads the attached-database list, closes the holder, and in
 * a finally block deletes each attached database's file, or the main file when the list could not
 * be read.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class DatabaseCorruptionHandler implements DatabaseErrorHandler {

    public final DatabaseFileDeleter fileDeleter;
    public final TaggedDelegate connectionHolder;

    public DatabaseCorruptionHandler(DatabaseFileDeleter fileDeleter, TaggedDelegate connectionHolder) {
        this.fileDeleter = fileDeleter;
        this.connectionHolder = connectionHolder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase corruptedDb) {
        int version = DatabaseDefaults.version;

        // Reuse the cached wrapper only while it still wraps this database
        DelegateHolder holder = (DelegateHolder) connectionHolder.current;
        if (holder == null || !holder.database.equals(corruptedDb)) {
            holder = new DelegateHolder(corruptedDb);
            connectionHolder.current = holder;
        }
        // From here on the handler works through the holder's database, which equals the corrupted
        // one.
        SQLiteDatabase db = holder.database;

        fileDeleter.getClass();

        // A closed database cannot list attached databases, so only its own path is removed;
        // nothing is deleted when that path is null.
        if (!db.isOpen()) {
            String path = db.getPath();
            if (path != null) {
                DatabaseFileDeleter.deleteFile(path);
            }
            return;
        }

        List attachedDbs = null;
        try {
            try {
                // A failure to list attached databases is ignored; attachedDbs stays null and the
                // finally block falls back to the main path.
                attachedDbs = db.getAttachedDbs();
            } catch (SQLiteException ignored) {
            }

            try {
                // close() declares no checked exception; this keeps the IOException handler valid
                if (false) {
                    throw (IOException) null;
                }
                // Closing happens before deletion so the files are no longer held open by this
                // connection.
                holder.close();
            } catch (IOException ignored) {
            }
        } finally {
            // Deletion sits in finally so files are still removed if closing throws an unchecked
            // exception.
            if (attachedDbs != null) {
                for (Pair attached : (Iterable<Pair>) attachedDbs) {
                    // Each pair from getAttachedDbs holds a name and a file path; the path is the
                    // second element, and a null path fails here with NullPointerException.
                    Object path = attached.second;
                    path.getClass();
                    DatabaseFileDeleter.deleteFile((String) path);
                }
            } else {
                String path = db.getPath();
                if (path != null) {
                    DatabaseFileDeleter.deleteFile(path);
                }
            }
        }
    }
}
