// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth is not served): a local user.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private final boolean anonymous;
    private final FirebaseUserMetadata metadata;

    FirebaseUser(String uid, String email, String displayName, boolean anonymous, FirebaseUserMetadata metadata) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.anonymous = anonymous;
        this.metadata = metadata;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public FirebaseUserMetadata getMetadata() {
        return metadata;
    }
}
