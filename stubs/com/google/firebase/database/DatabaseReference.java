// Stand-in for the Firebase Realtime Database's reference (see FirebaseDatabase): a path of keys
// in the local JSON document; get() reads the value at that path.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Arrays;

/**
 * child checks no key and splits on every "/", so "a//b" or a leading slash adds an empty key,
 * whereas the Firebase Realtime Database drops empty segments and rejects keys holding . # $ [ or
 * ].
 */
public class DatabaseReference {
    private final File file;
    private final String[] path;

    DatabaseReference(File file, String[] path) {
        this.file = file;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String[] keys = pathString.split("/");
        String[] childPath = Arrays.copyOf(path, path.length + keys.length);
        System.arraycopy(keys, 0, childPath, path.length, keys.length);
        return new DatabaseReference(file, childPath);
    }

    public Task<DataSnapshot> get() {
        if (!file.isFile()) {
            return Tasks.forResult(new DataSnapshot(null));
        }
        try (Reader reader = new FileReader(file)) {
            JsonElement value = JsonParser.parseReader(reader);
            for (String key : path) {
                value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
            }
            return Tasks.forResult(new DataSnapshot(value));
        } catch (Exception e) {
            return Tasks.forException(new DatabaseException("Cannot read " + file + ": " + e.getMessage()));
        }
    }
}
