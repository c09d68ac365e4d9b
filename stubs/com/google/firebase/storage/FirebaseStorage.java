// Stand-in for Firebase Storage (com.google.firebase:firebase-storage, not served here): only the
// members the app calls. Files are served from a local folder named by the system property
// "firebase.storage.dir" (default: <java.io.tmpdir>/firebase-storage); a path in the bucket is a
// path under that folder.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    public static final String DIR_PROPERTY = "firebase.storage.dir";

    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static FirebaseStorage getInstance() {
        String dir = System.getProperty(DIR_PROPERTY);
        return new FirebaseStorage(dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "firebase-storage"));
    }

    public StorageReference getReference() {
        return new StorageReference(root, "");
    }
}
