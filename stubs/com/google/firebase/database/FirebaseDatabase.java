// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database, not served
// here): only the members the app calls. The database is a JSON document in a local file named by
// the system property "firebase.database.file" (default: <java.io.tmpdir>/firebase-database.json);
// a path in the database is a path of keys in that document.
package com.google.firebase.database;

import java.io.File;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";

    private final File file;

    private FirebaseDatabase(File file) {
        this.file = file;
    }

    public static FirebaseDatabase getInstance() {
        String path = System.getProperty(FILE_PROPERTY);
        return new FirebaseDatabase(path != null ? new File(path) : new File(System.getProperty("java.io.tmpdir"), "firebase-database.json"));
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(file, new String[0]);
    }
}
