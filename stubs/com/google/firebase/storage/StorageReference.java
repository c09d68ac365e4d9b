// Stand-in for Firebase Storage's StorageReference (firebase-storage is not served): a path under
// the local folder of FirebaseStorage.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+", "");
        return new StorageReference(root, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    /** A file: URI of the stored file; fails when the file is not in the folder. */
    public Task<Uri> getDownloadUrl() {
        File file = new File(root, path);
        return file.isFile() ? Tasks.forResult(Uri.fromFile(file))
                : Tasks.forException(new FileNotFoundException("Object does not exist at location: " + getPath()));
    }

    /** Copies the stored file to destination. */
    public Task<File> getFile(File destination) {
        try {
            Files.copy(new File(root, path).toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(destination);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
